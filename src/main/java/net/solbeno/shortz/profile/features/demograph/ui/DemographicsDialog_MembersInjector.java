/*
 * Assigns a ViewModelProvider.Factory to the vmFactory field of a DemographicsDialog that already
 * exists. injectMembers asks the stored provider for a factory and passes it to the static
 * injectVmFactory, which sets the field by plain assignment. Unlike the age and gender fragment
 * injectors, this field's type is the AndroidX ViewModelProvider.Factory, not ViewModelFactory.
 */
package net.solbeno.shortz.profile.features.demograph.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemographicsDialog_MembersInjector implements MembersInjector<DemographicsDialog> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public DemographicsDialog_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<DemographicsDialog> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new DemographicsDialog_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(DemographicsDialog instance) {
    // The provider is asked once per injection. If it is unscoped, repeated injections can hand
    // the dialog different factory objects.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog.vmFactory")
  public static void injectVmFactory(DemographicsDialog instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
