// Stand-in for Cloud Firestore: documents added to a collection are kept in memory.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    /** Documents by id, by collection path. */
    private final Map<String, Map<String, Object>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentReference add(String collectionPath, Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        Map<String, Object> documents = collections.get(collectionPath);
        if (documents == null) collections.put(collectionPath, documents = new LinkedHashMap<>());
        // Keeps the object itself, so later changes to it reach the stored document, while
        // Firestore converts the data when add is called.
        documents.put(id, data);
        return new DocumentReference(id);
    }
}
