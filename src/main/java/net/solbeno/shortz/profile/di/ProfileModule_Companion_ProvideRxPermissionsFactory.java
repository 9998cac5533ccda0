/*
 * Builds an RxPermissions from three inputs: a Fragment, an RxSchedulers and a Toaster. Each is
 * resolved from its own provider when get runs and passed in that order to
 * ProfileModule.Companion.provideRxPermissions. The result is null-checked before it is returned.
 */
package net.solbeno.shortz.profile.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.permissions.RxPermissions;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<Fragment> fragmentProvider;

  /**
   * RxSchedulers and Toaster each have a factory in this package built from a Context. Which
   * bindings feed these two providers is decided by the component.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Toaster> toasterProvider;

  public ProfileModule_Companion_ProvideRxPermissionsFactory(Provider<Fragment> fragmentProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Toaster> toasterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public RxPermissions get() {
    // The three providers are read left to right on every call, and nothing is kept between calls.
    return provideRxPermissions(fragmentProvider.get(), schedulersProvider.get(), toasterProvider.get());
  }

  public static ProfileModule_Companion_ProvideRxPermissionsFactory create(
      Provider<Fragment> fragmentProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Toaster> toasterProvider) {
    return new ProfileModule_Companion_ProvideRxPermissionsFactory(fragmentProvider, schedulersProvider, toasterProvider);
  }

  public static RxPermissions provideRxPermissions(Fragment fragment, RxSchedulers schedulers,
      Toaster toaster) {
    // Throws NullPointerException if the module returns null for these arguments.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideRxPermissions(fragment, schedulers, toaster));
  }
}
