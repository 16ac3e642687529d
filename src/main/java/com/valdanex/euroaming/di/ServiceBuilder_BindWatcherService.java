/*
 * Declares WatcherService's subcomponent and adds its builder to the service-injector map under
 * WatcherService.class, which is how the dispatching service injector finds it.
 */
package com.valdanex.euroaming.di;

import android.app.Service;

import com.valdanex.euroaming.watcher.WatcherService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent.class)
public abstract class ServiceBuilder_BindWatcherService {
  private ServiceBuilder_BindWatcherService() {}

  /**
   * Uses Binds rather than a provider method, because the builder itself is the factory:
   * AndroidInjector.Builder implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ServiceKey(WatcherService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(WatcherServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface WatcherServiceSubcomponent extends AndroidInjector<WatcherService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WatcherService> {}
  }
}
