/*
 * Supplies RxPermissions by handing a fragment, schedulers and a toaster to
 * UiCoreModule.Companion.provideRxPermissions. get resolves the three providers on each call, in
 * the order fragment, schedulers, toaster, and calls the module each time; no result is cached
 * here. The static provideRxPermissions serves callers that already hold the three values.
 */
package net.solbeno.ui.core.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.permissions.RxPermissions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiCoreModule_Companion_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Toaster> toasterProvider;

  public UiCoreModule_Companion_ProvideRxPermissionsFactory(Provider<Fragment> fragmentProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Toaster> toasterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public RxPermissions get() {
    // Resolving these providers can in turn resolve their own dependencies, such as a context for
    // schedulers and toaster, on every call.
    return provideRxPermissions(fragmentProvider.get(), schedulersProvider.get(), toasterProvider.get());
  }

  public static UiCoreModule_Companion_ProvideRxPermissionsFactory create(
      Provider<Fragment> fragmentProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Toaster> toasterProvider) {
    return new UiCoreModule_Companion_ProvideRxPermissionsFactory(fragmentProvider, schedulersProvider, toasterProvider);
  }

  public static RxPermissions provideRxPermissions(Fragment fragment, RxSchedulers schedulers,
      Toaster toaster) {
    // A null result from the module becomes a NullPointerException instead of being passed on to
    // consumers such as the view model.
    return Preconditions.checkNotNullFromProvides(UiCoreModule.Companion.provideRxPermissions(fragment, schedulers, toaster));
  }
}
