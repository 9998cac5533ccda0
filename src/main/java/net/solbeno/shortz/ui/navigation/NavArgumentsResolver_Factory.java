/*
 * Supplies NavArgumentsResolver objects for injection: create returns one shared stateless
 * factory, and each get builds a new resolver with its no-argument constructor.
 */
package net.solbeno.shortz.ui.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavArgumentsResolver_Factory implements Factory<NavArgumentsResolver> {
  @Override
  public NavArgumentsResolver get() {
    return newInstance();
  }

  public static NavArgumentsResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavArgumentsResolver newInstance() {
    return new NavArgumentsResolver();
  }

  // The JVM initializes this nested class only on the first create call, so the shared factory is
  // built lazily and only once.
  private static final class InstanceHolder {
    private static final NavArgumentsResolver_Factory INSTANCE = new NavArgumentsResolver_Factory();
  }
}
