/*
 * Supplies StorySearchInMemoryCache objects, which need no dependencies. create returns a single
 * factory kept in a holder class that loads on first use. get constructs a new cache on every
 * call, so nothing here keeps one cache across calls.
 */
package net.solbeno.shortz.core.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StorySearchInMemoryCache_Factory implements Factory<StorySearchInMemoryCache> {
  @Override
  public StorySearchInMemoryCache get() {
    return newInstance();
  }

  public static StorySearchInMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorySearchInMemoryCache newInstance() {
    return new StorySearchInMemoryCache();
  }

  private static final class InstanceHolder {
    private static final StorySearchInMemoryCache_Factory INSTANCE = new StorySearchInMemoryCache_Factory();
  }
}
