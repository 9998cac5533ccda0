/*
 * Injects two fields into a UsernameFragment: a view-model factory and a Toaster. Each field has
 * its own provider and its own static setter. injectMembers resolves the providers and calls the
 * two setters in turn, while the setters can also be used alone to assign a single field without
 * touching the other.
 */
package net.solbeno.shortz.profile.features.name.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class UsernameFragment_MembersInjector implements MembersInjector<UsernameFragment> {
  private final Provider<ViewModelFactory> vmFactoryProvider;

  private final Provider<Toaster> toasterProvider;

  public UsernameFragment_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider,
      Provider<Toaster> toasterProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<UsernameFragment> create(
      Provider<ViewModelFactory> vmFactoryProvider, Provider<Toaster> toasterProvider) {
    return new UsernameFragment_MembersInjector(vmFactoryProvider, toasterProvider);
  }

  @Override
  public void injectMembers(UsernameFragment instance) {
    // Fields are set in this order: vmFactory first, then toaster. If the toaster provider throws,
    // vmFactory is already assigned and toaster stays at its previous value.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectToaster(instance, toasterProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.name.ui.UsernameFragment.vmFactory")
  public static void injectVmFactory(UsernameFragment instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * The annotation records which fragment field this setter writes, and the body assigns it
   * directly.
   */
  @InjectedFieldSignature("net.solbeno.shortz.profile.features.name.ui.UsernameFragment.toaster")
  public static void injectToaster(UsernameFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }
}
