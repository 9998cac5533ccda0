/*
 * Builds DefaultPasswordValidator objects. The validator takes no dependencies, so one stateless
 * factory is shared through create().
 */
package net.solbeno.shortz.authentication.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DefaultPasswordValidator_Factory implements Factory<DefaultPasswordValidator> {
  @Override
  public DefaultPasswordValidator get() {
    // A new validator is made per call, and only the factory itself is a singleton.
    return newInstance();
  }

  public static DefaultPasswordValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultPasswordValidator newInstance() {
    return new DefaultPasswordValidator();
  }

  /**
   * The JVM initializes this holder class lazily, exactly once, when create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DefaultPasswordValidator_Factory INSTANCE = new DefaultPasswordValidator_Factory();
  }
}
