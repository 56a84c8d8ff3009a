// Stand-in for Firebase's FirebaseUser: one account of the in-memory FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    final String password;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Removes the account and, if it is signed in, signs it out. */
    public Task<Void> delete() {
        // Always succeeds here, while Firebase can fail it when the user's sign-in is not recent.
        auth.delete(this);
        return Tasks.forResult(null);
    }
}
