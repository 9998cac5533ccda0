/*
 * Provides the user-profile NavRoute by calling NavGraphModule.INSTANCE.provideUserProfile(). A
 * null result throws, and create() always returns the holder's shared factory.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.nav.api.NavRoute;

@DaggerGenerated
public final class NavGraphModule_ProvideUserProfileFactory implements Factory<NavRoute> {
  @Override
  public NavRoute get() {
    return provideUserProfile();
  }

  public static NavGraphModule_ProvideUserProfileFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Can be called directly without a factory instance; get() simply forwards here, so both paths
   * share the null check.
   */
  public static NavRoute provideUserProfile() {
    return Preconditions.checkNotNullFromProvides(NavGraphModule.INSTANCE.provideUserProfile());
  }

  private static final class InstanceHolder {
    private static final NavGraphModule_ProvideUserProfileFactory INSTANCE = new NavGraphModule_ProvideUserProfileFactory();
  }
}
