/*
 * Creates TextEpisodeEndMessageFactory objects, which take no constructor arguments; create()
 * always hands back the same factory instance, and get() and newInstance() each allocate a new
 * object.
 */
package net.solbeno.shortz.episode.feature.text.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TextEpisodeEndMessageFactory_Factory implements Factory<TextEpisodeEndMessageFactory> {
  @Override
  public TextEpisodeEndMessageFactory get() {
    return newInstance();
  }

  public static TextEpisodeEndMessageFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextEpisodeEndMessageFactory newInstance() {
    return new TextEpisodeEndMessageFactory();
  }

  /**
   * Because INSTANCE sits in its own holder, it is built on first use by create(), not when the
   * outer class loads.
   */
  private static final class InstanceHolder {
    private static final TextEpisodeEndMessageFactory_Factory INSTANCE = new TextEpisodeEndMessageFactory_Factory();
  }
}
