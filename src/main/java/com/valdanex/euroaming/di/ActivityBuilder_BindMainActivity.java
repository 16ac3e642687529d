/*
 * Registers MainActivity with the activity dispatcher. The @Binds method puts the subcomponent
 * builder into the injector map under the MainActivity key. The subcomponent, which uses
 * MainActivityModule, injects one MainActivity each time it is built.
 */
package com.valdanex.euroaming.di;

import android.app.Activity;

import com.valdanex.euroaming.ui.main.MainActivity;
import com.valdanex.euroaming.ui.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the MainActivity subcomponent and adds its builder to the activity injector map.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  /**
   * No code runs for this method; Dagger uses the builder itself as the injector factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = MainActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
