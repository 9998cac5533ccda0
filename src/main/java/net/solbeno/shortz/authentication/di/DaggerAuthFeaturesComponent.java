/*
 * Builds the object graph for the authentication screens around one Fragment: the nested Factory
 * checks the fragment and constructs the component, whose constructor runs initialize to wire a
 * chain of providers that all descend from that fragment. Each inject method then sets a screen's
 * fields, taking Toaster, Navigator, EventLogger, AuthApi and ImageLoader from direct module calls
 * and a ViewModelFactory from the wired providers. The ViewModelFactory holds a map from each of
 * six ViewModel classes to its provider. All component state lives in fields set once during
 * construction.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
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
import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment;
import net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment_MembersInjector;
import net.solbeno.shortz.authentication.features.details.FinalizeDetailsViewModel;
import net.solbeno.shortz.authentication.features.details.FinalizeDetailsViewModel_Factory;
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment;
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment_MembersInjector;
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailViewModel;
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailViewModel_Factory;
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment;
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment_MembersInjector;
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailViewModel;
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailViewModel_Factory;
import net.solbeno.shortz.authentication.features.login.LoginFragment;
import net.solbeno.shortz.authentication.features.login.LoginFragment_MembersInjector;
import net.solbeno.shortz.authentication.features.login.LoginViewModel;
import net.solbeno.shortz.authentication.features.login.LoginViewModel_Factory;
import net.solbeno.shortz.authentication.features.login.interactor.FacebookLoginInteractor;
import net.solbeno.shortz.authentication.features.login.interactor.FacebookLoginInteractor_Factory;
import net.solbeno.shortz.authentication.features.login.interactor.GoogleLoginInteractor;
import net.solbeno.shortz.authentication.features.login.interactor.GoogleLoginInteractor_Factory;
import net.solbeno.shortz.authentication.features.password.EnterPasswordFragment;
import net.solbeno.shortz.authentication.features.password.EnterPasswordFragment_MembersInjector;
import net.solbeno.shortz.authentication.features.password.EnterPasswordViewModel;
import net.solbeno.shortz.authentication.features.password.EnterPasswordViewModel_Factory;
import net.solbeno.shortz.authentication.provider.ResetPasswordUriProvider;
import net.solbeno.shortz.authentication.provider.ResetPasswordUriProvider_Factory;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.shortz.authentication.validators.DefaultPasswordValidator;
import net.solbeno.shortz.authentication.validators.DefaultPasswordValidator_Factory;
import net.solbeno.shortz.authentication.validators.DefaultUsernameValidator;
import net.solbeno.shortz.authentication.validators.DefaultUsernameValidator_Factory;
import net.solbeno.ui.core.avatar.AvatarPickerViewModel;
import net.solbeno.ui.core.avatar.AvatarPickerViewModel_Factory;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.permissions.RxPermissions;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAuthFeaturesComponent extends AuthFeaturesComponent {
  // Kept so the direct helper methods below can derive a Context and an ImageLoader without going
  // through fragmentProvider.
  private final Fragment fragment;

  // Root of the provider chain: it returns the Fragment passed to create on every get, and every
  // Context-based provider is built on top of it.
  private Provider<Fragment> fragmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<GoogleLoginInteractor> googleLoginInteractorProvider;

  private Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<VerifyEmailViewModel> verifyEmailViewModelProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  private Provider<AppConfig> provideAppConfigProvider;

  private Provider<ResetPasswordUriProvider> resetPasswordUriProvider;

  private Provider<EnterEmailViewModel> enterEmailViewModelProvider;

  private Provider<EnterPasswordViewModel> enterPasswordViewModelProvider;

  private Provider<DefaultPasswordValidator> defaultPasswordValidatorProvider;

  private Provider<DefaultUsernameValidator> defaultUsernameValidatorProvider;

  private Provider<FinalizeDetailsViewModel> finalizeDetailsViewModelProvider;

  private Provider<Toaster> provideToasterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<AvatarPickerViewModel> avatarPickerViewModelProvider;

  // Keyed by ViewModel class; the values are raw-cast providers so ViewModels of different types
  // fit a single Provider<ViewModel> value type.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Wrapped in SingleCheck, so once the first get returns, every fragment injected by this
  // component receives that same ViewModelFactory.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private so construction goes through factory(); initialize must run here because every inject
  // method reads viewModelFactoryProvider, which stays null until initialize assigns it.
  private DaggerAuthFeaturesComponent(Fragment fragmentParam) {
    this.fragment = fragmentParam;
    initialize(fragmentParam);

  }

  // Callers obtain a component with factory().create(fragment), giving one component per fragment
  // passed in.
  public static AuthFeaturesComponent.Factory factory() {
    return new Factory();
  }

  // Calls the module's provideContext on every use rather than reusing provideContextProvider;
  // injectLoginFragment, for example, reaches it four times, once each through toaster, navigator,
  // eventLogger and authApi.
  private Context context() {
    return AuthFeaturesModule_Companion_ProvideContextFactory.provideContext(fragment);
  }

  // Separate from provideToasterProvider: fragments receive the Toaster from this direct call,
  // while RxPermissions gets its own through a separate call on the provider chain.
  private Toaster toaster() {
    return AuthFeaturesModule_Companion_ProvideToasterFactory.provideToaster(context());
  }

  private Navigator navigator() {
    return AuthFeaturesModule_Companion_ProvideNavigatorFactory.provideNavigator(context());
  }

  private EventLogger eventLogger() {
    return AuthFeaturesModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context());
  }

  private AuthApi authApi() {
    return AuthFeaturesModule_Companion_ProvideAuthApiFactory.provideAuthApi(context());
  }

  // Unlike the other helpers this one is given the component's fragment itself, not a Context
  // derived from it.
  private ImageLoader imageLoader() {
    return AuthFeaturesModule_Companion_ProvideImageLoaderFactory.provideImageLoader(fragment);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Fragment fragmentParam) {
    // Order matters throughout: each create call captures the provider fields already assigned
    // above it, so moving a line above one of its inputs would hand a null provider to that
    // factory.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.provideContextProvider = AuthFeaturesModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.provideRxSchedulersProvider = AuthFeaturesModule_Companion_ProvideRxSchedulersFactory.create(provideContextProvider);
    this.provideAuthApiProvider = AuthFeaturesModule_Companion_ProvideAuthApiFactory.create(provideContextProvider);
    this.provideAuthRepositoryProvider = AuthFeaturesModule_Companion_ProvideAuthRepositoryFactory.create(provideContextProvider);
    this.provideEventLoggerProvider = AuthFeaturesModule_Companion_ProvideEventLoggerFactory.create(provideContextProvider);
    this.provideActivityProvider = AuthFeaturesModule_Companion_ProvideActivityProviderFactory.create(provideContextProvider);
    // Both login interactors share provideActivityProvider; only the Google one also needs the
    // Context provider.
    this.googleLoginInteractorProvider = GoogleLoginInteractor_Factory.create(provideContextProvider, provideActivityProvider);
    this.facebookLoginInteractorProvider = FacebookLoginInteractor_Factory.create(provideActivityProvider);
    // The raw Provider casts bypass generic type checks so the two interactor providers can be
    // passed to LoginViewModel_Factory.create.
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideRxSchedulersProvider, provideAuthApiProvider, provideAuthRepositoryProvider, provideEventLoggerProvider, (Provider) googleLoginInteractorProvider, (Provider) facebookLoginInteractorProvider);
    this.verifyEmailViewModelProvider = VerifyEmailViewModel_Factory.create(provideRxSchedulersProvider, provideAuthApiProvider, provideAuthRepositoryProvider, provideEventLoggerProvider);
    this.provideConfigApiProvider = AuthFeaturesModule_Companion_ProvideConfigApiFactory.create(provideContextProvider);
    // SingleCheck caches the first AppConfig it produces, so ResetPasswordUriProvider and
    // FinalizeDetailsViewModel read one shared AppConfig instead of asking ConfigApi again on each
    // get.
    this.provideAppConfigProvider = SingleCheck.provider(AuthFeaturesModule_Companion_ProvideAppConfigFactory.create(provideConfigApiProvider));
    // Used by both the email and password ViewModels built below, so it has to be assigned before
    // either of them.
    this.resetPasswordUriProvider = ResetPasswordUriProvider_Factory.create(provideAppConfigProvider);
    this.enterEmailViewModelProvider = EnterEmailViewModel_Factory.create(provideRxSchedulersProvider, provideAuthRepositoryProvider, resetPasswordUriProvider, provideEventLoggerProvider);
    this.enterPasswordViewModelProvider = EnterPasswordViewModel_Factory.create(provideRxSchedulersProvider, provideAuthApiProvider, provideAuthRepositoryProvider, resetPasswordUriProvider);
    // DoubleCheck makes each validator a lazily created, thread-safe single instance for this
    // component, reused by every FinalizeDetailsViewModel it builds.
    this.defaultPasswordValidatorProvider = DoubleCheck.provider(DefaultPasswordValidator_Factory.create());
    this.defaultUsernameValidatorProvider = DoubleCheck.provider(DefaultUsernameValidator_Factory.create());
    this.finalizeDetailsViewModelProvider = FinalizeDetailsViewModel_Factory.create(provideRxSchedulersProvider, provideAuthApiProvider, provideAuthRepositoryProvider, (Provider) defaultPasswordValidatorProvider, (Provider) defaultUsernameValidatorProvider, provideEventLoggerProvider, provideAppConfigProvider);
    this.provideToasterProvider = AuthFeaturesModule_Companion_ProvideToasterFactory.create(provideContextProvider);
    // RxPermissions takes the fragment provider directly along with schedulers and the
    // provider-built Toaster, which is why provideToasterProvider is assigned just before it.
    this.provideRxPermissionsProvider = AuthFeaturesModule_Companion_ProvideRxPermissionsFactory.create(fragmentProvider, provideRxSchedulersProvider, provideToasterProvider);
    this.avatarPickerViewModelProvider = AvatarPickerViewModel_Factory.create(provideContextProvider, provideRxSchedulersProvider, provideRxPermissionsProvider);
    // Maps each of the six ViewModel classes to its provider, with builder(6) presizing for those
    // six entries; none of these ViewModel providers is wrapped in SingleCheck or DoubleCheck,
    // unlike the validators and AppConfig above.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(VerifyEmailViewModel.class, (Provider) verifyEmailViewModelProvider).put(EnterEmailViewModel.class, (Provider) enterEmailViewModelProvider).put(EnterPasswordViewModel.class, (Provider) enterPasswordViewModelProvider).put(FinalizeDetailsViewModel.class, (Provider) finalizeDetailsViewModelProvider).put(AvatarPickerViewModel.class, (Provider) avatarPickerViewModelProvider).build();
    // Assigned last because it consumes the finished map; SingleCheck keeps one ViewModelFactory
    // for the life of this component.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Each public inject overload delegates to a private injector and ignores the instance it
  // returns.
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(VerifyEmailFragment verifyEmailFragment) {
    injectVerifyEmailFragment(verifyEmailFragment);
  }

  @Override
  public void inject(EnterEmailFragment enterEmailFragment) {
    injectEnterEmailFragment(enterEmailFragment);
  }

  @Override
  public void inject(EnterPasswordFragment enterPasswordFragment) {
    injectEnterPasswordFragment(enterPasswordFragment);
  }

  @Override
  public void inject(FinalizeDetailsFragment finalizeDetailsFragment) {
    injectFinalizeDetailsFragment(finalizeDetailsFragment);
  }

  // LoginFragment is the only screen here that also receives an AuthApi, obtained through its own
  // context() call.
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectToaster(instance, toaster());
    LoginFragment_MembersInjector.injectNavigator(instance, navigator());
    // Calls get on the SingleCheck provider, so this fragment shares its ViewModelFactory with any
    // other fragment injected by this component.
    LoginFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    LoginFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    LoginFragment_MembersInjector.injectAuthApi(instance, authApi());
    return instance;
  }

  // Receives the same four dependencies as the email and password screens: Toaster, Navigator,
  // ViewModelFactory and EventLogger.
  private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment instance) {
    VerifyEmailFragment_MembersInjector.injectToaster(instance, toaster());
    VerifyEmailFragment_MembersInjector.injectNavigator(instance, navigator());
    VerifyEmailFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    VerifyEmailFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    return instance;
  }

  private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
    EnterEmailFragment_MembersInjector.injectToaster(instance, toaster());
    EnterEmailFragment_MembersInjector.injectNavigator(instance, navigator());
    EnterEmailFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    EnterEmailFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    return instance;
  }

  private EnterPasswordFragment injectEnterPasswordFragment(EnterPasswordFragment instance) {
    EnterPasswordFragment_MembersInjector.injectToaster(instance, toaster());
    EnterPasswordFragment_MembersInjector.injectNavigator(instance, navigator());
    EnterPasswordFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    EnterPasswordFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    return instance;
  }

  // Differs from the other screens by also receiving an ImageLoader, which is built from the
  // component's fragment rather than from the instance being injected.
  private FinalizeDetailsFragment injectFinalizeDetailsFragment(FinalizeDetailsFragment instance) {
    FinalizeDetailsFragment_MembersInjector.injectToaster(instance, toaster());
    FinalizeDetailsFragment_MembersInjector.injectNavigator(instance, navigator());
    FinalizeDetailsFragment_MembersInjector.injectImageLoader(instance, imageLoader());
    FinalizeDetailsFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    FinalizeDetailsFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    return instance;
  }

  // Implements the component's factory interface; create rejects a null fragment with checkNotNull
  // before any provider is wired, since every provider ultimately derives from that fragment.
  private static final class Factory implements AuthFeaturesComponent.Factory {
    @Override
    public AuthFeaturesComponent create(Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DaggerAuthFeaturesComponent(fragment);
    }
  }
}
