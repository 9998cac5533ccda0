/*
 * Builds LandingViewModel instances from ten dependencies, among them schedulers, the landing,
 * episode and interests repositories, a network API and a progress-based recommender. The factory
 * keeps one provider for each dependency. Its get pulls a value from every provider and passes all
 * ten to newInstance, which calls the view model's constructor. The constructor and create take
 * the same providers in the same order. When the values are already at hand, newInstance can be
 * used alone.
 */
package net.solbeno.shortz.landing.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender;
import net.solbeno.network.api.NetworkApi;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;
import net.solbeno.shortz.core.data.repository.InterestsRepository;
import net.solbeno.shortz.core.data.repository.LandingRepository;
import net.solbeno.shortz.ui.mapper.ModuleViewItemMapper;
import net.solbeno.shortz.ui.navigation.NavArgumentsResolver;
import net.solbeno.ui.core.util.DeeplinkOpener;

@DaggerGenerated
public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  /**
   * The ten provider fields are final and set once in the constructor; their order here matches
   * the argument order of newInstance and of the view model's constructor.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<InterestsRepository> interestsRepositoryProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<ModuleViewItemMapper> moduleViewItemMapperProvider;

  private final Provider<NavArgumentsResolver> navArgsResolverProvider;

  private final Provider<DeeplinkOpener> deeplinkOpenerProvider;

  private final Provider<ProgressBasedRecommender> recommenderProvider;

  /**
   * Only stores the references and asks no provider, so a dependency that cannot be supplied shows
   * up only on the first call to get.
   */
  public LandingViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<NetworkApi> networkApiProvider, Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ModuleViewItemMapper> moduleViewItemMapperProvider,
      Provider<NavArgumentsResolver> navArgsResolverProvider,
      Provider<DeeplinkOpener> deeplinkOpenerProvider,
      Provider<ProgressBasedRecommender> recommenderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.interestsRepositoryProvider = interestsRepositoryProvider;
    this.networkApiProvider = networkApiProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.moduleViewItemMapperProvider = moduleViewItemMapperProvider;
    this.navArgsResolverProvider = navArgsResolverProvider;
    this.deeplinkOpenerProvider = deeplinkOpenerProvider;
    this.recommenderProvider = recommenderProvider;
  }

  @Override
  public LandingViewModel get() {
    // Every call asks all ten providers in turn, left to right, and returns a new
    // LandingViewModel. Nothing is kept between calls, so two calls give two view models. If one
    // provider throws, the ones after it are not asked and no view model is built.
    return newInstance(schedulersProvider.get(), landingRepositoryProvider.get(), episodeRepositoryProvider.get(), interestsRepositoryProvider.get(), networkApiProvider.get(), episodeProgressProvider.get(), moduleViewItemMapperProvider.get(), navArgsResolverProvider.get(), deeplinkOpenerProvider.get(), recommenderProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers in a new factory; like the constructor, it
   * calls none of them.
   */
  public static LandingViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<InterestsRepository> interestsRepositoryProvider,
      Provider<NetworkApi> networkApiProvider, Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ModuleViewItemMapper> moduleViewItemMapperProvider,
      Provider<NavArgumentsResolver> navArgsResolverProvider,
      Provider<DeeplinkOpener> deeplinkOpenerProvider,
      Provider<ProgressBasedRecommender> recommenderProvider) {
    return new LandingViewModel_Factory(schedulersProvider, landingRepositoryProvider, episodeRepositoryProvider, interestsRepositoryProvider, networkApiProvider, episodeProgressProvider, moduleViewItemMapperProvider, navArgsResolverProvider, deeplinkOpenerProvider, recommenderProvider);
  }

  /**
   * Builds the view model straight from ready values, without the providers; get goes through here
   * too, so both paths construct it the same way.
   */
  public static LandingViewModel newInstance(RxSchedulers schedulers,
      LandingRepository landingRepository, EpisodeRepository episodeRepository,
      InterestsRepository interestsRepository, NetworkApi networkApi,
      EpisodeProgress episodeProgress, ModuleViewItemMapper moduleViewItemMapper,
      NavArgumentsResolver navArgsResolver, DeeplinkOpener deeplinkOpener,
      ProgressBasedRecommender recommender) {
    return new LandingViewModel(schedulers, landingRepository, episodeRepository, interestsRepository, networkApi, episodeProgress, moduleViewItemMapper, navArgsResolver, deeplinkOpener, recommender);
  }
}
