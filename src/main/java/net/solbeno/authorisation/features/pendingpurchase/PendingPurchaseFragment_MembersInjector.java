/*
 * Fills four dependency fields of a PendingPurchaseFragment after the fragment has been
 * constructed. The constructor or create keeps one Provider per field, and nothing is resolved at
 * that point. injectMembers then asks each Provider for a value and hands it to the matching
 * static inject method, which writes it straight into the fragment's field. The static methods can
 * also be called on their own to set a single field.
 */
package net.solbeno.authorisation.features.pendingpurchase;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class PendingPurchaseFragment_MembersInjector implements MembersInjector<PendingPurchaseFragment> {
  /**
   * Held as a Provider rather than a resolved factory, so the lookup happens on every
   * injectMembers call instead of once at construction.
   */
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public PendingPurchaseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Toaster> toasterProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.toasterProvider = toasterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<PendingPurchaseFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Toaster> toasterProvider,
      Provider<BuildInfo> buildInfoProvider) {
    // Only wraps the constructor; each call returns a separate injector that reuses the Providers
    // it was given.
    return new PendingPurchaseFragment_MembersInjector(vmFactoryProvider, schedulersProvider, toasterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(PendingPurchaseFragment instance) {
    // Fields are resolved and assigned in the order vmFactory, schedulers, toaster, buildInfo.
    // With a null instance, vmFactoryProvider.get() still runs before the first field write throws
    // a NullPointerException.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path, which ties this setter to
   * PendingPurchaseFragment.vmFactory.
   */
  @InjectedFieldSignature("net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment.vmFactory")
  public static void injectVmFactory(PendingPurchaseFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // This is a direct field write with no null check, so the field must be reachable from this
    // package and a null from the Provider is stored as is.
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment.schedulers")
  public static void injectSchedulers(PendingPurchaseFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment.toaster")
  public static void injectToaster(PendingPurchaseFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment.buildInfo")
  public static void injectBuildInfo(PendingPurchaseFragment instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
