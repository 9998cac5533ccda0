/*
 * Supplies the episode progress database for injection by delegating to the module's companion,
 * which builds it from an injected Android context.
 */
package net.solbeno.episodeprogress.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EpisodeProgressModule_Companion_ProvideEpisodeProgressDatabaseFactory implements Factory<EpisodeProgressDatabase> {
  private final Provider<Context> contextProvider;

  public EpisodeProgressModule_Companion_ProvideEpisodeProgressDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeProgressDatabase get() {
    // Nothing is cached here: each call fetches the context and asks the companion again for a
    // database.
    return provideEpisodeProgressDatabase(contextProvider.get());
  }

  public static EpisodeProgressModule_Companion_ProvideEpisodeProgressDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeProgressModule_Companion_ProvideEpisodeProgressDatabaseFactory(contextProvider);
  }

  public static EpisodeProgressDatabase provideEpisodeProgressDatabase(Context context) {
    // A null result from the companion fails fast here instead of being injected.
    return Preconditions.checkNotNullFromProvides(EpisodeProgressModule.Companion.provideEpisodeProgressDatabase(context));
  }
}
