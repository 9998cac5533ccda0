/*
 * Builds and holds the object graph for the episode screens of one fragment. A factory takes a
 * Fragment, the constructor stores it and wires every Provider once in initialize, and the inject
 * methods then write dependencies into the episode fragments and dialogs. Context and the app-wide
 * services come from EpisodeModule companion providers fed by that fragment, so everything traces
 * back to the single fragment passed at creation. Providers wrapped in DoubleCheck or SingleCheck
 * keep one instance per component and are shared, while bare factories build a new object on each
 * get. ViewModels are reached only through a class-keyed map of providers given to one cached
 * ViewModelFactory, which the fragments receive.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.arch.core.ViewModelFactory_Factory;
import net.solbeno.authorisation.SubscriptionTokenInterceptor;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel;
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel_Factory;
import net.solbeno.authorisation.interactor.AuthorisationInteractor;
import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.media.api.AudioPlayer;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.network.api.interceptor.Interceptors;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.episode.feature.audio.interactor.AudioEpisodeLoggingInteractor;
import net.solbeno.shortz.episode.feature.audio.interactor.AudioEpisodeLoggingInteractor_Factory;
import net.solbeno.shortz.episode.feature.audio.interactor.ListeningProgressInteractor;
import net.solbeno.shortz.episode.feature.audio.interactor.ListeningProgressInteractor_Factory;
import net.solbeno.shortz.episode.feature.audio.logger.AudioEpisodeLogger;
import net.solbeno.shortz.episode.feature.audio.logger.AudioEpisodeLogger_Factory;
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment;
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment_MembersInjector;
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeViewModel;
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeViewModel_Factory;
import net.solbeno.shortz.episode.feature.chat.autoplay.MessageReadTimeEstimator;
import net.solbeno.shortz.episode.feature.chat.autoplay.MessageReadTimeEstimator_Factory;
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeLoggingInteractor;
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeLoggingInteractor_Factory;
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeMessagesInteractor;
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeMessagesInteractor_Factory;
import net.solbeno.shortz.episode.feature.chat.logger.ChatEpisodeLogger;
import net.solbeno.shortz.episode.feature.chat.logger.ChatEpisodeLogger_Factory;
import net.solbeno.shortz.episode.feature.chat.ui.ChatEpisodeFragment;
import net.solbeno.shortz.episode.feature.chat.ui.ChatEpisodeViewModel;
import net.solbeno.shortz.episode.feature.chat.ui.ChatEpisodeViewModel_Factory;
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerCommandsInteractor;
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerCommandsInteractor_Factory;
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerStatesSplittingInteractor;
import net.solbeno.shortz.episode.feature.controller.interactor.ConsumptionControllerStatesSplittingInteractor_Factory;
import net.solbeno.shortz.episode.feature.controller.mapper.ConsumptionControllerStatesMapper;
import net.solbeno.shortz.episode.feature.controller.mapper.ConsumptionControllerStatesMapper_Factory;
import net.solbeno.shortz.episode.feature.controller.selector.ConsumptionModeSelectorDialogFragment;
import net.solbeno.shortz.episode.feature.controller.selector.SelectorDialogFragment_MembersInjector;
import net.solbeno.shortz.episode.feature.controller.selector.SpeedSelectorDialogFragment;
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerFragment;
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerFragment_MembersInjector;
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerViewModel;
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerViewModel_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeConsumptionModeInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeConsumptionModeInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeControllerStateInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeControllerStateInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeMuteStatusInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeMuteStatusInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.NextEpisodeInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.NextEpisodeInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.SimilarStoriesInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.SimilarStoriesInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.interactor.UnlockStateInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.UnlockStateInteractor_Factory;
import net.solbeno.shortz.episode.feature.episode.mapper.EpisodeControllerIdleStateResolver;
import net.solbeno.shortz.episode.feature.episode.mapper.EpisodeControllerIdleStateResolver_Factory;
import net.solbeno.shortz.episode.feature.episode.mapper.NextEpisodeArgumentsResolver;
import net.solbeno.shortz.episode.feature.episode.mapper.NextEpisodeArgumentsResolver_Factory;
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment;
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment_MembersInjector;
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel;
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel_Factory;
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialog;
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialogLauncher;
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialogLauncher_Factory;
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialog_MembersInjector;
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeLoggingInteractor;
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeLoggingInteractor_Factory;
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeMessagesInteractor;
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeMessagesInteractor_Factory;
import net.solbeno.shortz.episode.feature.scroll.logger.ScrollEpisodeLogger;
import net.solbeno.shortz.episode.feature.scroll.logger.ScrollEpisodeLogger_Factory;
import net.solbeno.shortz.episode.feature.scroll.ui.ScrollEpisodeFragment;
import net.solbeno.shortz.episode.feature.scroll.ui.ScrollEpisodeViewModel;
import net.solbeno.shortz.episode.feature.scroll.ui.ScrollEpisodeViewModel_Factory;
import net.solbeno.shortz.episode.feature.text.interactor.ReadingProgressInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.ReadingProgressInteractor_Factory;
import net.solbeno.shortz.episode.feature.text.interactor.TextAutoPlayInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.TextAutoPlayInteractor_Factory;
import net.solbeno.shortz.episode.feature.text.interactor.TextControllerActionsInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.TextControllerActionsInteractor_Factory;
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeNarrationInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeNarrationInteractor_Factory;
import net.solbeno.shortz.episode.feature.text.logger.NarrationLogger;
import net.solbeno.shortz.episode.feature.text.logger.NarrationLogger_Factory;
import net.solbeno.shortz.episode.feature.text.mapper.MessageViewItemMapper_Factory;
import net.solbeno.shortz.episode.feature.text.mapper.TextControllerActionsMapper;
import net.solbeno.shortz.episode.feature.text.mapper.TextControllerActionsMapper_Factory;
import net.solbeno.shortz.episode.feature.text.mapper.TextEpisodeEndMessageFactory;
import net.solbeno.shortz.episode.feature.text.mapper.TextEpisodeEndMessageFactory_Factory;
import net.solbeno.shortz.episode.feature.text.rules.MessageActionTypeRules_Factory;
import net.solbeno.shortz.episode.feature.text.rules.MessageAvatarRules_Factory;
import net.solbeno.shortz.episode.feature.text.rules.MessageTailAlignmentRules_Factory;
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeFragment_MembersInjector;
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor;
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor_Factory;
import net.solbeno.shortz.episode.interactor.ConsumptionControllerActionsLoggingInteractor;
import net.solbeno.shortz.episode.interactor.ConsumptionControllerActionsLoggingInteractor_Factory;
import net.solbeno.shortz.episode.interactor.RateAppInteractor;
import net.solbeno.shortz.episode.interactor.RateAppInteractor_Factory;
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor;
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor_Factory;
import net.solbeno.shortz.episode.logger.ConsumeContentLogger;
import net.solbeno.shortz.episode.logger.ConsumeContentLogger_Factory;
import net.solbeno.shortz.episode.logger.ConsumptionControllerActionsLogger;
import net.solbeno.shortz.episode.logger.ConsumptionControllerActionsLogger_Factory;
import net.solbeno.shortz.episode.logger.NextEpisodeLogger;
import net.solbeno.shortz.episode.logger.NextEpisodeLogger_Factory;
import net.solbeno.shortz.episode.repository.DefaultEpisodeRepository;
import net.solbeno.shortz.episode.repository.DefaultEpisodeRepository_Factory;
import net.solbeno.shortz.episode.repository.EpisodeMetadataService;
import net.solbeno.shortz.episode.repository.EpisodeService;
import net.solbeno.shortz.narration.engine.NarrationEngine;
import net.solbeno.shortz.narration.engine.NarrationEngine_Factory;
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor;
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor_Factory;
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper;
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper_Factory;
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper_Factory;
import net.solbeno.ui.core.dialog.Toaster;
import net.solbeno.ui.core.share.ContentSharer;
import net.solbeno.zeppa.event.core.EventLogger;

import okhttp3.OkHttpClient;

/**
 * Implements EpisodeComponent with all state held per instance, so two components made from two
 * fragments share none of their cached objects. The provider fields below are filled only by
 * initialize, which the constructor runs before any inject method can be called.
 */
