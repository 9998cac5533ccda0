/*
 * Builds EpisodeControllerStateInteractor from an idle-state resolver and an RxSchedulers value.
 * The constructor and create() store the two providers. get() resolves both and passes them to
 * newInstance, which calls the interactor's constructor with the resolver first and the schedulers
 * second.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.episode.feature.episode.mapper.EpisodeControllerIdleStateResolver;

@DaggerGenerated
public final class EpisodeControllerStateInteractor_Factory implements Factory<EpisodeControllerStateInteractor> {
  /**
   * The resolver is held behind a provider, so a new or shared resolver per interactor depends on
   * its binding rather than on this factory.
   */
  private final Provider<EpisodeControllerIdleStateResolver> idleStateResolverProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public EpisodeControllerStateInteractor_Factory(
      Provider<EpisodeControllerIdleStateResolver> idleStateResolverProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.idleStateResolverProvider = idleStateResolverProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EpisodeControllerStateInteractor get() {
    // The resolver is requested before schedulers. If the resolver provider throws, schedulers are
    // never requested.
    return newInstance(idleStateResolverProvider.get(), schedulersProvider.get());
  }

  public static EpisodeControllerStateInteractor_Factory create(
      Provider<EpisodeControllerIdleStateResolver> idleStateResolverProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new EpisodeControllerStateInteractor_Factory(idleStateResolverProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already has both collaborators construct the interactor without any
   * providers.
   */
  public static EpisodeControllerStateInteractor newInstance(
      EpisodeControllerIdleStateResolver idleStateResolver, RxSchedulers schedulers) {
    return new EpisodeControllerStateInteractor(idleStateResolver, schedulers);
  }
}
