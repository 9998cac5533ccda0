/*
 * Hands out MessageActionTypeRules objects with no dependencies; the factory itself is a lazily
 * built singleton reached via create(), and each get() returns a newly constructed rules object.
 */
package net.solbeno.shortz.episode.feature.text.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageActionTypeRules_Factory implements Factory<MessageActionTypeRules> {
  @Override
  public MessageActionTypeRules get() {
    return newInstance();
  }

  public static MessageActionTypeRules_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageActionTypeRules newInstance() {
    return new MessageActionTypeRules();
  }

  /**
   * The JVM initializes this holder once, so every create() call returns this same factory.
   */
  private static final class InstanceHolder {
    private static final MessageActionTypeRules_Factory INSTANCE = new MessageActionTypeRules_Factory();
  }
}
