/*
 * Produces a NotificationHelper from AppModule on request, taking a Context from its provider on
 * each call and rejecting a null result.
 */
package com.valdanex.euroaming.di;

import android.content.Context;

import com.valdanex.euroaming.watcher.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationHelperFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // Each call runs provideNotificationHelper, which builds a new NotificationHelperImpl; the
    // single shared instance comes from the DoubleCheck wrapper in DaggerAppComponent. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNotificationHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideNotificationHelper(Context)}. */
  public static NotificationHelper proxyProvideNotificationHelper(AppModule instance, Context context) {
    // Calls the module method directly, without the null check that get() applies.
    return instance.provideNotificationHelper(context);
  }
}
