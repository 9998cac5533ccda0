/*
 * Supplies ConsumptionControllerStatesMapper, which takes no constructor arguments. The factory
 * therefore holds no state, and one shared factory serves every caller.
 */
package net.solbeno.shortz.episode.feature.controller.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConsumptionControllerStatesMapper_Factory implements Factory<ConsumptionControllerStatesMapper> {
  @Override
  public ConsumptionControllerStatesMapper get() {
    return newInstance();
  }

  public static ConsumptionControllerStatesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsumptionControllerStatesMapper newInstance() {
    return new ConsumptionControllerStatesMapper();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE.
   * Because JVM class initialization runs once, every create() call returns the same object.
   */
  private static final class InstanceHolder {
    private static final ConsumptionControllerStatesMapper_Factory INSTANCE = new ConsumptionControllerStatesMapper_Factory();
  }
}