@DaggerGenerated
public final class DaggerEpisodeComponent implements EpisodeComponent {

  /**
   * Unscoped: each get() derives a Context from the fragment again rather than caching one.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wraps the component's fragment; the root that the Context provider, the audio player and the
   * image loader are built from.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Unscoped and Context-based, like most module providers here; each get() asks the module anew.
   */
  private Provider<AuthorisationInteractor> provideAuthorisationInteractorProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  /**
   * Input only to the two service providers below, which are cached, so it is read while those are
   * first built.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  private Provider<SubscriptionTokenInterceptor> provideRequestTokenInterceptorProvider;

  private Provider<ExperimentIdInterceptor> provideExperimentIdInterceptorProvider;

  private Provider<Interceptors> provideInterceptorsProvider;

  /**
   * Shared by both service providers as their JSON input.
   */
  private Provider<Moshi> provideMoshiProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  /**
   * Holds a Flowable of the service rather than the service itself; DoubleCheck keeps that one
   * Flowable object for the life of this component.
   */
  private Provider<Flowable<EpisodeService>> provideEpisodesServiceProvider;

  /**
   * Built like the episode service Flowable but without the event logger, and also cached once per
   * component.
   */
  private Provider<Flowable<EpisodeMetadataService>> provideEpisodeMetaServiceProvider;

  /**
   * SingleCheck-cached, so the state interactors built by this component normally read from one
   * repository instance.
   */
  private Provider<DefaultEpisodeRepository> defaultEpisodeRepositoryProvider;

  private Provider<CoreDataRepository> provideCoreDataRepositoryProvider;

  /**
   * Left unscoped: the episode, chat, scroll and audio ViewModels each get their own state
   * interactor, though all of them sit over the cached repository.
   */
  private Provider<EpisodeStateInteractor> episodeStateInteractorProvider;

  private Provider<EpisodeConsumptionModeInteractor> episodeConsumptionModeInteractorProvider;

  private Provider<UnlockStateInteractor> unlockStateInteractorProvider;

  private Provider<EpisodeControllerStateInteractor> episodeControllerStateInteractorProvider;

  private Provider<EpisodeControllerIdleStateResolver> episodeControllerIdleStateResolverProvider;

  private Provider<NextEpisodeInteractor> nextEpisodeInteractorProvider;

