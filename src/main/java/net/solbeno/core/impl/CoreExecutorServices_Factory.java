/*
 * Supplies CoreExecutorServices objects, which need no dependencies, so the factory holds no state
 * and one shared factory serves every create() call.
 */
package net.solbeno.core.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoreExecutorServices_Factory implements Factory<CoreExecutorServices> {
  @Override
  public CoreExecutorServices get() {
    return newInstance();
  }

  public static CoreExecutorServices_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreExecutorServices newInstance() {
    return new CoreExecutorServices();
  }

  /**
   * The holder class is loaded on first use, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CoreExecutorServices_Factory INSTANCE = new CoreExecutorServices_Factory();
  }
}
