/*
 * Registers MainActivity for per-activity injection: the method yields a subcomponent that injects
 * MainActivity using MainActivityModule's bindings.
 */
package com.valdanex.euroaming.di;

import com.valdanex.euroaming.ui.main.MainActivity;
import com.valdanex.euroaming.ui.main.MainActivityModule;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityBuilder {

    @ContributesAndroidInjector(
            modules = MainActivityModule.class
    )
    abstract MainActivity bindMainActivity();
}
