// Stand-in for Firestore's CollectionReference: add() keeps the document in FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * The task is already complete here, unlike Firestore, whose add task completes only after the
     * backend accepts the write.
     */
    public Task<DocumentReference> add(Object data) {
        return Tasks.forResult(firestore.add(path, data));
    }
}
