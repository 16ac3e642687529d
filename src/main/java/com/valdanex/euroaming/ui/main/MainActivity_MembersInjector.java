/*
 * Writes straight into MainActivity's mainPresenter field, which is reachable because both classes
 * share a package. The provider is asked again on every injectMembers call.
 */
package com.valdanex.euroaming.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's injected presenter from the given provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails here, with a clear message, before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
