/*
 * Supplies RankingStatesMapper instances, which need no dependencies; create returns one shared
 * factory held in a holder class that the JVM initialises on first access, while get builds a new
 * mapper on every call.
 */
package net.solbeno.shortz.ranking.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RankingStatesMapper_Factory implements Factory<RankingStatesMapper> {
  @Override
  public RankingStatesMapper get() {
    return newInstance();
  }

  public static RankingStatesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RankingStatesMapper newInstance() {
    return new RankingStatesMapper();
  }

  private static final class InstanceHolder {
    private static final RankingStatesMapper_Factory INSTANCE = new RankingStatesMapper_Factory();
  }
}
