// Stand-in for Firestore's DocumentReference: the id of a document kept in FirebaseFirestore.
package com.google.firebase.firestore;

public class DocumentReference {
    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
