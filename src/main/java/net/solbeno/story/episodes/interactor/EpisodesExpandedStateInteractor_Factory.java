/*
 * Creates EpisodesExpandedStateInteractor instances whose only dependency, an RxSchedulers, is
 * read from the provider on each get. create is the entry point for wiring code, and newInstance
 * is the direct construction path that get uses.
 */
package net.solbeno.story.episodes.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesExpandedStateInteractor_Factory implements Factory<EpisodesExpandedStateInteractor> {
  private final Provider<RxSchedulers> schedulersProvider;

  public EpisodesExpandedStateInteractor_Factory(Provider<RxSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EpisodesExpandedStateInteractor get() {
    // Nothing is cached here, so two calls build two separate interactors.
    return newInstance(schedulersProvider.get());
  }

  public static EpisodesExpandedStateInteractor_Factory create(
      Provider<RxSchedulers> schedulersProvider) {
    return new EpisodesExpandedStateInteractor_Factory(schedulersProvider);
  }

  public static EpisodesExpandedStateInteractor newInstance(RxSchedulers schedulers) {
    return new EpisodesExpandedStateInteractor(schedulers);
  }
}
