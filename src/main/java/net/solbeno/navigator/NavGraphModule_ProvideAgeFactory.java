/*
 * Supplies the NavRoute from NavGraphModule.INSTANCE.provideAge(), which checkNotNullFromProvides
 * refuses to accept as null. The factory has no state, so create always returns one shared object.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideAgeFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideAge();
  }

  public static NavGraphModule_ProvideAgeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavRoute provideAge() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideAge());
  }

  private static final class InstanceHolder {
    /**
     * Keeping the instance in a nested holder class means it is built only when create is first
     * called.
     */
    private static final NavGraphModule_ProvideAgeFactory INSTANCE = new NavGraphModule_ProvideAgeFactory();
  }
}
