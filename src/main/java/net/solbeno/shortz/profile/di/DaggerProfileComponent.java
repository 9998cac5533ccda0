/*
 * Wires the profile feature's dependencies for one Fragment and injects them into its screens.
 * factory() returns a Factory whose create checks the fragment; the constructor then stores it,
 * and initialize builds a chain of providers rooted at that fragment, each taking ones assigned
 * before it. The eight inject overloads each pass the target to a private method that sets its
 * fields. Every target gets the shared ViewModelFactory, and some also get an image loader,
 * navigator or toaster built at that moment. The ViewModelFactory is built from a map of five
 * ViewModel classes to their providers.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;
import android.content.res.Resources;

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
import net.solbeno.core.api.OnboardingRepository;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.authentication.AccountManagementUriProvider;
import net.solbeno.shortz.authentication.api.AuthApi;
import net.solbeno.shortz.authentication.repository.AuthRepository;
import net.solbeno.shortz.core.data.repository.DemographicsRepository;
import net.solbeno.shortz.core.data.repository.InterestsRepository;
import net.solbeno.shortz.profile.features.demograph.logging.DemographicsLogger;
import net.solbeno.shortz.profile.features.demograph.logging.DemographicsLogger_Factory;
import net.solbeno.shortz.profile.features.demograph.ui.AgeFragment;
import net.solbeno.shortz.profile.features.demograph.ui.AgeFragment_MembersInjector;
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog;
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog_MembersInjector;
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsViewModel;
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsViewModel_Factory;
import net.solbeno.shortz.profile.features.demograph.ui.GenderFragment;
import net.solbeno.shortz.profile.features.demograph.ui.GenderFragment_MembersInjector;
import net.solbeno.shortz.profile.features.interest.logging.InterestsLogger;
import net.solbeno.shortz.profile.features.interest.logging.InterestsLogger_Factory;
import net.solbeno.shortz.profile.features.interest.mapper.InterestsPickerStateMapper;
import net.solbeno.shortz.profile.features.interest.mapper.InterestsPickerStateMapper_Factory;
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog;
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog_MembersInjector;
import net.solbeno.shortz.profile.features.interest.ui.InterestsFragment;
import net.solbeno.shortz.profile.features.interest.ui.InterestsFragment_MembersInjector;
import net.solbeno.shortz.profile.features.interest.ui.InterestsViewModel;
import net.solbeno.shortz.profile.features.interest.ui.InterestsViewModel_Factory;
import net.solbeno.shortz.profile.features.name.logic.UsernameInteractor;
import net.solbeno.shortz.profile.features.name.logic.UsernameInteractor_Factory;
import net.solbeno.shortz.profile.features.name.logic.UsernameStateResolver;
import net.solbeno.shortz.profile.features.name.logic.UsernameStateResolver_Factory;
import net.solbeno.shortz.profile.features.name.ui.UsernameFragment;
import net.solbeno.shortz.profile.features.name.ui.UsernameFragment_MembersInjector;
import net.solbeno.shortz.profile.features.name.ui.UsernameViewModel;
import net.solbeno.shortz.profile.features.name.ui.UsernameViewModel_Factory;
import net.solbeno.shortz.profile.features.user.avatar.AvatarInteractor;
import net.solbeno.shortz.profile.features.user.avatar.AvatarInteractor_Factory;
import net.solbeno.shortz.profile.features.user.connect.ConnectProfileInteractor;
import net.solbeno.shortz.profile.features.user.connect.ConnectProfileInteractor_Factory;
import net.solbeno.shortz.profile.features.user.details.UserAccountDetailsInteractor;
import net.solbeno.shortz.profile.features.user.details.UserAccountDetailsInteractor_Factory;
import net.solbeno.shortz.profile.features.user.details.UserAccountDetailsMapper;
import net.solbeno.shortz.profile.features.user.details.UserAccountDetailsMapper_Factory;
import net.solbeno.shortz.profile.features.user.manage.ManageAccountInteractor;
import net.solbeno.shortz.profile.features.user.manage.ManageAccountInteractor_Factory;
import net.solbeno.shortz.profile.features.user.ui.UserProfileFragment;
import net.solbeno.shortz.profile.features.user.ui.UserProfileFragment_MembersInjector;
import net.solbeno.shortz.profile.features.user.ui.UserProfileViewModel;
import net.solbeno.shortz.profile.features.user.ui.UserProfileViewModel_Factory;
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment;
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment_MembersInjector;
import net.solbeno.ui.core.avatar.AvatarPickerViewModel;
import net.solbeno.ui.core.avatar.AvatarPickerViewModel_Factory;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.permissions.RxPermissions;
import net.solbeno.ui.core.uri.UriLauncher;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProfileComponent extends ProfileComponent {
  // Kept for the helper methods below, which call module methods with the fragment directly
  // instead of going through fragmentProvider.
  private final Fragment fragment;

  // Provider fields are assigned once in initialize, which runs from the constructor, and are only
  // read afterwards by the inject methods.
  private Provider<Fragment> fragmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<DemographicsLogger> demographicsLoggerProvider;

  private Provider<DemographicsRepository> provideDemographicsRepositoryProvider;

  private Provider<OnboardingRepository> provideOnboardingRepositoryProvider;

  private Provider<DemographicsViewModel> demographicsViewModelProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<InterestsRepository> provideInterestsRepositoryProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<UserAccountDetailsMapper> userAccountDetailsMapperProvider;

  private Provider<UserAccountDetailsInteractor> userAccountDetailsInteractorProvider;

  private Provider<ConnectProfileInteractor> connectProfileInteractorProvider;

  private Provider<AccountManagementUriProvider> provideAccountManagementUriProvider;

  private Provider<UriLauncher> provideUriLauncherProvider;

  private Provider<ManageAccountInteractor> manageAccountInteractorProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<AvatarInteractor> avatarInteractorProvider;

  private Provider<UserProfileViewModel> userProfileViewModelProvider;

  private Provider<InterestsPickerStateMapper> interestsPickerStateMapperProvider;

  private Provider<InterestsLogger> interestsLoggerProvider;

  private Provider<InterestsViewModel> interestsViewModelProvider;

  private Provider<UsernameStateResolver> usernameStateResolverProvider;

  private Provider<UsernameInteractor> usernameInteractorProvider;

  private Provider<UsernameViewModel> usernameViewModelProvider;

  private Provider<Toaster> provideToasterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<AvatarPickerViewModel> avatarPickerViewModelProvider;

  // Keys are ViewModel classes and values are the providers built in initialize; the values are
  // typed Provider<ViewModel> so one map can hold all five kinds.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private: the only way in is Factory.create, which rejects a null fragment first.
  private DaggerProfileComponent(Fragment fragmentParam) {
    this.fragment = fragmentParam;
    initialize(fragmentParam);

  }

  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  // These four helpers call the module methods on each use with no caching at this level.
  // Navigator and toaster both derive from the fragment's context via context().
  private ImageLoader imageLoader() {
    return ProfileModule_Companion_ProvideImageLoaderFactory.provideImageLoader(fragment);
  }

  private Context context() {
    return ProfileModule_Companion_ProvideContextFactory.provideContext(fragment);
  }

  private Navigator navigator() {
    return ProfileModule_Companion_ProvideNavigatorFactory.provideNavigator(context());
  }

  private Toaster toaster() {
    return ProfileModule_Companion_ProvideToasterFactory.provideToaster(context());
  }

  // Order matters: each create call captures the current value of the provider fields passed to
  // it. A provider must therefore be assigned before any line that passes it; moving a line above
  // its inputs would capture null.
  private void initialize(final Fragment fragmentParam) {
    // InstanceFactory wraps the fragment so it can go where a Provider is expected; get returns
    // that same fragment object.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    // Schedulers, event logger, repositories and the other context-based providers all reach the
    // fragment only through provideContextProvider. Providers not wrapped in SingleCheck get no
    // caching from this class, so each get goes back to the module method.
    this.provideContextProvider = ProfileModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.provideRxSchedulersProvider = ProfileModule_Companion_ProvideRxSchedulersFactory.create(provideContextProvider);
    this.provideEventLoggerProvider = ProfileModule_Companion_ProvideEventLoggerFactory.create(provideContextProvider);
    this.demographicsLoggerProvider = DemographicsLogger_Factory.create(provideEventLoggerProvider);
    this.provideDemographicsRepositoryProvider = ProfileModule_Companion_ProvideDemographicsRepositoryFactory.create(provideContextProvider);
    this.provideOnboardingRepositoryProvider = ProfileModule_Companion_ProvideOnboardingRepositoryFactory.create(provideContextProvider);
    // ViewModel providers are left unwrapped, so each get constructs a new ViewModel from its
    // current dependencies.
    this.demographicsViewModelProvider = DemographicsViewModel_Factory.create(provideRxSchedulersProvider, demographicsLoggerProvider, provideDemographicsRepositoryProvider, provideOnboardingRepositoryProvider);
    this.provideAuthApiProvider = ProfileModule_Companion_ProvideAuthApiFactory.create(provideContextProvider);
    this.provideInterestsRepositoryProvider = ProfileModule_Companion_ProvideInterestsRepositoryFactory.create(provideContextProvider);
    this.provideResourcesProvider = ProfileModule_Companion_ProvideResourcesFactory.create(provideContextProvider);
    // SingleCheck keeps the first object its delegate returns and hands it back on later gets. The
    // mapper, and each interactor wrapped the same way, is therefore normally created once per
    // component rather than once per ViewModel.
    this.userAccountDetailsMapperProvider = SingleCheck.provider(UserAccountDetailsMapper_Factory.create(provideResourcesProvider));
    // The details interactor shares the demographics repository provider with
    // DemographicsViewModel and the interests repository provider with InterestsViewModel. Those
    // repository providers are unwrapped, so sharing a provider does not by itself mean sharing an
    // instance.
    this.userAccountDetailsInteractorProvider = SingleCheck.provider(UserAccountDetailsInteractor_Factory.create(provideAuthApiProvider, provideInterestsRepositoryProvider, provideDemographicsRepositoryProvider, userAccountDetailsMapperProvider));
    this.connectProfileInteractorProvider = SingleCheck.provider(ConnectProfileInteractor_Factory.create(provideAuthApiProvider));
    this.provideAccountManagementUriProvider = ProfileModule_Companion_ProvideAccountManagementUriProviderFactory.create(provideContextProvider);
    this.provideUriLauncherProvider = ProfileModule_Companion_ProvideUriLauncherFactory.create(provideContextProvider);
    this.manageAccountInteractorProvider = SingleCheck.provider(ManageAccountInteractor_Factory.create(provideAuthApiProvider, provideAccountManagementUriProvider, provideUriLauncherProvider, provideRxSchedulersProvider));
    this.provideAuthRepositoryProvider = ProfileModule_Companion_ProvideAuthRepositoryFactory.create(provideContextProvider);
    this.avatarInteractorProvider = SingleCheck.provider(AvatarInteractor_Factory.create(provideAuthApiProvider, provideAuthRepositoryProvider, provideRxSchedulersProvider));
    this.userProfileViewModelProvider = UserProfileViewModel_Factory.create(userAccountDetailsInteractorProvider, connectProfileInteractorProvider, manageAccountInteractorProvider, avatarInteractorProvider, provideRxSchedulersProvider);
    // Takes no dependencies, and SingleCheck makes it one mapper shared by every
    // InterestsViewModel this component builds.
    this.interestsPickerStateMapperProvider = SingleCheck.provider(InterestsPickerStateMapper_Factory.create());
    this.interestsLoggerProvider = SingleCheck.provider(InterestsLogger_Factory.create(provideEventLoggerProvider));
    this.interestsViewModelProvider = InterestsViewModel_Factory.create(provideInterestsRepositoryProvider, interestsPickerStateMapperProvider, interestsLoggerProvider, provideRxSchedulersProvider);
    // The resolver and the username interactor draw on the Resources and auth providers, which is
    // why they follow provideResourcesProvider and provideAuthRepositoryProvider.
    this.usernameStateResolverProvider = SingleCheck.provider(UsernameStateResolver_Factory.create(provideResourcesProvider));
    this.usernameInteractorProvider = SingleCheck.provider(UsernameInteractor_Factory.create(provideAuthApiProvider, provideAuthRepositoryProvider, usernameStateResolverProvider, provideRxSchedulersProvider));
    this.usernameViewModelProvider = UsernameViewModel_Factory.create(usernameInteractorProvider, provideRxSchedulersProvider);
    this.provideToasterProvider = ProfileModule_Companion_ProvideToasterFactory.create(provideContextProvider);
    // RxPermissions takes the fragment provider itself plus schedulers and a toaster provider.
    // This toaster provider is separate from the toaster() helper used for direct field injection.
    this.provideRxPermissionsProvider = ProfileModule_Companion_ProvideRxPermissionsFactory.create(fragmentProvider, provideRxSchedulersProvider, provideToasterProvider);
    this.avatarPickerViewModelProvider = AvatarPickerViewModel_Factory.create(provideContextProvider, provideRxSchedulersProvider, provideRxPermissionsProvider);
    // The raw Provider casts let typed ViewModel providers go into a map whose values are
    // Provider<ViewModel>; builder(5) sizes it for the five puts that follow. A new ViewModel
    // class for this feature needs its own put here to be in the map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(DemographicsViewModel.class, (Provider) demographicsViewModelProvider).put(UserProfileViewModel.class, (Provider) userProfileViewModelProvider).put(InterestsViewModel.class, (Provider) interestsViewModelProvider).put(UsernameViewModel.class, (Provider) usernameViewModelProvider).put(AvatarPickerViewModel.class, (Provider) avatarPickerViewModelProvider).build();
    // Wrapped in SingleCheck so every inject method below hands out the same ViewModelFactory
    // instance for the life of this component.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Each inject overload forwards to a private method that sets the target's fields through its
  // MembersInjector and returns the same target.
  @Override
  public void inject(DemographicsDialog demographicsDialog) {
    injectDemographicsDialog(demographicsDialog);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    injectUserProfileFragment(userProfileFragment);
  }

  @Override
  public void inject(AvatarPickerBottomSheetFragment avatarPickerBottomSheetFragment) {
    injectAvatarPickerBottomSheetFragment(avatarPickerBottomSheetFragment);
  }

  @Override
  public void inject(InterestsDialog interestsDialog) {
    injectInterestsDialog(interestsDialog);
  }

  @Override
  public void inject(InterestsFragment interestsFragment) {
    injectInterestsFragment(interestsFragment);
  }

  @Override
  public void inject(AgeFragment ageFragment) {
    injectAgeFragment(ageFragment);
  }

  @Override
  public void inject(GenderFragment genderFragment) {
    injectGenderFragment(genderFragment);
  }

  @Override
  public void inject(UsernameFragment usernameFragment) {
    injectUsernameFragment(usernameFragment);
  }

  private DemographicsDialog injectDemographicsDialog(DemographicsDialog instance) {
    DemographicsDialog_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    // UserProfileFragment gets the most fields: an image loader and navigator built from the
    // fragment on this call, the shared factory, and a fresh toaster.
    UserProfileFragment_MembersInjector.injectImageLoader(instance, imageLoader());
    UserProfileFragment_MembersInjector.injectNavigator(instance, navigator());
    UserProfileFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    UserProfileFragment_MembersInjector.injectToaster(instance, toaster());
    return instance;
  }

  private AvatarPickerBottomSheetFragment injectAvatarPickerBottomSheetFragment(
      AvatarPickerBottomSheetFragment instance) {
    // The toaster is built from context() on this call, while the ViewModelFactory is the one
    // shared component-wide instance.
    AvatarPickerBottomSheetFragment_MembersInjector.injectToaster(instance, toaster());
    AvatarPickerBottomSheetFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private InterestsDialog injectInterestsDialog(InterestsDialog instance) {
    InterestsDialog_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private InterestsFragment injectInterestsFragment(InterestsFragment instance) {
    InterestsFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AgeFragment injectAgeFragment(AgeFragment instance) {
    AgeFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private GenderFragment injectGenderFragment(GenderFragment instance) {
    GenderFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private UsernameFragment injectUsernameFragment(UsernameFragment instance) {
    UsernameFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    // Like the other direct helpers, toaster() calls the module again here, so each injected
    // UsernameFragment gets its own module call.
    UsernameFragment_MembersInjector.injectToaster(instance, toaster());
    return instance;
  }

  // The only way to build the component; factory() returns a new instance of this class on every
  // call.
  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent create(Fragment fragment) {
      // Throws NullPointerException for a null fragment before any provider is built, since every
      // provider chain starts from it.
      Preconditions.checkNotNull(fragment);
      return new DaggerProfileComponent(fragment);
    }
  }
}
