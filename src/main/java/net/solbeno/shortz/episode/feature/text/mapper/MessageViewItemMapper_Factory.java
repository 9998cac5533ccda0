/*
 * Supplies dependency-free MessageViewItemMapper objects: create() returns one shared factory,
 * while each get() builds a fresh mapper through newInstance().
 */
package net.solbeno.shortz.episode.feature.text.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageViewItemMapper_Factory implements Factory<MessageViewItemMapper> {
  @Override
  public MessageViewItemMapper get() {
    return newInstance();
  }

  public static MessageViewItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageViewItemMapper newInstance() {
    return new MessageViewItemMapper();
  }

  /**
   * The shared factory is built only when create() first reads INSTANCE, and the JVM initializes
   * this class once.
   */
  private static final class InstanceHolder {
    private static final MessageViewItemMapper_Factory INSTANCE = new MessageViewItemMapper_Factory();
  }
}
