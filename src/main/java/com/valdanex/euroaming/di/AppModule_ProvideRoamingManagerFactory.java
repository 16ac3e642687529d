/*
 * Builds the RoamingManager by fetching a ContentResolver and a TelephonyManager from their
 * providers and passing both to AppModule.provideRoamingManager. The constructor and create only
 * store the providers, so nothing is resolved until the first get().
 */
package com.valdanex.euroaming.di;

import android.content.ContentResolver;
import android.telephony.TelephonyManager;

import com.valdanex.euroaming.data.roaming.RoamingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoamingManagerFactory implements Factory<RoamingManager> {
  private final AppModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public AppModule_ProvideRoamingManagerFactory(
      AppModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    assert module != null;
    this.module = module;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert telephonyManagerProvider != null;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public RoamingManager get() {
    // The providers are asked in argument order, content resolver first. In DaggerAppComponent
    // both are cached, so repeated calls reuse the same resolver and telephony manager, while the
    // module still builds a new EuRoamingManager on each call. A null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRoamingManager(contentResolverProvider.get(), telephonyManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoamingManager> create(
      AppModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new AppModule_ProvideRoamingManagerFactory(
        module, contentResolverProvider, telephonyManagerProvider);
  }

  /** Proxies {@link AppModule#provideRoamingManager(ContentResolver, TelephonyManager)}. */
  public static RoamingManager proxyProvideRoamingManager(
      AppModule instance,
      ContentResolver contentResolver,
      TelephonyManager telephonyManager) {
    // Skips the null check that get() applies.
    return instance.provideRoamingManager(contentResolver, telephonyManager);
  }
}
