/*
 * Hands out EpisodeControllerIdleStateResolver objects for dependency injection. One shared
 * factory object exists, and each get() call builds a fresh resolver through the no-argument
 * constructor, so this factory never reuses a resolver.
 */
package net.solbeno.shortz.episode.feature.episode.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeControllerIdleStateResolver_Factory implements Factory<EpisodeControllerIdleStateResolver> {
  @Override
  public EpisodeControllerIdleStateResolver get() {
    return newInstance();
  }

  public static EpisodeControllerIdleStateResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeControllerIdleStateResolver newInstance() {
    return new EpisodeControllerIdleStateResolver();
  }

  // JVM class initialization creates INSTANCE once, when create() first reads it.
  private static final class InstanceHolder {
    private static final EpisodeControllerIdleStateResolver_Factory INSTANCE = new EpisodeControllerIdleStateResolver_Factory();
  }
}
