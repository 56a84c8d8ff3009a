/*
 * Delegates cache creation to the wrapped factory, then stores the built instance in the
 * DiscCacheCopy singleton before returning it, so DiscCacheCopy.cache writes into that same cache.
 */
package com.belriro.attendancemanager.image_caching;

import com.bumptech.glide.load.engine.cache.DiskCache;

public class StealingDiskCacheFactory implements DiskCache.Factory {

    private final DiskCache.Factory factory;

    public StealingDiskCacheFactory(DiskCache.Factory factory) {
        this.factory = factory;
    }

    @Override
    public DiskCache build() {
        DiskCache diskCache = factory.build();
        DiscCacheCopy.getInstance().setDiskCache(diskCache);
        return diskCache;
    }
}
