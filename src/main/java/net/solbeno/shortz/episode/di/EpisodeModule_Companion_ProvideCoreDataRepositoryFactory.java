/*
 * Provides a CoreDataRepository by feeding a Context from the stored provider into
 * EpisodeModule.Companion.provideCoreDataRepository.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.CoreDataRepository;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideCoreDataRepositoryFactory implements Factory<CoreDataRepository> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideCoreDataRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The factory holds no state besides the provider, so each get() repeats the module call;
   * whether the same repository comes back is up to the module method or an outer scope.
   */
  @Override
  public CoreDataRepository get() {
    return provideCoreDataRepository(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideCoreDataRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideCoreDataRepositoryFactory(contextProvider);
  }

  public static CoreDataRepository provideCoreDataRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideCoreDataRepository(context));
  }
}