  private Provider<NextEpisodeArgumentsResolver> nextEpisodeArgumentsResolverProvider;

  /**
   * Unscoped logger wrapping the shared event-logger provider; used only by the next-episode
   * interactor.
   */
  private Provider<NextEpisodeLogger> nextEpisodeLoggerProvider;

  /**
   * Unscoped progress source from the Context; used by reading, listening, similar-stories and
   * content-logging code as well as three ViewModels.
   */
  private Provider<EpisodeProgress> provideEpisodeProgressProvider;

  private Provider<SimilarStoriesInteractor> similarStoriesInteractorProvider;

  private Provider<EpisodeMuteStatusInteractor> episodeMuteStatusInteractorProvider;

  /**
   * Unscoped ViewModel providers such as this one feed the class-keyed map; each get() builds a
   * fresh ViewModel whose cached collaborators are shared and whose unscoped ones are new.
   */
  private Provider<EpisodeViewModel> episodeViewModelProvider;

  /**
   * Unscoped; the chat and scroll ViewModels each get an instance from the Context.
   */
  private Provider<RewardedAdController> provideRewardedAdControllerProvider;

  /**
   * Unscoped, so the chat and scroll ViewModels do not share reading progress state.
   */
  private Provider<ReadingProgressInteractor> readingProgressInteractorProvider;

  private Provider<ChatEpisodeLogger> chatEpisodeLoggerProvider;

  private Provider<ChatEpisodeLoggingInteractor> chatEpisodeLoggingInteractorProvider;

  private Provider<ConsumeContentLogger> consumeContentLoggerProvider;

  private Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider;

  private Provider<TextEpisodeEndMessageFactory> textEpisodeEndMessageFactoryProvider;

  private Provider<ChatEpisodeMessagesInteractor> chatEpisodeMessagesInteractorProvider;

  private Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider;

  private Provider<TextControllerActionsMapper> textControllerActionsMapperProvider;

  private Provider<TextControllerActionsInteractor> textControllerActionsInteractorProvider;

  private Provider<ContentSharer> provideContentSharerProvider;

  private Provider<ShareEpisodeInteractor> shareEpisodeInteractorProvider;

  private Provider<RankingStatesMapper> rankingStatesMapperProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<RateAppInteractor> rateAppInteractorProvider;

  /**
   * Cached estimator feeding the cached auto-play interactor.
   */
  private Provider<MessageReadTimeEstimator> messageReadTimeEstimatorProvider;

  private Provider<TextAutoPlayInteractor> textAutoPlayInteractorProvider;

  /**
   * Cached player made from the fragment itself rather than its Context, shared by the narration
   * interactor and the audio ViewModel.
   */
  private Provider<AudioPlayer> provideAudioPlayerProvider;

  /**
   * Unscoped engine; only the cached narration interactor takes it.
   */
  private Provider<NarrationEngine> narrationEngineProvider;

  private Provider<NarrationLogger> narrationLoggerProvider;

  private Provider<TextEpisodeNarrationInteractor> textEpisodeNarrationInteractorProvider;

  private Provider<ChatEpisodeViewModel> chatEpisodeViewModelProvider;

  private Provider<ScrollEpisodeLogger> scrollEpisodeLoggerProvider;

  private Provider<ScrollEpisodeLoggingInteractor> scrollEpisodeLoggingInteractorProvider;

  private Provider<ScrollEpisodeMessagesInteractor> scrollEpisodeMessagesInteractorProvider;

  private Provider<ScrollEpisodeViewModel> scrollEpisodeViewModelProvider;

  private Provider<ConsumptionControllerStatesMapper> consumptionControllerStatesMapperProvider;

  private Provider<ConsumptionControllerCommandsInteractor> consumptionControllerCommandsInteractorProvider;

  private Provider<ConsumptionControllerStatesSplittingInteractor> consumptionControllerStatesSplittingInteractorProvider;

  private Provider<ConsumptionControllerActionsLogger> consumptionControllerActionsLoggerProvider;

  private Provider<ConsumptionControllerActionsLoggingInteractor> consumptionControllerActionsLoggingInteractorProvider;

  private Provider<ConsumptionControllerViewModel> consumptionControllerViewModelProvider;

  /**
   * Unscoped; only the audio ViewModel takes it.
   */
  private Provider<ListeningProgressInteractor> listeningProgressInteractorProvider;

  private Provider<AudioEpisodeLogger> audioEpisodeLoggerProvider;

  private Provider<AudioEpisodeLoggingInteractor> audioEpisodeLoggingInteractorProvider;

  private Provider<AudioEpisodeViewModel> audioEpisodeViewModelProvider;

  /**
   * Maps each ViewModel class to a provider for it; values are providers, so no ViewModel exists
   * until one is requested.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so every fragment and dialog injected by this component gets the same ViewModelFactory
   * over the same map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Cached launcher given to the episode and text fragments.
   */
  private Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider;

  /**
   * Cached loader made from the fragment; the text, audio and preview screens share it.
   */
  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Cached build information derived from the Context.
   */
  private Provider<BuildInfo> provideBuildInfoProvider;

  /**
   * Kept besides fragmentProvider because the direct helper methods such as context() pass it
   * straight to the module without a Provider.
   */
  private final Fragment fragment;

