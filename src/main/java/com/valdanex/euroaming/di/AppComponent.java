/*
 * Declares the application-wide singleton graph built from AppModule and the activity and service
 * binders; callers pass the Application to the builder before build, then inject MyApplication.
 */
package com.valdanex.euroaming.di;

import android.app.Application;

import com.valdanex.euroaming.MyApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilder.class, ServiceBuilder.class})
@Singleton
public interface AppComponent {

    void inject(MyApplication app);

    @Component.Builder
    interface Builder {

        AppComponent build();

        @BindsInstance
        Builder application(Application application);
    }

}
