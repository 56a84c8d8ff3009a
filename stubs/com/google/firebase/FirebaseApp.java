// Stand-in for FirebaseApp: keeps the application context; there is no server to configure.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The first call makes the app; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (app == null) app = new FirebaseApp(context.getApplicationContext());
        return app;
    }
}
