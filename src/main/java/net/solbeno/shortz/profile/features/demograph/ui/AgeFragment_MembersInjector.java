/*
 * Fills the vmFactory field of an AgeFragment that already exists with a ViewModelFactory.
 * injectMembers fetches a factory from the stored provider and delegates to the static
 * injectVmFactory, which writes the field by direct assignment. For that assignment to compile
 * from this class, the field cannot be private.
 */
package net.solbeno.shortz.profile.features.demograph.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgeFragment_MembersInjector implements MembersInjector<AgeFragment> {
  private final Provider<ViewModelFactory> vmFactoryProvider;

  public AgeFragment_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AgeFragment> create(Provider<ViewModelFactory> vmFactoryProvider) {
    return new AgeFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AgeFragment instance) {
    // The fragment's vmFactory stays unset until this runs, so any fragment code that reads it has
    // to run after injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.demograph.ui.AgeFragment.vmFactory")
  public static void injectVmFactory(AgeFragment instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