  /**
   * Private so components are made only through factory(). The field must be set before any inject
   * call, since context() and the helpers built on it read it; initialize receives the same
   * fragment as a parameter.
   */
  private DaggerEpisodeComponent(Fragment fragment) {
    this.fragment = fragment;
    initialize(fragment);
  }

  /**
   * Callers obtain a new Factory here and call create(fragment) for each component they need.
   */
  public static EpisodeComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Calls the module's provide method directly on every call instead of going through
   * provideContextProvider, so nothing is cached and each helper below that needs a Context
   * derives it again.
   */
  private Context context() {
    return EpisodeModule_Companion_ProvideContextFactory.provideContext(fragment);
  }

  /**
   * A new Toaster per call, made from a freshly derived Context; injectEpisodeFragment, for
   * example, calls this once and so derives one more Context for it.
   */
  private Toaster toaster() {
    return EpisodeModule_Companion_ProvideToasterFactory.provideToaster(context());
  }

  /**
   * A new Navigator per call from a freshly derived Context; four fragment types receive one.
   */
  private Navigator navigator() {
    return EpisodeModule_Companion_ProvideNavigatorFactory.provideNavigator(context());
  }

  /**
   * Fragments get schedulers from this direct call while ViewModels and interactors get them
   * through rxSchedulersProvider; both reach the same module method with the fragment's Context.
   */
  private RxSchedulers rxSchedulers() {
    return EpisodeModule_Companion_RxSchedulersFactory.rxSchedulers(context());
  }

  /**
   * Direct, uncached call used for the text and audio fragments' preferences member.
   */
  private AppPreferences appPreferences() {
    return EpisodeModule_Companion_ProvideAppPreferencesFactory.provideAppPreferences(context());
  }

  /**
   * Direct, uncached call; the ViewModels instead use provideEventLoggerProvider.
   */
  private EventLogger eventLogger() {
    return EpisodeModule_Companion_ProvideEventLoggerFactory.provideEventLogger(context());
  }

  /**
   * Direct, uncached call for the fragments' config member.
   */
  private ConfigApi configApi() {
    return EpisodeModule_Companion_ProvideConfigApiFactory.provideConfigApi(context());
  }

