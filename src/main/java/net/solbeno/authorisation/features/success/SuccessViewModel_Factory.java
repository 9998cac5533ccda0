/*
 * Creates a SuccessViewModel from a single Authorisation, taken from the stored Provider at each
 * get() call or passed straight to newInstance.
 */
package net.solbeno.authorisation.features.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.Authorisation;

@DaggerGenerated
public final class SuccessViewModel_Factory implements Factory<SuccessViewModel> {
  private final Provider<Authorisation> authorisationProvider;

  public SuccessViewModel_Factory(Provider<Authorisation> authorisationProvider) {
    this.authorisationProvider = authorisationProvider;
  }

  @Override
  public SuccessViewModel get() {
    // A new view model is built on every call, with a fresh get() on the Provider.
    return newInstance(authorisationProvider.get());
  }

  public static SuccessViewModel_Factory create(Provider<Authorisation> authorisationProvider) {
    return new SuccessViewModel_Factory(authorisationProvider);
  }

  public static SuccessViewModel newInstance(Authorisation authorisation) {
    return new SuccessViewModel(authorisation);
  }
}
