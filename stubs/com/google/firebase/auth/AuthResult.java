// Stand-in for Firebase's AuthResult: the user a sign-in or sign-up signed in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
