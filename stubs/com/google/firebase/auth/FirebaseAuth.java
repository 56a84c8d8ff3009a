// Stand-in for Firebase Authentication: email/password accounts kept in memory for the life of
// the process, and the one signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final String UID_CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /** Accounts by email; emails match regardless of case. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Random random = new Random();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Makes the account and signs it in; fails for an email already used. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Accepts any email and password, even empty or weak ones, while Firebase rejects empty
        // strings, malformed emails and passwords under six characters.
        if (accounts.containsKey(key(email))) {
            // A plain Exception here, while Firebase fails with
            // FirebaseAuthUserCollisionException.
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        StringBuilder uid = new StringBuilder();
        while (uid.length() < 28) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        FirebaseUser user = new FirebaseUser(this, uid.toString(), email, password);
        accounts.put(key(email), user);
        return signIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            return Tasks.forException(new Exception("There is no user record corresponding to this email."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new Exception("The password is invalid."));
        }
        return signIn(user);
    }

    /** Succeeds for a known email (no mail leaves the process); fails for an unknown one. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new Exception("There is no user record corresponding to this email."));
        }
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void delete(FirebaseUser user) {
        accounts.remove(key(user.getEmail()));
        if (currentUser == user) currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.<AuthResult>forResult(() -> user);
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }
}
