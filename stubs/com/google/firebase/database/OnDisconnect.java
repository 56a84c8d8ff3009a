// Stand-in for Firebase's OnDisconnect: the write is held for when the connection drops, which
// never happens to the in-memory database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        database.holdOnDisconnect(path, value);
        return Tasks.forResult(null);
    }
}
