/*
 * Supplies the TelephonyManager by asking AppModule to look up the telephony system service on the
 * Context taken from its provider.
 */
package com.valdanex.euroaming.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTelephonyManagerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // If the system service lookup gives null, this throws NullPointerException with the message
    // below instead of passing null on to RoamingManager construction.
    return Preconditions.checkNotNull(
        module.provideTelephonyManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelephonyManager> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideTelephonyManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideTelephonyManager(Context)}. */
  public static TelephonyManager proxyProvideTelephonyManager(AppModule instance, Context context) {
    // Does the same lookup with no null check, for callers that hold the module and context
    // directly.
    return instance.provideTelephonyManager(context);
  }
}
