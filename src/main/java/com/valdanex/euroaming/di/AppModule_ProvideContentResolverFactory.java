/*
 * Adapts AppModule's content-resolver method to Dagger's Provider interface, keeping the module
 * and the Context provider it depends on.
 */
package com.valdanex.euroaming.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() pulls the Context and asks the module again; the singleton behaviour comes from the
 * DoubleCheck wrapper.
 */
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    // Asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // argument is stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // A null from the module becomes an immediate NullPointerException with this message rather
    // than a null value handed to callers.
    return Preconditions.checkNotNull(
        module.provideContentResolver(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideContentResolverFactory(module, contextProvider);
  }
}
