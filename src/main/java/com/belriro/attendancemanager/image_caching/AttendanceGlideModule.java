/*
 * Configures the app-wide Glide instance: applyOptions sets its disk cache before Glide is built,
 * and registerComponents then adds the loader that turns a StorageReference model into an image
 * stream. Glide calls both once, through GeneratedAppGlideModuleImpl.
 */
package com.belriro.attendancemanager.image_caching;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Lets Glide load StorageReference models and hands the disk cache it builds to DiscCacheCopy,
 * through StealingDiskCacheFactory.
 */
@GlideModule
public class AttendanceGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // The inner factory places the cache in the app's internal cache directory at Glide's
        // default size.
        builder.setDiskCache(new StealingDiskCacheFactory(new InternalCacheDiskCacheFactory(context)));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append puts this loader after any already registered for StorageReference, so a load can
        // take a storage reference directly as its model.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
