/*
 * Fills the injectable fields of an AuthorisationDialog that already exists rather than
 * constructing one. injectMembers reads the four providers and writes the view model factory,
 * authorisation, toaster and schedulers into the instance. Each static inject method sets one
 * field and can be called on its own, and create() wraps the providers into an injector. Because
 * these fields are assigned from another class, they cannot be private in AuthorisationDialog, and
 * this class leaves them untouched until injectMembers runs on that instance.
 */
package net.solbeno.authorisation.features.authorisation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.authorisation.Authorisation;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class AuthorisationDialog_MembersInjector implements MembersInjector<AuthorisationDialog> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Authorisation> authorisationProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AuthorisationDialog_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Authorisation> authorisationProvider, Provider<Toaster> toasterProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.authorisationProvider = authorisationProvider;
    this.toasterProvider = toasterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AuthorisationDialog> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Authorisation> authorisationProvider,
      Provider<Toaster> toasterProvider, Provider<RxSchedulers> schedulersProvider) {
    return new AuthorisationDialog_MembersInjector(vmFactoryProvider, authorisationProvider, toasterProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(AuthorisationDialog instance) {
    // Fields are set in this fixed order, with one provider call each. If a provider throws, the
    // earlier fields are already assigned and the later ones stay unset.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAuthorisation(instance, authorisationProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * The annotation names the field this method writes, which ties the static setter to
   * AuthorisationDialog.vmFactory.
   */
  @InjectedFieldSignature("net.solbeno.authorisation.features.authorisation.AuthorisationDialog.vmFactory")
  public static void injectVmFactory(AuthorisationDialog instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.authorisation.AuthorisationDialog.authorisation")
  public static void injectAuthorisation(AuthorisationDialog instance, Authorisation authorisation) {
    instance.authorisation = authorisation;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.authorisation.AuthorisationDialog.toaster")
  public static void injectToaster(AuthorisationDialog instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.authorisation.AuthorisationDialog.schedulers")
  public static void injectSchedulers(AuthorisationDialog instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
