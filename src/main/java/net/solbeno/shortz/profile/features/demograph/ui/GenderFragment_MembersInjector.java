/*
 * Injects a ViewModelFactory into the vmFactory field of a GenderFragment after the fragment
 * exists. injectMembers reads the stored provider and calls the static injectVmFactory, which
 * assigns the field. The flow mirrors AgeFragment_MembersInjector and uses the same
 * ViewModelFactory type.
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
public final class GenderFragment_MembersInjector implements MembersInjector<GenderFragment> {
  private final Provider<ViewModelFactory> vmFactoryProvider;

  public GenderFragment_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<GenderFragment> create(
      Provider<ViewModelFactory> vmFactoryProvider) {
    return new GenderFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(GenderFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  // The annotation's string spells out the package, class and field that this method writes. If
  // the field is renamed or moved, the string no longer matches.
  @InjectedFieldSignature("net.solbeno.shortz.profile.features.demograph.ui.GenderFragment.vmFactory")
  public static void injectVmFactory(GenderFragment instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
