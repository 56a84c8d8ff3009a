// Stand-in for Firebase Cloud Storage: the bytes of each object kept in memory by path.
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();
    /** Bytes by path ("photos/a/b", no leading slash); read from Glide's threads too. */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
