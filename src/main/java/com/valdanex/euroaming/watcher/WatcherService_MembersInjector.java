/*
 * Sets the roamingManager and notificationHelper fields of a WatcherService from two providers. It
 * sets both together through injectMembers, or one at a time through the static helpers. Each
 * injection calls get() again, so whether instances are shared depends on the providers.
 */
package com.valdanex.euroaming.watcher;

import com.valdanex.euroaming.data.roaming.RoamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatcherService_MembersInjector implements MembersInjector<WatcherService> {
  private final Provider<RoamingManager> roamingManagerProvider;
  private final Provider<NotificationHelper> notificationHelperProvider;

  public WatcherService_MembersInjector(
      Provider<RoamingManager> roamingManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails only when get() is called.
    assert roamingManagerProvider != null;
    this.roamingManagerProvider = roamingManagerProvider;
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<WatcherService> create(
      Provider<RoamingManager> roamingManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new WatcherService_MembersInjector(roamingManagerProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(WatcherService instance) {
    // A null instance is rejected with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.roamingManager = roamingManagerProvider.get();
    instance.notificationHelper = notificationHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check, so a null instance fails at the
   * field assignment.
   */
  public static void injectRoamingManager(
      WatcherService instance, Provider<RoamingManager> roamingManagerProvider) {
    instance.roamingManager = roamingManagerProvider.get();
  }

  public static void injectNotificationHelper(
      WatcherService instance, Provider<NotificationHelper> notificationHelperProvider) {
    instance.notificationHelper = notificationHelperProvider.get();
  }
}
