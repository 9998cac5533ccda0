/*
 * Each get() supplies the NavRoute returned by
 * NavGraphModule.INSTANCE.provideAuthorisationDialog(). A null result is turned into an exception
 * by checkNotNullFromProvides.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideAuthorisationDialogFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideAuthorisationDialog();
  }

  public static NavGraphModule_ProvideAuthorisationDialogFactory create() {
    // Every call returns the same object, held in InstanceHolder, which works because the factory
    // keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideAuthorisationDialog() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideAuthorisationDialog());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideAuthorisationDialogFactory INSTANCE = new NavGraphModule_ProvideAuthorisationDialogFactory();
  }
}
