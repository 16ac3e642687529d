/*
 * Wires the application graph once at construction: initialize creates one provider per binding
 * and chains them so that each captures the providers it depends on. inject hands MyApplication
 * two dispatching injectors, one keyed by activity class and one by service class. When
 * MainActivity or WatcherService is injected later, the dispatcher looks up the instance's class
 * in its map, takes a fresh subcomponent builder, seeds it with the instance and builds a
 * subcomponent. That subcomponent's members injector reads the outer component's shared providers.
 * App-level objects are cached per component by DoubleCheck, while a new subcomponent is created
 * for each injection.
 */
package com.valdanex.euroaming.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.valdanex.euroaming.MyApplication;
import com.valdanex.euroaming.MyApplication_MembersInjector;
import com.valdanex.euroaming.data.roaming.RoamingManager;
import com.valdanex.euroaming.ui.main.MainActivity;
import com.valdanex.euroaming.ui.main.MainActivityModule;
import com.valdanex.euroaming.ui.main.MainActivityModule_ProvideMainPresenterFactory;
import com.valdanex.euroaming.ui.main.MainActivity_MembersInjector;
import com.valdanex.euroaming.ui.main.MainPresenter;
import com.valdanex.euroaming.watcher.NotificationHelper;
import com.valdanex.euroaming.watcher.WatcherService;
import com.valdanex.euroaming.watcher.WatcherService_MembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the Application given to the builder; every Context-based binding here derives from it.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  private Provider<RoamingManager> provideRoamingManagerProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Holds the same object as mainActivitySubcomponentBuilderProvider, viewed as an injector
   * factory because the subcomponent builder extends AndroidInjector.Builder.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  /**
   * Maps MainActivity.class to its injector factory; it is the only entry, and it is what the
   * activity dispatcher consults.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent.Builder>
      watcherServiceSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Service>> bindAndroidInjectorFactoryProvider2;

  private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider2;

  /**
   * Fills MyApplication's injected members with the activity and service dispatching injectors.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;

  /**
   * Only Builder.build calls this, after checking that an Application was supplied.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters within each chain: every create call captures the provider fields passed to it
   * at that moment, so a dependency assigned later would be captured as null. The subcomponent
   * providers can come first because they read the app-level providers only when a subcomponent
   * initializes, which happens after this method returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Returns a new builder on every get(), so each injected activity gets its own subcomponent.
    this.mainActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // The raw cast works because the builder provider already returns an AndroidInjector.Factory
    // subtype, so the same object serves as the map value.
    this.bindAndroidInjectorFactoryProvider =
        (Provider) mainActivitySubcomponentBuilderProvider;

    // The map is sized for one entry, since MainActivity is its only key.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(1)
            .put(MainActivity.class, (Provider) bindAndroidInjectorFactoryProvider)
            .build();

    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    this.watcherServiceSubcomponentBuilderProvider =
        new dagger.internal.Factory<ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent.Builder>() {
          @Override
          public ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent.Builder get() {
            return new WatcherServiceSubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider2 =
        (Provider) watcherServiceSubcomponentBuilderProvider;

    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory
            .<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(1)
            .put(WatcherService.class, (Provider) bindAndroidInjectorFactoryProvider2)
            .build();

    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    // Needs both dispatching injectors built just above.
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(
            dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider2);

    // Wraps the builder's Application so it can be passed like any other provider.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck caches the first result, which gives the singleton behaviour. For example, the
    // RoamingManager chain resolves Context once, then the resolver and the telephony manager once
    // each, then builds one EuRoamingManager that every later get() reuses.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    this.provideContentResolverProvider =
        DoubleCheck.provider(
            AppModule_ProvideContentResolverFactory.create(
                builder.appModule, provideContextProvider));
    this.provideTelephonyManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideTelephonyManagerFactory.create(
                builder.appModule, provideContextProvider));
    this.provideRoamingManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRoamingManagerFactory.create(
                builder.appModule, provideContentResolverProvider, provideTelephonyManagerProvider));
    this.provideNotificationHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationHelperFactory.create(
                builder.appModule, provideContextProvider));
  }

  @Override
  public void inject(MyApplication app) {
    // Populates MyApplication's injected fields with the activity and service dispatching
    // injectors.
    myApplicationMembersInjector.injectMembers(app);
  }

  /**
   * Collects the Application and lets build fail fast if it was never supplied.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // This builder has no setter for appModule, so build creates a new AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // A missing Application throws IllegalStateException naming android.app.Application; a null
      // passed to application() is rejected earlier with NullPointerException.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Per-activity graph: it reuses the outer component's roaming manager and notification helper
   * providers and adds a presenter binding from MainActivityModule.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private Provider<MainPresenter> provideMainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {

      // The presenter provider is not wrapped in DoubleCheck, so no caching is added at this
      // level; its roaming and notification dependencies are the outer cached singletons.
      this.provideMainPresenterProvider =
          MainActivityModule_ProvideMainPresenterFactory.create(
              builder.mainActivityModule,
              DaggerAppComponent.this.provideRoamingManagerProvider,
              DaggerAppComponent.this.provideNotificationHelperProvider);

      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Receives the activity through seedInstance before build is called.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (mainActivityModule == null) {
        // Defaults the module the same way the outer Builder does for AppModule.
        this.mainActivityModule = new MainActivityModule();
      }
      if (seedInstance == null) {
        // Calling build without a prior seedInstance throws IllegalStateException.
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The service graph has no module of its own; its injector takes the two app singletons
   * directly.
   */
  private final class WatcherServiceSubcomponentImpl
      implements ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent {
    private MembersInjector<WatcherService> watcherServiceMembersInjector;

    private WatcherServiceSubcomponentImpl(WatcherServiceSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WatcherServiceSubcomponentBuilder builder) {

      // Passes the same cached providers that MainActivity's presenter binding uses, so the
      // service and the activity share one RoamingManager and one NotificationHelper.
      this.watcherServiceMembersInjector =
          WatcherService_MembersInjector.create(
              DaggerAppComponent.this.provideRoamingManagerProvider,
              DaggerAppComponent.this.provideNotificationHelperProvider);
    }

    @Override
    public void inject(WatcherService service) {
      watcherServiceMembersInjector.injectMembers(service);
    }
  }

  private final class WatcherServiceSubcomponentBuilder
      extends ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent.Builder {
    private WatcherService seedInstance;

    @Override
    public ServiceBuilder_BindWatcherService.WatcherServiceSubcomponent build() {
      if (seedInstance == null) {
        // As with the activity builder, seedInstance must come before build.
        throw new IllegalStateException(WatcherService.class.getCanonicalName() + " must be set");
      }
      return new WatcherServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WatcherService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
