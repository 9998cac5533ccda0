/*
 * Supplies LandingInMemoryCache objects. create always hands out one shared factory, held in a
 * nested class so it is built only when create is first called. get builds a new cache on every
 * call.
 */
package net.solbeno.shortz.core.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LandingInMemoryCache_Factory implements Factory<LandingInMemoryCache> {
  @Override
  public LandingInMemoryCache get() {
    return newInstance();
  }

  public static LandingInMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LandingInMemoryCache newInstance() {
    return new LandingInMemoryCache();
  }

  private static final class InstanceHolder {
    private static final LandingInMemoryCache_Factory INSTANCE = new LandingInMemoryCache_Factory();
  }
}
