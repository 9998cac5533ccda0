/*
 * Supplies new StorySearchViewItemMapper objects, built with no arguments, from one shared factory
 * that create() returns every time.
 */
package net.solbeno.shortz.search.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StorySearchViewItemMapper_Factory implements Factory<StorySearchViewItemMapper> {
  @Override
  public StorySearchViewItemMapper get() {
    return newInstance();
  }

  public static StorySearchViewItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorySearchViewItemMapper newInstance() {
    return new StorySearchViewItemMapper();
  }

  /**
   * Loaded on the first create() call; JVM class initialization runs once, so INSTANCE is built
   * exactly once without locking.
   */
  private static final class InstanceHolder {
    private static final StorySearchViewItemMapper_Factory INSTANCE = new StorySearchViewItemMapper_Factory();
  }
}
