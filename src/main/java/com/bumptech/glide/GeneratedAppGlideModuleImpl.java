/*
 * Hands Glide the app's one module: each call Glide makes on this class goes straight to the
 * AttendanceGlideModule it creates.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belriro.attendancemanager.image_caching.AttendanceGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes for the app's @GlideModule; this build runs no Glide
 * processor, so it is written here. Glide finds it by this name and calls the app module through it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AttendanceGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new AttendanceGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Runs before Glide is built, so the disk cache choice takes effect.
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // AttendanceGlideModule keeps AppGlideModule's default, true, so modules declared in the
    // manifest are loaded as well.
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // Excludes no module classes from loading.
    return Collections.emptySet();
  }
}
