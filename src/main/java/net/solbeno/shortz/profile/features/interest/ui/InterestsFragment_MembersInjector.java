/*
 * Sets the view-model factory on an InterestsFragment after the fragment has been created.
 * injectMembers pulls a value from the stored Provider and passes it to injectVmFactory, which
 * callers can also invoke directly with a factory they already hold.
 */
package net.solbeno.shortz.profile.features.interest.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;

@DaggerGenerated
public final class InterestsFragment_MembersInjector implements MembersInjector<InterestsFragment> {
  private final Provider<ViewModelFactory> vmFactoryProvider;

  public InterestsFragment_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<InterestsFragment> create(
      Provider<ViewModelFactory> vmFactoryProvider) {
    return new InterestsFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(InterestsFragment instance) {
    // A fresh get() per injection means two fragments injected by the same injector each trigger
    // their own provider lookup.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.interest.ui.InterestsFragment.vmFactory")
  public static void injectVmFactory(InterestsFragment instance, ViewModelFactory vmFactory) {
    // The assignment touches the field with no setter, which relies on vmFactory being
    // non-private.
    instance.vmFactory = vmFactory;
  }
}
