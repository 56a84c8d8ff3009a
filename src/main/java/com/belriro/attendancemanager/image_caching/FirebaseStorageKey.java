/*
 * Identifies a storage picture to both Glide caches by its path alone: the digest names the disk
 * entry, and equals with hashCode match memory entries.
 */
package com.belriro.attendancemanager.image_caching;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.google.firebase.storage.StorageReference;

import java.security.MessageDigest;

/**
 * Glide cache key of a storage picture: the UTF-8 bytes of its path, the same source key the
 * StorageReference loader gives Glide, so DiscCacheCopy can put and delete the entries Glide
 * reads.
 */
public class FirebaseStorageKey implements Key {
    private final StorageReference mRef;

    public FirebaseStorageKey(StorageReference ref) {
        mRef = ref;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the path feeds the digest, so two references with one path share one cache entry.
        messageDigest.update(mRef.getPath().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof FirebaseStorageKey))
            return false;
        return mRef.getPath().equals(((FirebaseStorageKey) o).mRef.getPath());
    }

    @Override
    public int hashCode() {
        return mRef.getPath().hashCode();
    }
}
