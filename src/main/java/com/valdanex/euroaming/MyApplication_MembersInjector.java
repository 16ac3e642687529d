/*
 * Fills the two dispatching-injector fields of a MyApplication instance from providers supplied at
 * construction. create wraps the constructor. injectMembers reads one value from each provider and
 * assigns both fields, while the two static helpers each assign a single field from a provider
 * passed in directly.
 */
package com.valdanex.euroaming;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>>
      serviceDispatchingAndroidInjectorProvider;

  public MyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later when get() is called on it.
    assert activityDispatchingAndroidInjectorProvider != null;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    assert serviceDispatchingAndroidInjectorProvider != null;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    return new MyApplication_MembersInjector(
        activityDispatchingAndroidInjectorProvider, serviceDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A null target is rejected with an explicit message before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether the same injector instance is reused depends on
    // the provider.
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjectorProvider.get();
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjectorProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check the instance for null; a null instance raises
   * NullPointerException from the field assignment.
   */
  public static void injectActivityDispatchingAndroidInjector(
      MyApplication instance,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjectorProvider.get();
  }

  public static void injectServiceDispatchingAndroidInjector(
      MyApplication instance,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider) {
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjectorProvider.get();
  }
}