  /**
   * Unchecked warnings are suppressed for the raw Provider casts below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Fragment fragment) {
    // InstanceFactory returns the same fragment on every get(); the Context provider below and the
    // fragment-based providers are built on it.
    this.fragmentProvider = InstanceFactory.create(fragment);
    // Statements here run in dependency order because each create call captures the current value
    // of the fields it receives. A provider must be assigned before any line that passes it on;
    // moving a line above its inputs would hand a null Provider into a factory that fails only
    // when first used.
    this.provideContextProvider = EpisodeModule_Companion_ProvideContextFactory.create(fragmentProvider);
    this.rxSchedulersProvider = EpisodeModule_Companion_RxSchedulersFactory.create(provideContextProvider);
    // These module providers are all unscoped and take only the Context provider, so their order
    // among themselves does not matter as long as they precede the service providers.
    this.provideAuthorisationInteractorProvider = EpisodeModule_Companion_ProvideAuthorisationInteractorFactory.create(provideContextProvider);
    this.provideConfigApiProvider = EpisodeModule_Companion_ProvideConfigApiFactory.create(provideContextProvider);
    this.provideOkHttpClientProvider = EpisodeModule_Companion_ProvideOkHttpClientFactory.create(provideContextProvider);
    this.provideHeaderInterceptorProvider = EpisodeModule_Companion_ProvideHeaderInterceptorFactory.create(provideContextProvider);
    this.provideRequestTokenInterceptorProvider = EpisodeModule_Companion_ProvideRequestTokenInterceptorFactory.create(provideContextProvider);
    this.provideExperimentIdInterceptorProvider = EpisodeModule_Companion_ProvideExperimentIdInterceptorFactory.create(provideContextProvider);
    this.provideInterceptorsProvider = EpisodeModule_Companion_ProvideInterceptorsFactory.create(provideContextProvider);
    this.provideMoshiProvider = EpisodeModule_Companion_ProvideMoshiFactory.create(provideContextProvider);
    this.provideEventLoggerProvider = EpisodeModule_Companion_ProvideEventLoggerFactory.create(provideContextProvider);
    // DoubleCheck gives locked one-time creation: the Flowable is built on first get() from the
    // HTTP client, the four interceptor inputs, Moshi, the config and the event logger, then
    // reused for this component's lifetime.
    this.provideEpisodesServiceProvider = DoubleCheck.provider(EpisodeRepositoryModule_Companion_ProvideEpisodesServiceFactory.create(provideOkHttpClientProvider, provideHeaderInterceptorProvider, provideRequestTokenInterceptorProvider, provideExperimentIdInterceptorProvider, provideInterceptorsProvider, provideMoshiProvider, provideConfigApiProvider, provideEventLoggerProvider));
    // Same inputs as the episode service except the event logger.
    this.provideEpisodeMetaServiceProvider = DoubleCheck.provider(EpisodeRepositoryModule_Companion_ProvideEpisodeMetaServiceFactory.create(provideOkHttpClientProvider, provideHeaderInterceptorProvider, provideRequestTokenInterceptorProvider, provideExperimentIdInterceptorProvider, provideInterceptorsProvider, provideMoshiProvider, provideConfigApiProvider));
    // SingleCheck caches the first repository built without taking a lock; the two service
    // Flowables it takes are already one per component.
    this.defaultEpisodeRepositoryProvider = SingleCheck.provider(DefaultEpisodeRepository_Factory.create(provideConfigApiProvider, provideEpisodesServiceProvider, provideEpisodeMetaServiceProvider));
    // Unscoped core data source from the Context; also used by the similar-stories interactor.
    this.provideCoreDataRepositoryProvider = EpisodeModule_Companion_ProvideCoreDataRepositoryFactory.create(provideContextProvider);
    // The raw cast lets the Provider of the concrete repository be passed for whatever Provider
    // type the factory's second parameter declares; generics are not checked for it here.
    this.episodeStateInteractorProvider = EpisodeStateInteractor_Factory.create(provideAuthorisationInteractorProvider, (Provider) defaultEpisodeRepositoryProvider, provideCoreDataRepositoryProvider, rxSchedulersProvider);
    // A no-argument factory wrapped in SingleCheck yields one instance per component; only the
    // episode ViewModel takes it, so later EpisodeViewModels from this component see the same mode
    // interactor.
    this.episodeConsumptionModeInteractorProvider = SingleCheck.provider(EpisodeConsumptionModeInteractor_Factory.create());
    this.unlockStateInteractorProvider = SingleCheck.provider(UnlockStateInteractor_Factory.create(rxSchedulersProvider));
    // Assigned before the controller state interactor, which takes it on the next line.
    this.episodeControllerIdleStateResolverProvider = SingleCheck.provider(EpisodeControllerIdleStateResolver_Factory.create());
    this.episodeControllerStateInteractorProvider = SingleCheck.provider(EpisodeControllerStateInteractor_Factory.create(episodeControllerIdleStateResolverProvider, rxSchedulersProvider));
    // Assigned before the next-episode interactor below, which takes it with the logger.
    this.nextEpisodeArgumentsResolverProvider = SingleCheck.provider(NextEpisodeArgumentsResolver_Factory.create());
    this.nextEpisodeLoggerProvider = NextEpisodeLogger_Factory.create(provideEventLoggerProvider);
    // Takes the resolver and logger assigned just above; the interactor itself is cached while the
    // logger is not.
    this.nextEpisodeInteractorProvider = SingleCheck.provider(NextEpisodeInteractor_Factory.create(nextEpisodeArgumentsResolverProvider, rxSchedulersProvider, nextEpisodeLoggerProvider));
    // Must precede the similar-stories, reading, content-logging and listening providers that take
    // it.
    this.provideEpisodeProgressProvider = EpisodeModule_Companion_ProvideEpisodeProgressFactory.create(provideContextProvider);
    // StoryViewItemMapper_Factory.create() is passed inline because nothing else in the graph
    // needs that mapper, so it has no field.
    this.similarStoriesInteractorProvider = SingleCheck.provider(SimilarStoriesInteractor_Factory.create(rxSchedulersProvider, provideEpisodeProgressProvider, StoryViewItemMapper_Factory.create(), provideCoreDataRepositoryProvider));
    this.episodeMuteStatusInteractorProvider = SingleCheck.provider(EpisodeMuteStatusInteractor_Factory.create());
    // First of six map entries; it combines the unscoped state interactor, six cached
    // episode-level interactors and the schedulers in the factory's parameter order.
    this.episodeViewModelProvider = EpisodeViewModel_Factory.create(rxSchedulersProvider, episodeStateInteractorProvider, episodeConsumptionModeInteractorProvider, unlockStateInteractorProvider, episodeControllerStateInteractorProvider, nextEpisodeInteractorProvider, similarStoriesInteractorProvider, episodeMuteStatusInteractorProvider);
    this.provideRewardedAdControllerProvider = EpisodeModule_Companion_ProvideRewardedAdControllerFactory.create(provideContextProvider);
    this.readingProgressInteractorProvider = ReadingProgressInteractor_Factory.create(rxSchedulersProvider, provideEpisodeProgressProvider);
    // Cached chat logger so the cached logging interactor on the next line wraps one instance.
    this.chatEpisodeLoggerProvider = SingleCheck.provider(ChatEpisodeLogger_Factory.create(provideEventLoggerProvider));
    this.chatEpisodeLoggingInteractorProvider = SingleCheck.provider(ChatEpisodeLoggingInteractor_Factory.create(chatEpisodeLoggerProvider));
    this.consumeContentLoggerProvider = ConsumeContentLogger_Factory.create(provideEventLoggerProvider);
    // Unscoped, so the chat, scroll and audio ViewModels each get their own content-logging
    // interactor over the shared progress provider.
    this.consumeContentLoggingInteractorProvider = ConsumeContentLoggingInteractor_Factory.create(provideEpisodeProgressProvider, consumeContentLoggerProvider);
    // Cached end-message factory shared by the chat and scroll message interactors.
    this.textEpisodeEndMessageFactoryProvider = SingleCheck.provider(TextEpisodeEndMessageFactory_Factory.create());
    // The message mapper and the three rule factories are created inline for this interactor; the
    // scroll interactor repeats the same list with its own calls.
    this.chatEpisodeMessagesInteractorProvider = SingleCheck.provider(ChatEpisodeMessagesInteractor_Factory.create(provideConfigApiProvider, MessageViewItemMapper_Factory.create(), rxSchedulersProvider, MessageActionTypeRules_Factory.create(), MessageAvatarRules_Factory.create(), MessageTailAlignmentRules_Factory.create(), textEpisodeEndMessageFactoryProvider));
    // Cached, and passed to the chat, scroll and audio ViewModels alike.
    this.rankingLoggingInteractorProvider = SingleCheck.provider(RankingLoggingInteractor_Factory.create(provideEventLoggerProvider));
    this.textControllerActionsMapperProvider = SingleCheck.provider(TextControllerActionsMapper_Factory.create());
    // The actions mapper above is cached, so this interactor and any other user would share it.
    this.textControllerActionsInteractorProvider = SingleCheck.provider(TextControllerActionsInteractor_Factory.create(textControllerActionsMapperProvider));
    // Cached sharer built from the Context and event logger; the share interactor and the audio
    // ViewModel both take it.
    this.provideContentSharerProvider = SingleCheck.provider(EpisodeModule_Companion_ProvideContentSharerFactory.create(provideContextProvider, provideEventLoggerProvider));
    this.shareEpisodeInteractorProvider = SingleCheck.provider(ShareEpisodeInteractor_Factory.create(provideContentSharerProvider));
    // Cached mapper passed to the chat, scroll and audio ViewModels.
    this.rankingStatesMapperProvider = SingleCheck.provider(RankingStatesMapper_Factory.create());
    this.provideAppPreferencesProvider = EpisodeModule_Companion_ProvideAppPreferencesFactory.create(provideContextProvider);
    // Unscoped; every ViewModel that takes it builds its own from the Context and preferences.
    this.rateAppInteractorProvider = RateAppInteractor_Factory.create(provideContextProvider, provideAppPreferencesProvider);
    this.messageReadTimeEstimatorProvider = SingleCheck.provider(MessageReadTimeEstimator_Factory.create());
    // Needs the estimator assigned just above.
    this.textAutoPlayInteractorProvider = SingleCheck.provider(TextAutoPlayInteractor_Factory.create(messageReadTimeEstimatorProvider, rxSchedulersProvider));
    // Built from the fragment, not its Context, and cached, so the narration interactor and the
    // audio ViewModel of this component drive one player.
    this.provideAudioPlayerProvider = SingleCheck.provider(EpisodeModule_Companion_ProvideAudioPlayerFactory.create(fragmentProvider));
    // Unscoped; the cached narration interactor below is its only consumer.
    this.narrationEngineProvider = NarrationEngine_Factory.create(rxSchedulersProvider);
    this.narrationLoggerProvider = NarrationLogger_Factory.create(provideEventLoggerProvider);
    // Depends on the player, engine and logger assigned in the three lines above, so it cannot
    // move higher.
    this.textEpisodeNarrationInteractorProvider = SingleCheck.provider(TextEpisodeNarrationInteractor_Factory.create(provideAudioPlayerProvider, rxSchedulersProvider, narrationEngineProvider, narrationLoggerProvider));
    // Seventeen providers in ChatEpisodeViewModel_Factory's parameter order; the scroll list below
    // passes the share interactor last instead, so the two lists cannot be copied across
    // unchanged.
    this.chatEpisodeViewModelProvider = ChatEpisodeViewModel_Factory.create(rxSchedulersProvider, provideEventLoggerProvider, provideEpisodeProgressProvider, provideRewardedAdControllerProvider, readingProgressInteractorProvider, chatEpisodeLoggingInteractorProvider, consumeContentLoggingInteractorProvider, episodeStateInteractorProvider, chatEpisodeMessagesInteractorProvider, rankingLoggingInteractorProvider, textControllerActionsInteractorProvider, shareEpisodeInteractorProvider, rankingStatesMapperProvider, provideAppPreferencesProvider, rateAppInteractorProvider, textAutoPlayInteractorProvider, textEpisodeNarrationInteractorProvider);
    this.scrollEpisodeLoggerProvider = SingleCheck.provider(ScrollEpisodeLogger_Factory.create(provideEventLoggerProvider));
    // Cached logging interactor over the cached scroll logger on the line above.
    this.scrollEpisodeLoggingInteractorProvider = SingleCheck.provider(ScrollEpisodeLoggingInteractor_Factory.create(scrollEpisodeLoggerProvider));
    // Same inputs as the chat messages interactor, including the shared end-message factory, but a
    // separate cached instance.
    this.scrollEpisodeMessagesInteractorProvider = SingleCheck.provider(ScrollEpisodeMessagesInteractor_Factory.create(provideConfigApiProvider, MessageViewItemMapper_Factory.create(), rxSchedulersProvider, MessageActionTypeRules_Factory.create(), MessageAvatarRules_Factory.create(), MessageTailAlignmentRules_Factory.create(), textEpisodeEndMessageFactoryProvider));
    // Mirrors the chat ViewModel list with the scroll logging and messages interactors in place of
    // the chat ones.
    this.scrollEpisodeViewModelProvider = ScrollEpisodeViewModel_Factory.create(rxSchedulersProvider, provideEventLoggerProvider, provideEpisodeProgressProvider, provideRewardedAdControllerProvider, readingProgressInteractorProvider, scrollEpisodeLoggingInteractorProvider, consumeContentLoggingInteractorProvider, episodeStateInteractorProvider, scrollEpisodeMessagesInteractorProvider, rankingLoggingInteractorProvider, textControllerActionsInteractorProvider, rankingStatesMapperProvider, provideAppPreferencesProvider, rateAppInteractorProvider, textAutoPlayInteractorProvider, textEpisodeNarrationInteractorProvider, shareEpisodeInteractorProvider);
    this.consumptionControllerStatesMapperProvider = SingleCheck.provider(ConsumptionControllerStatesMapper_Factory.create());
    // Takes the states mapper cached on the line above.
    this.consumptionControllerCommandsInteractorProvider = SingleCheck.provider(ConsumptionControllerCommandsInteractor_Factory.create(consumptionControllerStatesMapperProvider));
    this.consumptionControllerStatesSplittingInteractorProvider = SingleCheck.provider(ConsumptionControllerStatesSplittingInteractor_Factory.create(rxSchedulersProvider));
    this.consumptionControllerActionsLoggerProvider = SingleCheck.provider(ConsumptionControllerActionsLogger_Factory.create(provideEventLoggerProvider));
    this.consumptionControllerActionsLoggingInteractorProvider = SingleCheck.provider(ConsumptionControllerActionsLoggingInteractor_Factory.create(consumptionControllerActionsLoggerProvider));
    // Depends only on the three cached controller collaborators above, so each new controller
    // ViewModel shares them.
    this.consumptionControllerViewModelProvider = ConsumptionControllerViewModel_Factory.create(consumptionControllerCommandsInteractorProvider, consumptionControllerStatesSplittingInteractorProvider, consumptionControllerActionsLoggingInteractorProvider);
    this.listeningProgressInteractorProvider = ListeningProgressInteractor_Factory.create(provideEpisodeProgressProvider);
    this.audioEpisodeLoggerProvider = AudioEpisodeLogger_Factory.create(provideEventLoggerProvider);
    this.audioEpisodeLoggingInteractorProvider = AudioEpisodeLoggingInteractor_Factory.create(audioEpisodeLoggerProvider);
    // Twelve providers in the factory's order; it shares the cached player with narration and also
    // takes the content sharer directly besides the share interactor.
    this.audioEpisodeViewModelProvider = AudioEpisodeViewModel_Factory.create(episodeStateInteractorProvider, provideAudioPlayerProvider, provideEpisodeProgressProvider, listeningProgressInteractorProvider, audioEpisodeLoggingInteractorProvider, consumeContentLoggingInteractorProvider, rxSchedulersProvider, rankingLoggingInteractorProvider, shareEpisodeInteractorProvider, rankingStatesMapperProvider, rateAppInteractorProvider, provideContentSharerProvider);
    // builder(6) sets the expected size for the six puts here. Entries hold providers, so a
    // ViewModel is built only when requested. The raw casts widen each typed provider to the
    // Provider<ViewModel> value type. AuthorisationDialogStateViewModel takes no dependencies
    // here, so its no-argument factory goes in directly.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6).put(EpisodeViewModel.class, (Provider) episodeViewModelProvider).put(ChatEpisodeViewModel.class, (Provider) chatEpisodeViewModelProvider).put(ScrollEpisodeViewModel.class, (Provider) scrollEpisodeViewModelProvider).put(ConsumptionControllerViewModel.class, (Provider) consumptionControllerViewModelProvider).put(AudioEpisodeViewModel.class, (Provider) audioEpisodeViewModelProvider).put(AuthorisationDialogStateViewModel.class, AuthorisationDialogStateViewModel_Factory.create()).build();
    // Must follow the map, whose provider it captures.
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.imagePreviewDialogLauncherProvider = SingleCheck.provider(ImagePreviewDialogLauncher_Factory.create());
    // Cached loader derived from the fragment directly, like the audio player.
    this.provideImageLoaderProvider = SingleCheck.provider(EpisodeModule_Companion_ProvideImageLoaderFactory.create(fragmentProvider));
    this.provideBuildInfoProvider = SingleCheck.provider(EpisodeModule_Companion_ProvideBuildInfoFactory.create(provideContextProvider));
  }

  /**
   * Each public inject delegates to its private injectX counterpart and drops the returned
   * instance.
   */
  @Override
  public void inject(EpisodeFragment fragment) {
    injectEpisodeFragment(fragment);
  }

