/*
 * Builds the object graph for the authorisation screens from a single Android Context.
 * factory().create(context) null-checks the context, the constructor stores it and wires all
 * providers in initialize(), and the inject overloads then fill the fields of the paywall,
 * verification, pending-purchase and success fragments and of the authorisation dialog. Most
 * dependencies are produced afresh on each request. The Authorisation binding, the paywall
 * repository and the ViewModelFactory are cached per component instance, so screens injected from
 * one component share them. ViewModels are reached through a class-keyed map of providers that the
 * shared ViewModelFactory receives.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.arch.core.ViewModelFactory_Factory;
import net.solbeno.authorisation.Authorisation;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialog;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogController;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogController_Factory;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel_Factory;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialog_MembersInjector;
import net.solbeno.authorisation.features.paywall.ConfigurablePaywallRepository;
import net.solbeno.authorisation.features.paywall.ConfigurablePaywallRepository_Factory;
import net.solbeno.authorisation.features.paywall.PaywallFragment;
import net.solbeno.authorisation.features.paywall.PaywallFragment_MembersInjector;
import net.solbeno.authorisation.features.paywall.PaywallViewModel;
import net.solbeno.authorisation.features.paywall.PaywallViewModel_Factory;
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment;
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment_MembersInjector;
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseViewModel;
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseViewModel_Factory;
import net.solbeno.authorisation.features.success.SuccessFragment;
import net.solbeno.authorisation.features.success.SuccessFragment_MembersInjector;
import net.solbeno.authorisation.features.success.SuccessViewModel;
import net.solbeno.authorisation.features.success.SuccessViewModel_Factory;
import net.solbeno.authorisation.features.verification.VerificationFragment;
import net.solbeno.authorisation.features.verification.VerificationFragment_MembersInjector;
import net.solbeno.authorisation.features.verification.VerificationViewModel;
import net.solbeno.authorisation.features.verification.VerificationViewModel_Factory;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.network.api.RxNetworks;
import net.solbeno.shortz.ads.AdViewVerifier;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.subscription.SubscriptionApi;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAuthorisationComponent extends AuthorisationComponent {
  // Kept for the private helper methods, which call the module methods directly instead of going
  // through a provider.
  private final Context context;

  // Wraps the same Context so that factories needing a Provider<Context> can take it.
  private Provider<Context> contextProvider;

  private Provider<SubscriptionApi> provideSubscriptionProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  private Provider<RxSchedulers> provideSchedulersProvider;

  private Provider<AuthorisationDialogController> authorisationDialogControllerProvider;

  private Provider<ConfigurablePaywallRepository> configurablePaywallRepositoryProvider;

  // Typed as Authorisation but backed by the DoubleCheck around
  // authorisationDialogControllerProvider. Every consumer in this component therefore gets the
  // same AuthorisationDialogController.
  private Provider<Authorisation> bindAuthorisationProvider;

  private Provider<RxNetworks> provideRxNetworksProvider;

  private Provider<VerificationViewModel> verificationViewModelProvider;

  private Provider<SuccessViewModel> successViewModelProvider;

  private Provider<PendingPurchaseViewModel> pendingPurchaseViewModelProvider;

  private Provider<AdViewVerifier> provideAdViewVerifierProvider;

  private Provider<RewardedAdController> provideRewardedAdControllerProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<PaywallViewModel> paywallViewModelProvider;

  // Maps each ViewModel class to the provider that builds it. The ViewModelFactory gets this map
  // through its own provider.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private, so construction goes through factory(), whose Factory.create has already rejected a
  // null Context.
  private DaggerAuthorisationComponent(Context contextParam) {
    this.context = contextParam;
    initialize(contextParam);

  }

  public static AuthorisationComponent.Factory factory() {
    return new Factory();
  }

  // These helpers are unscoped: each call runs the module method again, so two injected screens
  // each trigger their own call rather than sharing one result.
  private EventLogger eventLogger() {
    return AuthorisationModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context);
  }

  private Toaster toaster() {
    return AuthorisationModule_Companion_ProvideToasterFactory.provideToaster(context);
  }

  private BuildInfo buildInfo() {
    return AuthorisationModule_Companion_ProvideBuildInfoFactory.provideBuildInfo(context);
  }

  private ConfigApi configApi() {
    return AuthorisationModule_Companion_ProvideConfigApiFactory.provideConfigApi(context);
  }

  private RxSchedulers rxSchedulers() {
    return AuthorisationModule_Companion_ProvideSchedulersFactory.provideSchedulers(context);
  }

  // Order matters here. Each create(...) captures the current value of the fields passed to it, so
  // a provider must be assigned before any line that uses it. Moving a line above its dependencies
  // would pass a null provider into a factory.
  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideSubscriptionProvider = AuthorisationModule_Companion_ProvideSubscriptionFactory.create(contextProvider);
    this.provideConfigApiProvider = AuthorisationModule_Companion_ProvideConfigApiFactory.create(contextProvider);
    this.provideSchedulersProvider = AuthorisationModule_Companion_ProvideSchedulersFactory.create(contextProvider);
    this.authorisationDialogControllerProvider = AuthorisationDialogController_Factory.create(provideSubscriptionProvider, provideConfigApiProvider, provideSchedulersProvider);
    // SingleCheck returns the first repository it builds on every later get(). Unlike DoubleCheck
    // it takes no lock, so concurrent first calls may each build one.
    this.configurablePaywallRepositoryProvider = SingleCheck.provider(ConfigurablePaywallRepository_Factory.create(provideConfigApiProvider, provideSchedulersProvider, provideSubscriptionProvider));
    // The raw cast lets a Provider<AuthorisationDialogController> be used where a
    // Provider<Authorisation> is expected, because Java generics are invariant. DoubleCheck then
    // creates the controller lazily, once per component, under a lock.
    this.bindAuthorisationProvider = DoubleCheck.provider((Provider) authorisationDialogControllerProvider);
    this.provideRxNetworksProvider = AuthorisationModule_Companion_ProvideRxNetworksFactory.create(contextProvider);
    // The ViewModel providers are unscoped, so each get() builds a new ViewModel. Only
    // dependencies they take from cached providers, such as the Authorisation binding, are shared
    // between them.
    this.verificationViewModelProvider = VerificationViewModel_Factory.create(bindAuthorisationProvider, provideSubscriptionProvider, provideSchedulersProvider, provideRxNetworksProvider);
    this.successViewModelProvider = SuccessViewModel_Factory.create(bindAuthorisationProvider);
    this.pendingPurchaseViewModelProvider = PendingPurchaseViewModel_Factory.create(bindAuthorisationProvider, provideSubscriptionProvider, provideSchedulersProvider, provideRxNetworksProvider);
    this.provideAdViewVerifierProvider = AuthorisationModule_Companion_ProvideAdViewVerifierFactory.create(contextProvider);
    this.provideRewardedAdControllerProvider = AuthorisationModule_Companion_ProvideRewardedAdControllerFactory.create(contextProvider);
    this.provideEventLoggerProvider = AuthorisationModule_Companion_ProvideEventLoggerFactory.create(contextProvider);
    // Each PaywallViewModel gets the cached repository, but the AdViewVerifier,
    // RewardedAdController and EventLogger come from unscoped providers that call the module anew
    // for each ViewModel.
    this.paywallViewModelProvider = PaywallViewModel_Factory.create(provideSchedulersProvider, bindAuthorisationProvider, provideAdViewVerifierProvider, (Provider) configurablePaywallRepositoryProvider, provideRewardedAdControllerProvider, provideEventLoggerProvider);
    // builder(5) sizes the map for the five entries below. AuthorisationDialogStateViewModel has
    // no dependencies, so its factory is created inline. The raw casts let each typed provider be
    // stored as Provider<ViewModel>. A new ViewModel needs its own put here, or it has no entry in
    // this map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(AuthorisationDialogStateViewModel.class, (Provider) AuthorisationDialogStateViewModel_Factory.create())
        .put(VerificationViewModel.class, (Provider) verificationViewModelProvider)
        .put(SuccessViewModel.class, (Provider) successViewModelProvider)
        .put(PendingPurchaseViewModel.class, (Provider) pendingPurchaseViewModelProvider)
        .put(PaywallViewModel.class, (Provider) paywallViewModelProvider)
        .build();
    // Cached so that the fragments and the dialog injected by this component receive the same
    // ViewModelFactory and, through it, the same map.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Each public inject overload delegates to a private method that sets the target's fields
  // through its generated MembersInjector and returns the same instance.
  @Override
  public void inject(SuccessFragment fragment) {
    injectSuccessFragment(fragment);
  }

  @Override
  public void inject(VerificationFragment fragment) {
    injectVerificationFragment(fragment);
  }

  @Override
  public void inject(PendingPurchaseFragment fragment) {
    injectPendingPurchaseFragment(fragment);
  }

  @Override
  public void inject(PaywallFragment fragment) {
    injectPaywallFragment(fragment);
  }

  @Override
  public void inject(AuthorisationDialog dialog) {
    injectAuthorisationDialog(dialog);
  }

  private SuccessFragment injectSuccessFragment(SuccessFragment instance) {
    // Dependencies are resolved at injection time: the factory comes from the cache, while
    // schedulers and logger come from new module calls.
    SuccessFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    SuccessFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    SuccessFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    return instance;
  }

  private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
    // Besides the shared ViewModelFactory, this screen receives a Toaster and a BuildInfo from
    // direct module calls made during this injection.
    VerificationFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    VerificationFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    VerificationFragment_MembersInjector.injectToaster(instance, toaster());
    VerificationFragment_MembersInjector.injectBuildInfo(instance, buildInfo());
    return instance;
  }

  private PendingPurchaseFragment injectPendingPurchaseFragment(PendingPurchaseFragment instance) {
    // Receives the same set of dependencies as the verification screen, each obtained the same
    // way.
    PendingPurchaseFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    PendingPurchaseFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    PendingPurchaseFragment_MembersInjector.injectToaster(instance, toaster());
    PendingPurchaseFragment_MembersInjector.injectBuildInfo(instance, buildInfo());
    return instance;
  }

  private PaywallFragment injectPaywallFragment(PaywallFragment instance) {
    // Unlike the other screens, the paywall also receives ConfigApi through a direct module call,
    // separate from the ConfigApi provider that feeds its ViewModel.
    PaywallFragment_MembersInjector.injectConfigApi(instance, configApi());
    PaywallFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    PaywallFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    PaywallFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AuthorisationDialog injectAuthorisationDialog(AuthorisationDialog instance) {
    AuthorisationDialog_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    // The dialog gets the same Authorisation instance that the ViewModels use, through the
    // DoubleCheck provider.
    AuthorisationDialog_MembersInjector.injectAuthorisation(instance, bindAuthorisationProvider.get());
    AuthorisationDialog_MembersInjector.injectToaster(instance, toaster());
    AuthorisationDialog_MembersInjector.injectSchedulers(instance, rxSchedulers());
    return instance;
  }

  // The only way to build the component. A null Context fails here with NullPointerException
  // before any provider is wired.
  private static final class Factory implements AuthorisationComponent.Factory {
    @Override
    public AuthorisationComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerAuthorisationComponent(context);
    }
  }
}
