/*
 * Dagger factory for RxPermissions, the only one here that combines a Fragment, the RxSchedulers
 * and a Toaster. Each get() resolves all three providers and passes them to the static
 * provideRxPermissions, which forwards them to AuthFeaturesModule's companion. The result is
 * null-checked before it is returned. create() builds the factory from the three providers in that
 * same order.
 */
package net.solbeno.shortz.authentication.di;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Toaster> toasterProvider;

  public AuthFeaturesModule_Companion_ProvideRxPermissionsFactory(
      Provider<Fragment> fragmentProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Toaster> toasterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public RxPermissions get() {
    // Arguments are evaluated left to right, so the Fragment is resolved first, then the
    // schedulers, then the toaster; nothing is cached between calls.
    return provideRxPermissions(fragmentProvider.get(), schedulersProvider.get(), toasterProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideRxPermissionsFactory create(
      Provider<Fragment> fragmentProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Toaster> toasterProvider) {
    return new AuthFeaturesModule_Companion_ProvideRxPermissionsFactory(fragmentProvider, schedulersProvider, toasterProvider);
  }

  public static RxPermissions provideRxPermissions(Fragment fragment, RxSchedulers schedulers,
      Toaster toaster) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // caller of this method always gets a usable RxPermissions or an exception.
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideRxPermissions(fragment, schedulers, toaster));
  }
}
