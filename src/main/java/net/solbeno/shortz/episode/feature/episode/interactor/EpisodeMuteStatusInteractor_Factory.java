/*
 * Supplies EpisodeMuteStatusInteractor, which takes no arguments. One shared factory, created
 * lazily, serves every create() call.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EpisodeMuteStatusInteractor_Factory implements Factory<EpisodeMuteStatusInteractor> {
  @Override
  public EpisodeMuteStatusInteractor get() {
    // Builds a separate interactor every time; no instance is cached here.
    return newInstance();
  }

  public static EpisodeMuteStatusInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeMuteStatusInteractor newInstance() {
    return new EpisodeMuteStatusInteractor();
  }

  /**
   * INSTANCE is set up on the first access to this holder, and JVM class initialization never
   * repeats it.
   */
  private static final class InstanceHolder {
    private static final EpisodeMuteStatusInteractor_Factory INSTANCE = new EpisodeMuteStatusInteractor_Factory();
  }
}
