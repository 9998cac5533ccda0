/*
 * Wires up the dependency graph for the episode screens in Dagger. The abstract bindings add each
 * episode view model to a multibound map of ViewModel, keyed by its class. The companion providers
 * mostly fetch ready-made components through lookupOrThrow, which asks the fragment's context and
 * then the application context for a LookupHost that returns the requested type. Every
 * Context-based provider depends on provideContext, so the fragment must be attached when the
 * graph resolves. A lookup that finds nothing throws IllegalArgumentException rather than
 * returning null.
 */
package net.solbeno.shortz.episode.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.squareup.moshi.Moshi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap

import net.solbeno.arch.core.ViewModelKey
import net.solbeno.authorisation.Authorisation
import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import net.solbeno.network.api.interceptor.HeaderInterceptor
import net.solbeno.network.api.interceptor.Interceptors
import net.solbeno.shortz.ads.controller.BannerAdController
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeViewModel
import net.solbeno.shortz.episode.feature.chat.ui.ChatEpisodeViewModel
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerViewModel
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel
import net.solbeno.shortz.episode.feature.scroll.ui.ScrollEpisodeViewModel
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.share.ContentSharer
import net.solbeno.zeppa.event.core.EventLogger

import okhttp3.OkHttpClient

// Resolves a component from the context or its application context, whichever is a LookupHost providing it first.
private inline fun <reified T : Any> Context.lookupOrThrow(): T =
  sequenceOf(this, applicationContext)
    .mapNotNull { it as? LookupHost }
    .mapNotNull { it.lookup(T::class.java) }
    .firstOrNull()
    ?: throw IllegalArgumentException("No such component ${T::class}")

@Module
abstract class EpisodeModule {

  @Binds
  @IntoMap
  @ViewModelKey(AudioEpisodeViewModel::class)
  abstract fun bindAudioEpisodeViewModel(impl: AudioEpisodeViewModel): ViewModel

  // This view model comes from the authorisation package, yet it is bound here so the episode
  // screens can obtain it from the same map as their own view models.
  @Binds
  @IntoMap
  @ViewModelKey(AuthorisationDialogStateViewModel::class)
  abstract fun bindAuthorisationDialogStateViewModel(
      impl: AuthorisationDialogStateViewModel
  ): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ChatEpisodeViewModel::class)
  abstract fun bindChatEpisodeViewModel(impl: ChatEpisodeViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ConsumptionControllerViewModel::class)
  abstract fun bindConsumptionControllerViewModel(impl: ConsumptionControllerViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(EpisodeViewModel::class)
  abstract fun bindEpisodeViewModel(impl: EpisodeViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ScrollEpisodeViewModel::class)
  abstract fun bindScrollEpisodeViewModel(impl: ScrollEpisodeViewModel): ViewModel

  // These providers are declared in the companion object, so Dagger can call them without creating
  // an instance of the abstract module.
  companion object {

    @Provides
    @Reusable
    fun provideAudioPlayer(fragment: Fragment): AudioPlayer = fragment.requireContext().lookupOrThrow<MediaApi>().audioPlayer()

    @Provides
    @Reusable
    fun provideBuildInfo(context: Context): BuildInfo = context.lookupOrThrow()

    /**
     * requireContext throws IllegalStateException when the fragment is detached. All providers
     * that take a Context inherit that failure.
     */
    @Provides
    fun provideContext(fragment: Fragment): Context = fragment.requireContext()

    /**
     * Unscoped lookups like this one run lookupOrThrow again on every injection. Their results are
     * therefore only as shared as the host makes them.
     */
    @Provides
    fun provideCoreDataRepository(context: Context): CoreDataRepository = context.lookupOrThrow()

    @Provides
    fun provideEpisodeProgress(context: Context): EpisodeProgress = context.lookupOrThrow()

    @Provides
    fun provideEventLogger(context: Context): EventLogger = context.lookupOrThrow()

    @Provides
    fun provideExperimentIdInterceptor(context: Context): ExperimentIdInterceptor = context.lookupOrThrow()

    @Provides
    fun provideHeaderInterceptor(context: Context): HeaderInterceptor = context.lookupOrThrow()

    /**
     * Unlike the other lookups, this one passes the fragment itself into MediaApi.imageLoader.
     */
    @Provides
    @Reusable
    fun provideImageLoader(fragment: Fragment): ImageLoader = fragment.requireContext().lookupOrThrow<MediaApi>().imageLoader(fragment)

    @Provides
    fun provideInterceptors(context: Context): Interceptors = context.lookupOrThrow()

    @Provides
    fun provideMoshi(context: Context): Moshi = context.lookupOrThrow()

    @Provides
    fun provideNavigator(context: Context): Navigator = context.lookupOrThrow()

    @Provides
    fun provideAppInfo(context: Context): AppInfo = context.lookupOrThrow()

    @Provides
    fun provideConfigApi(context: Context): ConfigApi = context.lookupOrThrow()

    @Provides
    fun provideAuthorisation(context: Context): Authorisation = context.lookupOrThrow()

    @Provides
    fun provideAuthorisationInteractor(context: Context): AuthorisationInteractor = context.lookupOrThrow()

    @Provides
    fun provideBannerAdController(context: Context): BannerAdController = context.lookupOrThrow()

    @Provides
    fun provideOkHttpClient(context: Context): OkHttpClient = context.lookupOrThrow()

    @Provides
    fun provideRequestTokenInterceptor(context: Context): SubscriptionTokenInterceptor =
      context.lookupOrThrow()

    @Provides
    fun provideRewardedAdController(context: Context): RewardedAdController = context.lookupOrThrow()

    @Provides
    fun provideAppPreferences(context: Context): AppPreferences = context.lookupOrThrow()

    @Provides
    fun provideToaster(context: Context): Toaster = context.lookupOrThrow()

    /**
     * ContentSharer is the one provided type built here instead of looked up. Its EventLogger
     * argument is resolved through provideEventLogger above.
     */
    @Provides
    @Reusable
    fun provideContentSharer(
        context: Context,
        eventLogger: EventLogger,
    ): ContentSharer = ContentSharer(context, eventLogger)

    /**
     * Dagger matches providers by annotation and return type, so the missing provide prefix on
     * this name has no effect.
     */
    @Provides
    fun rxSchedulers(context: Context): RxSchedulers = context.lookupOrThrow()
  }
}
