/*
 * Supplies RamOnboardingRepository objects. create() always returns the one shared factory, while
 * get() and newInstance() build a new repository on every call.
 */
package net.solbeno.onboarding.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RamOnboardingRepository_Factory implements Factory<RamOnboardingRepository> {
  @Override
  public RamOnboardingRepository get() {
    return newInstance();
  }

  public static RamOnboardingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RamOnboardingRepository newInstance() {
    return new RamOnboardingRepository();
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RamOnboardingRepository_Factory INSTANCE = new RamOnboardingRepository_Factory();
  }
}
