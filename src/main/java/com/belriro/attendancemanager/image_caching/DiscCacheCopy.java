/*
 * Holds a process-wide Glide DiskCache reference in a lazily created singleton and writes bitmaps
 * into it under a key built from the image's storage reference. The cache is available only after
 * setDiskCache has been called, which StealingDiskCacheFactory does when Glide builds its cache.
 * Until then, cache() does nothing.
 */
package com.belriro.attendancemanager.image_caching;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiscCacheCopy {
    private DiskCache mDiskCache;

    private static DiscCacheCopy sBuilder;

    public static DiscCacheCopy getInstance() {
        if (sBuilder == null)
            sBuilder = new DiscCacheCopy();
        return sBuilder;
    }
    public static void cache(String imageName, Bitmap newImage) {
        final FirebaseStorageKey key = new FirebaseStorageKey(ImageRepo.getNewImageReference(imageName));
        if (DiscCacheCopy.getInstance().getDiskCache() != null) {
            // Any existing entry for the key is removed first, so the put that follows stores the
            // new bitmap instead of keeping the old one.
            DiscCacheCopy.getInstance().getDiskCache().delete(key);
            DiscCacheCopy.getInstance().getDiskCache().put(key, new DiskCache.Writer() {
                @Override
                public boolean write(File file) {
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);

                        // PNG is lossless, so the quality argument of 100 has no effect here.
                        newImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Returning false tells the cache that the write failed, so it does not
                        // keep the file as the entry.
                        return false;
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            });
        }
    }

    public DiskCache getDiskCache() {
        return mDiskCache;
    }

    public void setDiskCache(DiskCache diskCache) {
        mDiskCache = diskCache;
    }
}
