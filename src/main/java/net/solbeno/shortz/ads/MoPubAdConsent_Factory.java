/*
 * Supplies MoPubAdConsent objects through Dagger's Factory interface; with no dependencies,
 * create() returns one shared factory and get() calls the no-argument constructor.
 */
package net.solbeno.shortz.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MoPubAdConsent_Factory implements Factory<MoPubAdConsent> {
  @Override
  public MoPubAdConsent get() {
    return newInstance();
  }

  public static MoPubAdConsent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoPubAdConsent newInstance() {
    return new MoPubAdConsent();
  }

  /**
   * INSTANCE is created only when this holder class is first initialized, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final MoPubAdConsent_Factory INSTANCE = new MoPubAdConsent_Factory();
  }
}
