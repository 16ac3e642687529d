/*
 * Supplies the app-wide objects. The Application serves as the Context, and that Context yields
 * the telephony service and the content resolver. Those two feed the roaming manager, and the same
 * Context also feeds the notification helper.
 */
package com.valdanex.euroaming.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.valdanex.euroaming.data.roaming.EuRoamingManager;
import com.valdanex.euroaming.data.roaming.RoamingManager;
import com.valdanex.euroaming.watcher.NotificationHelper;
import com.valdanex.euroaming.watcher.NotificationHelperImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    @Singleton
    @Provides
    Context provideContext(Application application) {
        // Returns the bound Application itself, so the Context in this graph is the application
        // context rather than an activity's.
        return application;
    }

    @Singleton
    @Provides
    RoamingManager provideRoamingManager(ContentResolver contentResolver, TelephonyManager telephonyManager) {
        return new EuRoamingManager(contentResolver, telephonyManager);
    }

    @Singleton
    @Provides
    TelephonyManager provideTelephonyManager(Context context) {
        // The cast assumes the lookup returns a TelephonyManager; a null result is rejected later
        // by the factory's null check.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Singleton
    @Provides
    ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Singleton
    @Provides
    NotificationHelper provideNotificationHelper(Context context) {
        return new NotificationHelperImpl(context);
    }
}
