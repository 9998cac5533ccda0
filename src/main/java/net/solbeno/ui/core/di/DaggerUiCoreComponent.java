/*
 * Wires the UI core dependency graph for one Fragment and injects AvatarPickerBottomSheetFragment.
 * The nested factory rejects a null fragment and builds the component. initialize then chains
 * providers: fragment to context, context to schedulers and toaster, those to RxPermissions, and
 * those to the avatar view model. That view model is placed in a one-entry map keyed by its class,
 * which feeds a memoized ViewModelFactory. inject writes a toaster and that factory into the
 * fragment.
 */
package net.solbeno.ui.core.di;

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
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment;
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment_MembersInjector;
import net.solbeno.ui.core.avatar.AvatarPickerViewModel;
import net.solbeno.ui.core.avatar.AvatarPickerViewModel_Factory;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.permissions.RxPermissions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUiCoreComponent extends UiCoreComponent {
  private final Fragment fragment;

  private Provider<Fragment> fragmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RxSchedulers> provideSchedulersProvider;

  private Provider<Toaster> provideToasterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<AvatarPickerViewModel> avatarPickerViewModelProvider;

  // Holds only the AvatarPickerViewModel entry; ViewModelFactory is built from this map.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerUiCoreComponent(Fragment fragmentParam) {
    this.fragment = fragmentParam;
    initialize(fragmentParam);

  }

  public static UiCoreComponent.Factory factory() {
    return new Factory();
  }

  // Resolves a Context from the held fragment on every call instead of going through
  // provideContextProvider.
  private Context context() {
    return UiCoreModule_Companion_ProvideContextFactory.provideContext(DaggerUiCoreComponent.this.fragment);
  }

  // Each call goes through provideToaster again with a newly resolved context; nothing is cached
  // here.
  private Toaster toaster() {
    return UiCoreModule_Companion_ProvideToasterFactory.provideToaster(context());
  }

  private void initialize(final Fragment fragmentParam) {
    // Each provider below takes providers created on earlier lines, so reordering these
    // assignments would pass null into a factory.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.provideContextProvider = UiCoreModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.provideSchedulersProvider = UiCoreModule_Companion_ProvideSchedulersFactory.create(provideContextProvider);
    this.provideToasterProvider = UiCoreModule_Companion_ProvideToasterFactory.create(provideContextProvider);
    this.provideRxPermissionsProvider = UiCoreModule_Companion_ProvideRxPermissionsFactory.create(fragmentProvider, provideSchedulersProvider, provideToasterProvider);
    this.avatarPickerViewModelProvider = AvatarPickerViewModel_Factory.create(provideContextProvider, provideSchedulersProvider, provideRxPermissionsProvider);
    // The map builder is sized for one entry. The raw Provider cast fits the view-model provider
    // to the map's Provider<ViewModel> value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AvatarPickerViewModel.class, (Provider) avatarPickerViewModelProvider).build();
    // SingleCheck keeps the first ViewModelFactory it builds, so every injection through this
    // component gets the same factory.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(AvatarPickerBottomSheetFragment fragment) {
    injectAvatarPickerBottomSheetFragment(fragment);
  }

  private AvatarPickerBottomSheetFragment injectAvatarPickerBottomSheetFragment(
      AvatarPickerBottomSheetFragment instance) {
    AvatarPickerBottomSheetFragment_MembersInjector.injectToaster(instance, toaster());
    AvatarPickerBottomSheetFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private static final class Factory implements UiCoreComponent.Factory {
    @Override
    public UiCoreComponent create(Fragment fragment) {
      // A null fragment throws here, before any provider is built.
      Preconditions.checkNotNull(fragment);
      return new DaggerUiCoreComponent(fragment);
    }
  }
}
