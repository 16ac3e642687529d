/*
 * Registers WatcherService for injection through a per-service subcomponent that has no extra
 * modules.
 */
package com.valdanex.euroaming.di;

import com.valdanex.euroaming.watcher.WatcherService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ServiceBuilder {

    @ContributesAndroidInjector
    abstract WatcherService bindWatcherService();

}
