/*
 * Fills the vmFactory field of an InterestsDialog once the dialog object exists, taking the value
 * from a Provider kept since construction. injectMembers resolves the provider and hands the
 * result to the static injectVmFactory, which does the assignment.
 */
package net.solbeno.shortz.profile.features.interest.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;

@DaggerGenerated
public final class InterestsDialog_MembersInjector implements MembersInjector<InterestsDialog> {
  private final Provider<ViewModelFactory> vmFactoryProvider;

  public InterestsDialog_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<InterestsDialog> create(
      Provider<ViewModelFactory> vmFactoryProvider) {
    return new InterestsDialog_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(InterestsDialog instance) {
    // The provider is queried on every call, not once in the constructor, so each injected dialog
    // receives whatever the provider returns at that moment.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.interest.ui.InterestsDialog.vmFactory")
  public static void injectVmFactory(InterestsDialog instance, ViewModelFactory vmFactory) {
    // The field is written directly, so vmFactory must stay visible to this package; a private
    // field would stop this line compiling.
    instance.vmFactory = vmFactory;
  }
}
