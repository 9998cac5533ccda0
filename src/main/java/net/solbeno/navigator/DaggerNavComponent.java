/*
 * Wires the navigation objects from four runtime values: a Context, an ActivityProvider, a
 * fragment host id and an error callback. factory() returns a Factory whose create checks these
 * values and constructs the component, and the constructor calls initialize to chain the providers
 * in dependency order. Schedulers and the route set feed three launchers, which are keyed by the
 * Android class they start. These flow into one DeepLinkNavigator that is exposed both as
 * Navigator and as NavStateRestorer. Objects behind SingleCheck or DoubleCheck are created on the
 * first get() and reused afterwards.
 */
package net.solbeno.navigator;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.nav.api.NavRoute;
import net.solbeno.nav.api.Navigator;
import net.solbeno.navigator.interceptor.ArgumentsInterceptor_Factory;
import net.solbeno.navigator.interceptor.NavigationInterceptor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNavComponent extends NavComponent {
  private Provider<Context> contextProvider;

  private Provider<RxSchedulers> provideSchedulersProvider;

  private Provider<Set<NavRoute>> setOfNavRouteProvider;

  private Provider<ContextClassLoader> contextClassLoaderProvider;

  private Provider<ActivityProvider> activityProvider;

  private Provider<Integer> fragmentHostProvider;

  private Provider<FragmentLauncher> fragmentLauncherProvider;

  private Provider<DialogLauncher> dialogLauncherProvider;

  private Provider<ActivityLauncher> activityLauncherProvider;

  // The keys are Fragment, DialogFragment and Activity. Each value is the launcher provider for
  // that kind of destination.
  private Provider<Map<Class<?>, Provider<NavLauncher>>> mapOfClassOfAndProviderOfNavLauncherProvider;

  private Provider<Function1<? super Throwable, Unit>> onErrorProvider;

  private Provider<NavigationInterceptor> bindNavigationInterceptorProvider;

  // Typed as StateRestoringNavigator so that this one provider can feed both the Navigator binding
  // and the NavStateRestorer binding.
  private Provider<StateRestoringNavigator> bindNavigatorProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<NavStateRestorer> provideNavRestorerProvider;

  private DaggerNavComponent(Context contextParam, ActivityProvider activityProviderParam,
      Integer fragmentHostParam, Function1<? super Throwable, Unit> onErrorParam) {

    initialize(contextParam, activityProviderParam, fragmentHostParam, onErrorParam);

  }

  public static NavComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final Context contextParam, final ActivityProvider activityProviderParam,
      final Integer fragmentHostParam, final Function1<? super Throwable, Unit> onErrorParam) {
    // InstanceFactory returns the object it was given, so the context, activity provider, fragment
    // host and onError stay fixed for this component's lifetime.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideSchedulersProvider = SingleCheck.provider(NavModule_Companion_ProvideSchedulersFactory.create(contextProvider));
    // The builder arguments 18 and 0 mean eighteen single-route providers follow and no provider
    // contributes a whole set. Adding or removing an addProvider call goes with changing the 18.
    this.setOfNavRouteProvider = SetFactory.<NavRoute>builder(18, 0).addProvider(NavGraphModule_ProvideStoryPageFactory.create()).addProvider(NavGraphModule_ProvideEpisodePageFactory.create()).addProvider(NavGraphModule_ProvideSettingsFactory.create()).addProvider(NavGraphModule_ProvideAuthorisationDialogFactory.create()).addProvider(NavGraphModule_ProvideSplashFactory.create()).addProvider(NavGraphModule_ProvideLandingFactory.create()).addProvider(NavGraphModule_ProvideBrowseStoriesFactory.create()).addProvider(NavGraphModule_ProvideUserProfileFactory.create()).addProvider(NavGraphModule_ProvideUsernameFactory.create()).addProvider(NavGraphModule_ProvideAgeFactory.create()).addProvider(NavGraphModule_ProvideGenderFactory.create()).addProvider(NavGraphModule_ProvideInterestsFactory.create()).addProvider(NavGraphModule_ProvideSearchFactory.create()).addProvider(NavGraphModule_ProvideLoginFactory.create()).addProvider(NavGraphModule_ProvideEnterEmailFactory.create()).addProvider(NavGraphModule_ProvideVerifyEmailFactory.create()).addProvider(NavGraphModule_ProvideEnterPasswordFactory.create()).addProvider(NavGraphModule_ProvideFinalizeDetailsFactory.create()).build();
    this.contextClassLoaderProvider = SingleCheck.provider(ContextClassLoader_Factory.create(contextProvider));
    this.activityProvider = InstanceFactory.create(activityProviderParam);
    this.fragmentHostProvider = InstanceFactory.create(fragmentHostParam);
    // All three launchers share the single schedulers instance and the activity provider. Only the
    // fragment launcher also takes the fragment host id.
    this.fragmentLauncherProvider = SingleCheck.provider(FragmentLauncher_Factory.create(provideSchedulersProvider, activityProvider, fragmentHostProvider));
    this.dialogLauncherProvider = SingleCheck.provider(DialogLauncher_Factory.create(provideSchedulersProvider, activityProvider));
    this.activityLauncherProvider = SingleCheck.provider(ActivityLauncher_Factory.create(activityProvider, provideSchedulersProvider));
    // The raw Provider casts let providers of concrete launcher types be stored as values typed
    // Provider<NavLauncher>.
    this.mapOfClassOfAndProviderOfNavLauncherProvider = MapProviderFactory.<Class<?>, NavLauncher>builder(3).put(Fragment.class, (Provider) fragmentLauncherProvider).put(DialogFragment.class, (Provider) dialogLauncherProvider).put(Activity.class, (Provider) activityLauncherProvider).build();
    this.onErrorProvider = InstanceFactory.create(onErrorParam);
    // DoubleCheck locks, so the interceptor and the navigator are created only once, even under
    // concurrent first calls. The SingleCheck wrappers used elsewhere do not lock.
    this.bindNavigationInterceptorProvider = DoubleCheck.provider((Provider) ArgumentsInterceptor_Factory.create());
    // The arguments match DeepLinkNavigator_Factory.create in order. The ContextClassLoader
    // provider is cast raw because that parameter is typed Provider<NavClassLoader>.
    this.bindNavigatorProvider = DoubleCheck.provider((Provider) DeepLinkNavigator_Factory.create(contextProvider, provideSchedulersProvider, setOfNavRouteProvider, (Provider) contextClassLoaderProvider, mapOfClassOfAndProviderOfNavLauncherProvider, onErrorProvider, bindNavigationInterceptorProvider));
    // This provider and provideNavRestorerProvider both take their input from
    // bindNavigatorProvider, so both are built from the same DeepLinkNavigator.
    this.provideNavigatorProvider = SingleCheck.provider(NavModule_Companion_ProvideNavigatorFactory.create(bindNavigatorProvider));
    this.provideNavRestorerProvider = SingleCheck.provider(NavModule_Companion_ProvideNavRestorerFactory.create(bindNavigatorProvider));
  }

  @Override
  public Navigator navigator() {
    return provideNavigatorProvider.get();
  }

  @Override
  public NavStateRestorer navigatorStateRestorer() {
    return provideNavRestorerProvider.get();
  }

  // Returns the same route set that is handed to the navigator.
  @Override
  public Set<NavRoute> graph$app_release() {
    return setOfNavRouteProvider.get();
  }

  private static final class Factory implements NavComponent.Factory {
    @Override
    public NavComponent create(Context context, ActivityProvider activityProvider,
        int fragmentHost, Function1<? super Throwable, Unit> onError) {
      // The int fragmentHost is boxed for this check, so that check cannot fail. The other three
      // checks reject null with a NullPointerException before any provider is built.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(activityProvider);
      Preconditions.checkNotNull(fragmentHost);
      Preconditions.checkNotNull(onError);
      return new DaggerNavComponent(context, activityProvider, fragmentHost, onError);
    }
  }
}
