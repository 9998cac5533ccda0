/*
 * Provides the gender NavRoute from NavGraphModule.INSTANCE through a stateless factory that
 * create() shares, with null results rejected by checkNotNullFromProvides.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideGenderFactory implements Factory<NavRoute> {
  /**
   * Calls the module on every request, so any reuse of one route object comes from the module, not
   * from this factory.
   */
  @Override
  public NavRoute get() {
    return provideGender();
  }

  public static NavGraphModule_ProvideGenderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideGender() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideGender());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideGenderFactory INSTANCE = new NavGraphModule_ProvideGenderFactory();
  }
}