  /**
   * Routes to the text-episode member setup shared with the scroll fragment.
   */
  @Override
  public void inject(ChatEpisodeFragment fragment) {
    injectChatEpisodeFragment(fragment);
  }

  /**
   * Same members as the chat fragment.
   */
  @Override
  public void inject(ScrollEpisodeFragment fragment) {
    injectScrollEpisodeFragment(fragment);
  }

  /**
   * Only schedulers and the ViewModelFactory are set for this fragment.
   */
  @Override
  public void inject(ConsumptionControllerFragment fragment) {
    injectConsumptionControllerFragment(fragment);
  }

  /**
   * Nine members, the text set minus the preview launcher.
   */
  @Override
  public void inject(AudioEpisodeFragment fragment) {
    injectAudioEpisodeFragment(fragment);
  }

  /**
   * Sets only the cached image loader.
   */
  @Override
  public void inject(ImagePreviewDialog dialog) {
    injectImagePreviewDialog(dialog);
  }

  /**
   * Shares the selector member setup with the mode selector.
   */
  @Override
  public void inject(SpeedSelectorDialogFragment fragment) {
    injectSpeedSelectorDialogFragment(fragment);
  }

  /**
   * Same setup as the speed selector.
   */
  @Override
  public void inject(ConsumptionModeSelectorDialogFragment fragment) {
    injectConsumptionModeSelectorDialogFragment(fragment);
  }

