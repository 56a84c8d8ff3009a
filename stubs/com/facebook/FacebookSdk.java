// Stand-in for the Facebook SDK's FacebookSdk: only the application context, taken from the
// running application as the real SDK's automatic start-up would; nothing is sent anywhere.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        // Never throws here, while the Facebook SDK throws when it has not been initialized.
        return ActivityThread.currentApplication();
    }
}
