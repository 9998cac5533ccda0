/*
 * Builds MessageTailAlignmentRules objects that need no dependencies; create() returns a single
 * factory held lazily, and every get() call constructs a new rules instance through newInstance().
 */
package net.solbeno.shortz.episode.feature.text.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageTailAlignmentRules_Factory implements Factory<MessageTailAlignmentRules> {
  @Override
  public MessageTailAlignmentRules get() {
    return newInstance();
  }

  public static MessageTailAlignmentRules_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageTailAlignmentRules newInstance() {
    return new MessageTailAlignmentRules();
  }

  /**
   * Holding INSTANCE here postpones creating the factory until create() first needs it, and the
   * JVM runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final MessageTailAlignmentRules_Factory INSTANCE = new MessageTailAlignmentRules_Factory();
  }
}
