/*
 * Supplies EpisodeConsumptionModeInteractor, which has no dependencies. A single stateless factory
 * object is shared by all callers.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EpisodeConsumptionModeInteractor_Factory implements Factory<EpisodeConsumptionModeInteractor> {
  @Override
  public EpisodeConsumptionModeInteractor get() {
    // Each call produces a new interactor; only the factory is shared.
    return newInstance();
  }

  public static EpisodeConsumptionModeInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeConsumptionModeInteractor newInstance() {
    return new EpisodeConsumptionModeInteractor();
  }

  /**
   * The holder is initialized once, on the first create(), which makes INSTANCE a lazily built
   * singleton.
   */
  private static final class InstanceHolder {
    private static final EpisodeConsumptionModeInteractor_Factory INSTANCE = new EpisodeConsumptionModeInteractor_Factory();
  }
}
