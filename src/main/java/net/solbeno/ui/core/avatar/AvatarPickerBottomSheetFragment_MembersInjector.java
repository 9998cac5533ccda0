/*
 * Sets the two injectable fields of an AvatarPickerBottomSheetFragment, its toaster and its
 * view-model factory, from providers handed in at construction. injectMembers pulls one value from
 * each provider per call and writes it through the static injectToaster and injectVmFactory
 * helpers. A component can also call those helpers directly with values it already holds, skipping
 * the providers.
 */
package net.solbeno.ui.core.avatar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarPickerBottomSheetFragment_MembersInjector implements MembersInjector<AvatarPickerBottomSheetFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public AvatarPickerBottomSheetFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.toasterProvider = toasterProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AvatarPickerBottomSheetFragment> create(
      Provider<Toaster> toasterProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new AvatarPickerBottomSheetFragment_MembersInjector(toasterProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AvatarPickerBottomSheetFragment instance) {
    // The toaster is written before the factory. Each call asks the providers again, so whether
    // fragments share an object depends on the provider.
    injectToaster(instance, toasterProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  // Assigns the field directly, so the fragment's field must be accessible from this package; the
  // annotation records which field is set.
  @InjectedFieldSignature("net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment.toaster")
  public static void injectToaster(AvatarPickerBottomSheetFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment.vmFactory")
  public static void injectVmFactory(AvatarPickerBottomSheetFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
