/*
 * Supplies the episode repository for injection by asking the lookup module to build it from an
 * injected Android context.
 */
package net.solbeno.episodeprogress.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.EpisodeRepository;

@DaggerGenerated
public final class EpisodeProgressLookupModule_ProvideEpisodeRepositoryFactory implements Factory<EpisodeRepository> {
  private final EpisodeProgressLookupModule module;

  private final Provider<Context> contextProvider;

  public EpisodeProgressLookupModule_ProvideEpisodeRepositoryFactory(
      EpisodeProgressLookupModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EpisodeRepository get() {
    // Resolves the context and asks the module again on every call; nothing is cached here, so
    // each get may return a new repository unless the module reuses one.
    return provideEpisodeRepository(module, contextProvider.get());
  }

  public static EpisodeProgressLookupModule_ProvideEpisodeRepositoryFactory create(
      EpisodeProgressLookupModule module, Provider<Context> contextProvider) {
    return new EpisodeProgressLookupModule_ProvideEpisodeRepositoryFactory(module, contextProvider);
  }

  public static EpisodeRepository provideEpisodeRepository(EpisodeProgressLookupModule instance,
      Context context) {
    // Throws if the module method returns null, so injected code never receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEpisodeRepository(context));
  }
}
