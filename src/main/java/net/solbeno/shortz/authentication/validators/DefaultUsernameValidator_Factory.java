/*
 * Builds DefaultUsernameValidator objects. The validator needs no dependencies, so create()
 * returns one shared, field-less factory.
 */
package net.solbeno.shortz.authentication.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DefaultUsernameValidator_Factory implements Factory<DefaultUsernameValidator> {
  @Override
  public DefaultUsernameValidator get() {
    // The factory is shared, but the validator it returns is not. Every call makes a new one.
    return newInstance();
  }

  public static DefaultUsernameValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultUsernameValidator newInstance() {
    return new DefaultUsernameValidator();
  }

  /**
   * The JVM initializes this holder class once, lazily, on create()'s first read of INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DefaultUsernameValidator_Factory INSTANCE = new DefaultUsernameValidator_Factory();
  }
}
