/*
 * TopActivityProvider takes no dependencies, so every create() returns the one factory held by
 * InstanceHolder, while get() builds a fresh provider on each call.
 */
package net.solbeno.shortz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopActivityProvider_Factory implements Factory<TopActivityProvider> {
  @Override
  public TopActivityProvider get() {
    return newInstance();
  }

  public static TopActivityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopActivityProvider newInstance() {
    return new TopActivityProvider();
  }

  // The holder class is initialized on first access to INSTANCE, so the shared factory is built
  // lazily.
  private static final class InstanceHolder {
    private static final TopActivityProvider_Factory INSTANCE = new TopActivityProvider_Factory();
  }
}
