/*
 * Fills four dependency fields of a VerificationFragment once the fragment exists. Construction
 * only stores one Provider per field. injectMembers asks each Provider for a value and passes it
 * to the static setter for that field, which assigns it directly. Those setters also work on their
 * own for setting one field.
 */
package net.solbeno.authorisation.features.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  /**
   * Resolved only inside injectMembers, so each injection reads the Provider anew.
   */
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public VerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Toaster> toasterProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.toasterProvider = toasterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<VerificationFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Toaster> toasterProvider,
      Provider<BuildInfo> buildInfoProvider) {
    // Only wraps the constructor and resolves nothing.
    return new VerificationFragment_MembersInjector(vmFactoryProvider, schedulersProvider, toasterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    // The order is vmFactory, schedulers, toaster, buildInfo. If a Provider throws partway, the
    // fields assigned before it keep their new values and the later ones are untouched.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  /**
   * The annotation names the target field by its full path, VerificationFragment.vmFactory.
   */
  @InjectedFieldSignature("net.solbeno.authorisation.features.verification.VerificationFragment.vmFactory")
  public static void injectVmFactory(VerificationFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.verification.VerificationFragment.schedulers")
  public static void injectSchedulers(VerificationFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.verification.VerificationFragment.toaster")
  public static void injectToaster(VerificationFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.verification.VerificationFragment.buildInfo")
  public static void injectBuildInfo(VerificationFragment instance, BuildInfo buildInfo) {
    // This is a plain field write with no null check; the field has to be accessible from this
    // package.
    instance.buildInfo = buildInfo;
  }
}
