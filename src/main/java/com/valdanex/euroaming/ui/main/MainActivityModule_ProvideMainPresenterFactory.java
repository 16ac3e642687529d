/*
 * Dagger factory that produces a MainPresenter by pulling a RoamingManager and a
 * NotificationHelper from their providers and passing them to
 * MainActivityModule.provideMainPresenter. create builds the factory, and get resolves the
 * dependencies on each call. The static proxy calls the module method directly with instances
 * already in hand.
 */
package com.valdanex.euroaming.ui.main;

import com.valdanex.euroaming.data.roaming.RoamingManager;
import com.valdanex.euroaming.watcher.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainActivityModule module;

  private final Provider<RoamingManager> roamingManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public MainActivityModule_ProvideMainPresenterFactory(
      MainActivityModule module,
      Provider<RoamingManager> roamingManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are not
    // rejected here.
    assert module != null;
    this.module = module;
    assert roamingManagerProvider != null;
    this.roamingManagerProvider = roamingManagerProvider;
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get asks both providers anew and returns whatever the module builds that time; a null
    // result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(roamingManagerProvider.get(), notificationHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(
      MainActivityModule module,
      Provider<RoamingManager> roamingManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new MainActivityModule_ProvideMainPresenterFactory(
        module, roamingManagerProvider, notificationHelperProvider);
  }

  /** Proxies {@link MainActivityModule#provideMainPresenter(RoamingManager, NotificationHelper)}. */
  public static MainPresenter proxyProvideMainPresenter(
      MainActivityModule instance,
      RoamingManager roamingManager,
      NotificationHelper notificationHelper) {
    return instance.provideMainPresenter(roamingManager, notificationHelper);
  }
}
