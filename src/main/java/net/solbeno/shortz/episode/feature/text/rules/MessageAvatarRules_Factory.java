/*
 * Yields MessageAvatarRules objects with no inputs; create() exposes one shared factory, and each
 * get() routes through newInstance() to construct a new rules object.
 */
package net.solbeno.shortz.episode.feature.text.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageAvatarRules_Factory implements Factory<MessageAvatarRules> {
  @Override
  public MessageAvatarRules get() {
    return newInstance();
  }

  public static MessageAvatarRules_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageAvatarRules newInstance() {
    return new MessageAvatarRules();
  }

  /**
   * Deferred holder: INSTANCE is built only when create() first accesses it.
   */
  private static final class InstanceHolder {
    private static final MessageAvatarRules_Factory INSTANCE = new MessageAvatarRules_Factory();
  }
}
