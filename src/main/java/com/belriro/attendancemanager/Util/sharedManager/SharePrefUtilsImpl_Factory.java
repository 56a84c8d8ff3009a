/*
 * Builds SharePrefUtilsImpl objects for Dagger by taking a Context from the injected provider and
 * passing it to the constructor.
 */
package com.belriro.attendancemanager.Util.sharedManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SharePrefUtilsImpl_Factory implements Factory<SharePrefUtilsImpl> {
  private final Provider<Context> contextProvider;

  public SharePrefUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePrefUtilsImpl get() {
    // The Context is fetched on every call, so each get() constructs a separate
    // SharePrefUtilsImpl.
    return newInstance(contextProvider.get());
  }

  public static SharePrefUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new SharePrefUtilsImpl_Factory(contextProvider);
  }

  public static SharePrefUtilsImpl newInstance(Context context) {
    return new SharePrefUtilsImpl(context);
  }
}
