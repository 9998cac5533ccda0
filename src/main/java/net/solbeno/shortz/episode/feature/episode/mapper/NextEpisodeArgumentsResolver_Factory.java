/*
 * Hands out NextEpisodeArgumentsResolver objects for dependency injection. create() returns the
 * same factory every time, while get() and newInstance() construct a new resolver on every call.
 */
package net.solbeno.shortz.episode.feature.episode.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NextEpisodeArgumentsResolver_Factory implements Factory<NextEpisodeArgumentsResolver> {
  @Override
  public NextEpisodeArgumentsResolver get() {
    return newInstance();
  }

  public static NextEpisodeArgumentsResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextEpisodeArgumentsResolver newInstance() {
    return new NextEpisodeArgumentsResolver();
  }

  // This class is loaded only when create() first reads INSTANCE, so the factory is built lazily
  // and only once.
  private static final class InstanceHolder {
    private static final NextEpisodeArgumentsResolver_Factory INSTANCE = new NextEpisodeArgumentsResolver_Factory();
  }
}
