/*
 * Supplies MessageReadTimeEstimator objects, which take no dependencies: create() returns one
 * shared factory, and get() and newInstance() both construct a new estimator on each call.
 */
package net.solbeno.shortz.episode.feature.chat.autoplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageReadTimeEstimator_Factory implements Factory<MessageReadTimeEstimator> {
  @Override
  public MessageReadTimeEstimator get() {
    return newInstance();
  }

  public static MessageReadTimeEstimator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageReadTimeEstimator newInstance() {
    return new MessageReadTimeEstimator();
  }

  /**
   * The JVM initializes this nested class only on first access, so the shared factory is created
   * lazily on the first create() call, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MessageReadTimeEstimator_Factory INSTANCE = new MessageReadTimeEstimator_Factory();
  }
}
