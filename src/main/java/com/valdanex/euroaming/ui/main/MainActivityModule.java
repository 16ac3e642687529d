/*
 * Dagger module that builds the MainPresenter from an injected RoamingManager and
 * NotificationHelper; the method has no scope, so each request gets a new presenter.
 */
package com.valdanex.euroaming.ui.main;

import com.valdanex.euroaming.data.roaming.RoamingManager;
import com.valdanex.euroaming.watcher.NotificationHelper;

import dagger.Provides;

/**
 * Module for MainActivity.
 */
@dagger.Module
public class MainActivityModule {

    @Provides
    MainPresenter provideMainPresenter(RoamingManager roamingManager,
                                       NotificationHelper notificationHelper) {
        return new MainPresenter(roamingManager, notificationHelper);
    }

}