  /**
   * Sets four members; the toaster and navigator come from direct module calls, so each injection
   * gets new ones, while the ViewModelFactory and the preview launcher are the component's cached
   * instances.
   */
  private EpisodeFragment injectEpisodeFragment(EpisodeFragment instance) {
    EpisodeFragment_MembersInjector.injectToaster(instance, toaster());
    EpisodeFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    EpisodeFragment_MembersInjector.injectImagePreviewDialogLauncher(instance, imagePreviewDialogLauncherProvider.get());
    EpisodeFragment_MembersInjector.injectNavigator(instance, navigator());
    return instance;
  }

  /**
   * Sets ten members through the text-episode members injector; the same ten, in the same order,
   * are set for the scroll fragment below. Direct helpers supply the toaster, schedulers,
   * navigator, preferences, event logger and config, each made afresh.
   */
  private ChatEpisodeFragment injectChatEpisodeFragment(ChatEpisodeFragment instance) {
    TextEpisodeFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    TextEpisodeFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    TextEpisodeFragment_MembersInjector.injectToaster(instance, toaster());
    TextEpisodeFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    TextEpisodeFragment_MembersInjector.injectNavigator(instance, navigator());
    TextEpisodeFragment_MembersInjector.injectBuildInfo(instance, provideBuildInfoProvider.get());
    TextEpisodeFragment_MembersInjector.injectPreferences(instance, appPreferences());
    TextEpisodeFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    TextEpisodeFragment_MembersInjector.injectConfigApi(instance, configApi());
    TextEpisodeFragment_MembersInjector.injectImagePreviewDialogLauncher(instance, imagePreviewDialogLauncherProvider.get());
    return instance;
  }

