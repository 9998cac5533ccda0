/*
 * Hands out RandomAdViewIdGenerator objects through Dagger's Factory interface; with no
 * dependencies, create() returns one shared factory held in a lazily initialized holder class, and
 * each get() constructs a new generator.
 */
package net.solbeno.shortz.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RandomAdViewIdGenerator_Factory implements Factory<RandomAdViewIdGenerator> {
  @Override
  public RandomAdViewIdGenerator get() {
    return newInstance();
  }

  public static RandomAdViewIdGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomAdViewIdGenerator newInstance() {
    return new RandomAdViewIdGenerator();
  }

  private static final class InstanceHolder {
    private static final RandomAdViewIdGenerator_Factory INSTANCE = new RandomAdViewIdGenerator_Factory();
  }
}
