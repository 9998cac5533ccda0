/*
 * Supplies AuthorisationDialogStateViewModel objects, which take no dependencies, so get() just
 * calls newInstance and one shared factory answers every create() call.
 */
package net.solbeno.authorisation.features.authorisation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AuthorisationDialogStateViewModel_Factory implements Factory<AuthorisationDialogStateViewModel> {
  @Override
  public AuthorisationDialogStateViewModel get() {
    return newInstance();
  }

  public static AuthorisationDialogStateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorisationDialogStateViewModel newInstance() {
    return new AuthorisationDialogStateViewModel();
  }

  /**
   * The holder class is initialised the first time create() reads INSTANCE, so the shared factory
   * is made lazily and only once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final AuthorisationDialogStateViewModel_Factory INSTANCE = new AuthorisationDialogStateViewModel_Factory();
  }
}
