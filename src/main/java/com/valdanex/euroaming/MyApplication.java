/*
 * Builds the Dagger graph when the app is created and injects the two dispatching injectors into
 * this object. It then installs Timber's debug tree and schedules the watcher. Android's injection
 * helpers later ask activityInjector() and serviceInjector() for those dispatchers.
 */
package com.valdanex.euroaming;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import com.valdanex.euroaming.di.DaggerAppComponent;
import com.valdanex.euroaming.watcher.WatcherService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Builds the object graph, whose dispatchers inject MainActivity and WatcherService, and plans the
 * background watcher.
 */
public class MyApplication extends Application implements HasActivityInjector, HasServiceInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs first so that both dispatcher fields are set before anything calls the
        // two injector getters below; until then they would return null.
        DaggerAppComponent.builder().application(this).build().inject(this);
        Timber.plant(new Timber.DebugTree());
        WatcherService.plan(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceDispatchingAndroidInjector;
    }
}
