/*
 * Builds a StoryViewModel for Dagger from eleven dependencies: episode progress, episode and core
 * data repositories, subscription and network APIs, three interactors, a rewarded ad controller, a
 * view item mapper and Rx schedulers. The constructor and create only store one provider per
 * dependency. get() resolves all eleven and hands them to newInstance, which calls the
 * StoryViewModel constructor. newInstance can also be called directly with values already in hand,
 * because it needs no providers.
 */
package net.solbeno.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.network.api.NetworkApi;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper;
import net.solbeno.story.button.StoryContinueButtonsInteractor;
import net.solbeno.story.episodes.interactor.EpisodeListInteractor;
import net.solbeno.story.episodes.interactor.EpisodesExpandedStateInteractor;
import net.solbeno.subscription.SubscriptionApi;

/**
 * Holds no StoryViewModel itself, so every get() yields a new object from the new expression in
 * newInstance.
 */
@DaggerGenerated
public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  /**
   * There is one field per constructor input. The providers are queried only inside get(), never
   * when the factory is built.
   */
  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<CoreDataRepository> coreDataRepositoryProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<EpisodeListInteractor> episodeListInteractorProvider;

  private final Provider<EpisodesExpandedStateInteractor> episodesExpandedInteractorProvider;

  private final Provider<StoryContinueButtonsInteractor> continueButtonsInteractorProvider;

  private final Provider<RewardedAdController> rewardedAdControllerProvider;

  private final Provider<StoryViewItemMapper> storyViewItemMapperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Parameter order mirrors newInstance and the StoryViewModel constructor. Nothing is resolved
   * here, so a dependency that cannot be built fails only when get() runs.
   */
  public StoryViewModel_Factory(Provider<EpisodeProgress> episodeProgressProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<EpisodeListInteractor> episodeListInteractorProvider,
      Provider<EpisodesExpandedStateInteractor> episodesExpandedInteractorProvider,
      Provider<StoryContinueButtonsInteractor> continueButtonsInteractorProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<StoryViewItemMapper> storyViewItemMapperProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.episodeProgressProvider = episodeProgressProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.coreDataRepositoryProvider = coreDataRepositoryProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.networkApiProvider = networkApiProvider;
    this.episodeListInteractorProvider = episodeListInteractorProvider;
    this.episodesExpandedInteractorProvider = episodesExpandedInteractorProvider;
    this.continueButtonsInteractorProvider = continueButtonsInteractorProvider;
    this.rewardedAdControllerProvider = rewardedAdControllerProvider;
    this.storyViewItemMapperProvider = storyViewItemMapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StoryViewModel get() {
    // Resolves the providers left to right, from episode progress to schedulers, once each per
    // call. If any provider throws, the later providers are not queried and no view model is
    // built.
    return newInstance(episodeProgressProvider.get(), episodeRepositoryProvider.get(), coreDataRepositoryProvider.get(), subscriptionApiProvider.get(), networkApiProvider.get(), episodeListInteractorProvider.get(), episodesExpandedInteractorProvider.get(), continueButtonsInteractorProvider.get(), rewardedAdControllerProvider.get(), storyViewItemMapperProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static StoryViewModel_Factory create(
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<EpisodeListInteractor> episodeListInteractorProvider,
      Provider<EpisodesExpandedStateInteractor> episodesExpandedInteractorProvider,
      Provider<StoryContinueButtonsInteractor> continueButtonsInteractorProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<StoryViewItemMapper> storyViewItemMapperProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new StoryViewModel_Factory(episodeProgressProvider, episodeRepositoryProvider, coreDataRepositoryProvider, subscriptionApiProvider, networkApiProvider, episodeListInteractorProvider, episodesExpandedInteractorProvider, continueButtonsInteractorProvider, rewardedAdControllerProvider, storyViewItemMapperProvider, schedulersProvider);
  }

  /**
   * Takes already-resolved values, so it can build a StoryViewModel without any providers. The
   * arguments go to the constructor unchanged and in the same order.
   */
  public static StoryViewModel newInstance(EpisodeProgress episodeProgress,
      EpisodeRepository episodeRepository, CoreDataRepository coreDataRepository,
      SubscriptionApi subscriptionApi, NetworkApi networkApi,
      EpisodeListInteractor episodeListInteractor,
      EpisodesExpandedStateInteractor episodesExpandedInteractor,
      StoryContinueButtonsInteractor continueButtonsInteractor,
      RewardedAdController rewardedAdController, StoryViewItemMapper storyViewItemMapper,
      RxSchedulers schedulers) {
    // The new expression gives a fresh StoryViewModel on every call, however the inputs were
    // obtained.
    return new StoryViewModel(episodeProgress, episodeRepository, coreDataRepository, subscriptionApi, networkApi, episodeListInteractor, episodesExpandedInteractor, continueButtonsInteractor, rewardedAdController, storyViewItemMapper, schedulers);
  }
}
