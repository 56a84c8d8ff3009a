// Stand-in for Firebase's DatabaseError. The in-memory database has no security rules, so no
// listener is ever cancelled and none is made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