  /**
   * Identical to the chat path; a member added for text episodes has to be set in both methods.
   */
  private ScrollEpisodeFragment injectScrollEpisodeFragment(ScrollEpisodeFragment instance) {
    TextEpisodeFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    TextEpisodeFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    TextEpisodeFragment_MembersInjector.injectToaster(instance, toaster());
    TextEpisodeFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    TextEpisodeFragment_MembersInjector.injectNavigator(instance, navigator());
    TextEpisodeFragment_MembersInjector.injectBuildInfo(instance, provideBuildInfoProvider.get());
    TextEpisodeFragment_MembersInjector.injectPreferences(instance, appPreferences());
    TextEpisodeFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    TextEpisodeFragment_MembersInjector.injectConfigApi(instance, configApi());
    TextEpisodeFragment_MembersInjector.injectImagePreviewDialogLauncher(instance, imagePreviewDialogLauncherProvider.get());
    return instance;
  }

  /**
   * Needs only fresh schedulers and the shared ViewModelFactory.
   */
  private ConsumptionControllerFragment injectConsumptionControllerFragment(ConsumptionControllerFragment instance) {
    ConsumptionControllerFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    ConsumptionControllerFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Sets nine members, the text-fragment set minus the image preview launcher, with the image
   * loader set last.
   */
  private AudioEpisodeFragment injectAudioEpisodeFragment(AudioEpisodeFragment instance) {
    AudioEpisodeFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    AudioEpisodeFragment_MembersInjector.injectToaster(instance, toaster());
    AudioEpisodeFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    AudioEpisodeFragment_MembersInjector.injectNavigator(instance, navigator());
    AudioEpisodeFragment_MembersInjector.injectBuildInfo(instance, provideBuildInfoProvider.get());
    AudioEpisodeFragment_MembersInjector.injectPreferences(instance, appPreferences());
    AudioEpisodeFragment_MembersInjector.injectEventLogger(instance, eventLogger());
    AudioEpisodeFragment_MembersInjector.injectConfigApi(instance, configApi());
    AudioEpisodeFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Receives the same cached image loader that this component gives the episode fragments.
   */
  private ImagePreviewDialog injectImagePreviewDialog(ImagePreviewDialog instance) {
    ImagePreviewDialog_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Both selector dialogs use the selector members injector with the same two members, fresh
   * schedulers and the shared ViewModelFactory.
   */
  private SpeedSelectorDialogFragment injectSpeedSelectorDialogFragment(SpeedSelectorDialogFragment instance) {
    SelectorDialogFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    SelectorDialogFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Same two members as the speed selector.
   */
  private ConsumptionModeSelectorDialogFragment injectConsumptionModeSelectorDialogFragment(ConsumptionModeSelectorDialogFragment instance) {
    SelectorDialogFragment_MembersInjector.injectSchedulers(instance, rxSchedulers());
    SelectorDialogFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Stateless factory handed out by factory(); each create call yields a new, independent
   * component with its own cached instances.
   */
  private static final class Factory implements EpisodeComponent.Factory {
    @Override
    public EpisodeComponent create(Fragment fragment) {
      // Rejects a null fragment up front with an exception, since every provider in the graph
      // derives from it and would otherwise fail later at first use.
      Preconditions.checkNotNull(fragment);
      // The constructor stores the fragment and wires all providers before returning, so the
      // component is ready for inject calls.
      return new DaggerEpisodeComponent(fragment);
    }
  }
}
