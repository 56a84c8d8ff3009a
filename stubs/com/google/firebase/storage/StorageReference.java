// Stand-in for Firebase's StorageReference: a path to an object of the in-memory FirebaseStorage.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final FirebaseStorage storage;
    /** Names joined by "/", "" for the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A path below this one; leading, trailing and doubled slashes are dropped. */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String name : pathString.split("/")) {
            if (name.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(name);
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The path from the bucket root, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    public Task<Void> putBytes(byte[] bytes) {
        // Returns a finished Task<Void>, while Firebase's putBytes returns an UploadTask that
        // completes after the upload.
        storage.objects.put(path, bytes.clone());
        return Tasks.forResult(null);
    }

    /** The stored bytes; fails when nothing is stored here or it is larger than the limit. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = storage.objects.get(path);
        // A plain Exception here, while Firebase fails with a StorageException whose code is
        // ERROR_OBJECT_NOT_FOUND.
        if (bytes == null) return Tasks.forException(new Exception("Object does not exist at location."));
        if (bytes.length > maxDownloadSizeBytes) return Tasks.forException(new Exception("Object is larger than the limit."));
        return Tasks.forResult(bytes.clone());
    }

    /** Fails when nothing is stored at this path. */
    public Task<Void> delete() {
        if (storage.objects.remove(path) == null) {
            return Tasks.forException(new Exception("Object does not exist at location."));
        }
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
