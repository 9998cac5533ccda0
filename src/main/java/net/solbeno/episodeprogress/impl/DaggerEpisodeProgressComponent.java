/*
 * Supplies the episode progress component through a nested factory; the component takes no
 * arguments and holds no state, so every create call returns a new, independent instance.
 */
package net.solbeno.episodeprogress.impl;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerEpisodeProgressComponent implements EpisodeProgressComponent {
  private DaggerEpisodeProgressComponent() {

  }

  public static EpisodeProgressComponent.Factory factory() {
    return new Factory();
  }

  public static EpisodeProgressComponent create() {
    return new Factory().create();
  }

  private static final class Factory implements EpisodeProgressComponent.Factory {
    @Override
    public EpisodeProgressComponent create() {
      return new DaggerEpisodeProgressComponent();
    }
  }
}
