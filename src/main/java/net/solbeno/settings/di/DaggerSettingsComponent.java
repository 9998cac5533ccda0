/*
 * Builds the settings screen's dependency graph from four objects supplied by the caller, then
 * fills the fields of a SettingsFragment. Factory.create null-checks the inputs and passes them to
 * the constructor, which stores them and calls initialize. initialize chains Providers: the
 * context and scheduler instances feed the AuthApi, UriLauncher and AccountManagementUriProvider
 * factories, those feed SettingsViewModel_Factory, and that factory sits in a one-entry
 * class-keyed map behind a cached ViewModelFactory. inject(SettingsFragment) then reads the cached
 * factory, the stored instances and the fresh results of the module's static provide methods.
 */
package net.solbeno.settings.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.arch.core.ViewModelFactory_Factory;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.settings.ui.SettingsFragment;
import net.solbeno.settings.ui.SettingsFragment_MembersInjector;
import net.solbeno.settings.ui.SettingsViewModel;
import net.solbeno.settings.ui.SettingsViewModel_Factory;
import net.solbeno.settings.ui.debug.SettingsDebugFragment;
import net.solbeno.shortz.authentication.AccountManagementUriProvider;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.uri.UriLauncher;
import net.solbeno.zeppa.event.core.EventLogger;

/**
 * The constructor is private, so instances come only through factory().
 */
@DaggerGenerated
public final class DaggerSettingsComponent extends SettingsComponent {
  private final RxSchedulers rxSchedulers;

  private final SolbenoId solbenoId;

  private final Fragment fragment;

  private final Context context;

  private Provider<Context> contextProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<UriLauncher> provideUriLauncherProvider;

  private Provider<AccountManagementUriProvider> provideAccountManagementUriProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerSettingsComponent(RxSchedulers rxSchedulersParam, SolbenoId solbenoIdParam,
      Fragment fragmentParam, Context contextParam) {
    this.solbenoId = solbenoIdParam;
    this.context = contextParam;
    this.fragment = fragmentParam;
    this.rxSchedulers = rxSchedulersParam;
    // initialize has to run here because injectSettingsFragment reads viewModelFactoryProvider,
    // which would otherwise still be null.
    initialize(rxSchedulersParam, solbenoIdParam, fragmentParam, contextParam);
  }

  /**
   * Each create on the returned Factory builds a separate component with its own cached
   * ViewModelFactory.
   */
  public static SettingsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * These helpers call the module's static provide methods directly, with no Provider or cache, so
   * every injection gets the result of a new call; only ImageLoader is built from the fragment
   * instead of the context.
   */
  private EventLogger eventLogger() {
    return SettingsModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context);
  }

  private BuildInfo buildInfo() {
    return SettingsModule_Companion_ProvideBuildInfoFactory.provideBuildInfo(context);
  }

  private Navigator navigator() {
    return SettingsModule_Companion_ProvideNavigatorFactory.provideNavigator(context);
  }

  private ImageLoader imageLoader() {
    return SettingsModule_Companion_ProvideImageLoaderFactory.provideImageLoader(fragment);
  }

  private ConfigApi configApi() {
    return SettingsModule_Companion_ProvideConfigApiFactory.provideConfigApi(context);
  }

  private Toaster toaster() {
    return SettingsModule_Companion_ProvideToasterFactory.provideToaster(context);
  }

  /**
   * This is a separate call from provideAuthApiProvider, which backs SettingsViewModel, so the
   * fragment's AuthApi and the view model's AuthApi come from two distinct module calls.
   */
  private AuthApi authApi() {
    return SettingsModule_Companion_ProvideAuthApiFactory.provideAuthApi(context);
  }

  @SuppressWarnings("unchecked")
  private void initialize(RxSchedulers rxSchedulersParam, final SolbenoId solbenoIdParam,
      final Fragment fragmentParam, final Context contextParam) {
    // InstanceFactory wraps the object it is given, so get() returns contextParam every time; it
    // is created first because the three module factories below take it.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideAuthApiProvider = SettingsModule_Companion_ProvideAuthApiFactory.create(contextProvider);
    this.rxSchedulersProvider = InstanceFactory.create(rxSchedulersParam);
    this.provideUriLauncherProvider = SettingsModule_Companion_ProvideUriLauncherFactory.create(contextProvider);
    this.provideAccountManagementUriProvider = SettingsModule_Companion_ProvideAccountManagementUriProviderFactory.create(contextProvider);
    // Built after its four dependency providers. It is not wrapped in SingleCheck, so each get
    // goes back to SettingsViewModel_Factory.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideAuthApiProvider, rxSchedulersProvider, provideUriLauncherProvider, provideAccountManagementUriProvider);
    // The map expects one entry, keyed by SettingsViewModel.class. The raw Provider cast is needed
    // because a Provider<SettingsViewModel> is not a Provider<ViewModel> in Java generics; the
    // unchecked suppression covers this cast.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .build();
    // SingleCheck keeps the first ViewModelFactory it produces, so injecting two SettingsFragment
    // instances through one component gives both the same factory object.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * Field injection. solbenoId and rxSchedulers are the instances passed to create, and the other
   * members are rebuilt on every injection.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // The view-model factory is the only member that comes from the Provider graph built in
    // initialize.
    SettingsFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    SettingsFragment_MembersInjector.injectSolbenoId(instance, solbenoId);
    SettingsFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    SettingsFragment_MembersInjector.injectBuildInfo(instance, buildInfo());
    SettingsFragment_MembersInjector.injectNavigator(instance, navigator());
    SettingsFragment_MembersInjector.injectImageLoader(instance, imageLoader());
    SettingsFragment_MembersInjector.injectConfigApi(instance, configApi());
    SettingsFragment_MembersInjector.injectSchedulers(instance, rxSchedulers);
    SettingsFragment_MembersInjector.injectToaster(instance, toaster());
    SettingsFragment_MembersInjector.injectAuthApi(instance, authApi());
    return instance;
  }

  @Override
  public void inject(SettingsDebugFragment fragment) {
  }

  private static final class Factory implements SettingsComponent.Factory {
    @Override
    public SettingsComponent create(Fragment fragment, Context context, RxSchedulers rxSchedulers,
        SolbenoId solbenoId) {
      // A null argument throws before construction, so a component never holds a null input. Note
      // that the constructor takes the arguments in a different order: schedulers, id, fragment,
      // context.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(rxSchedulers);
      Preconditions.checkNotNull(solbenoId);
      return new DaggerSettingsComponent(rxSchedulers, solbenoId, fragment, context);
    }
  }
}
