/*
 * Supplies StoryViewItemMapper instances, which need no dependencies. Every create() call returns
 * the one shared factory from InstanceHolder, while get() still builds a new mapper each time.
 */
package net.solbeno.shortz.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StoryViewItemMapper_Factory implements Factory<StoryViewItemMapper> {
  @Override
  public StoryViewItemMapper get() {
    return newInstance();
  }

  public static StoryViewItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryViewItemMapper newInstance() {
    return new StoryViewItemMapper();
  }

  /**
   * The holder class delays creating the single factory until create() first touches it. JVM class
   * initialization makes that lazy setup happen exactly once across threads.
   */
  private static final class InstanceHolder {
    private static final StoryViewItemMapper_Factory INSTANCE = new StoryViewItemMapper_Factory();
  }
}
