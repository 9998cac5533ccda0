/*
 * Wires the story screen's ViewModel into a class-keyed ViewModel map and supplies the screen's
 * dependencies by finding them on hosting contexts rather than building them. Each lookup provider
 * tries the given Context, then its application context, keeps whichever implements LookupHost,
 * asks it for the requested class, and returns the first non-null answer, otherwise throwing
 * IllegalArgumentException. ContentSharer is the only object constructed directly here.
 * ImageLoader is the one dependency taken from a Fragment, through MediaApi. The module holds no
 * state, so the component supplying Context and Fragment decides when each provider runs.
 */
package net.solbeno.story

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
import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.LookupHost
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.network.api.NetworkApi
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.share.ContentSharer
import net.solbeno.zeppa.event.core.EventLogger

@Module
internal abstract class StoryModule {

    /**
     * Dagger places StoryViewModel into the ViewModel map under the StoryViewModel class key, so a
     * factory reading that map can create it; Dagger must be able to build StoryViewModel for this
     * to compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoryViewModel::class)
    abstract fun bindStoryPageViewModel(impl: StoryViewModel): ViewModel

    companion object {

        @Provides
        @Reusable
        fun provideContentSharer(
            context: Context,
            eventLogger: EventLogger
        ) = ContentSharer(context, eventLogger)

        @Provides
        fun provideAuthorisationInteractor(context: Context): AuthorisationInteractor {
            // sequenceOf evaluates applicationContext at once, but the lookups are lazy, so the
            // application is asked only if the first context yields nothing. Example: an Activity
            // that is a LookupHost but returns null here falls through to the application, whose
            // answer wins; a context that is not a LookupHost is dropped by the cast.
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(AuthorisationInteractor::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${AuthorisationInteractor::class}"
                )
        }

        /**
         * With no scope annotation, Dagger runs this for every injection, so the lookup repeats
         * and the host decides whether the same ConfigApi comes back.
         */
        @Provides
        fun provideConfigApi(context: Context): ConfigApi {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(ConfigApi::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${ConfigApi::class}")
        }

        /**
         * Fails on the first injection that needs it when neither context can supply a
         * CoreDataRepository.
         */
        @Provides
        fun provideCoreDataRepository(context: Context): CoreDataRepository {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(CoreDataRepository::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${CoreDataRepository::class}"
                )
        }

        /**
         * When the given context is itself the application, the same host is asked twice before
         * failing.
         */
        @Provides
        fun provideEpisodeProgress(context: Context): EpisodeProgress {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(EpisodeProgress::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${EpisodeProgress::class}"
                )
        }

        @Provides
        fun provideEpisodeRepository(context: Context): EpisodeRepository {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(EpisodeRepository::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${EpisodeRepository::class}"
                )
        }

        /**
         * This also feeds provideContentSharer, so a missing EventLogger stops ContentSharer from
         * being provided too.
         */
        @Provides
        fun provideEventLogger(context: Context): EventLogger {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(EventLogger::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${EventLogger::class}")
        }

        /**
         * Only the interceptor object is fetched here; nothing in this module adds it to a client.
         */
        @Provides
        fun provideExperimentIdInterceptor(context: Context): ExperimentIdInterceptor {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(ExperimentIdInterceptor::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${ExperimentIdInterceptor::class}"
                )
        }

        /**
         * Unlike the others, this takes a Fragment so the loader can be made for that fragment.
         */
        @Provides
        @Reusable
        fun provideImageLoader(fragment: Fragment): ImageLoader {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must only run while it is.
            val context = fragment.requireContext()
            // The lookup targets MediaApi, so a failure names MediaApi rather than ImageLoader.
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(MediaApi::class.java) }
                .firstOrNull()
                ?.imageLoader(fragment)
                ?: throw IllegalArgumentException("No such component ${MediaApi::class}")
        }

        /**
         * The Moshi returned is whatever the host holds; none is configured in this module.
         */
        @Provides
        fun provideMoshi(context: Context): Moshi {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(Moshi::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${Moshi::class}")
        }

        @Provides
        fun provideNavigator(context: Context): Navigator {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(Navigator::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${Navigator::class}")
        }

        @Provides
        fun provideNetworkApi(context: Context): NetworkApi {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(NetworkApi::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${NetworkApi::class}")
        }

        /**
         * Dagger binds by return type, so this supplies SubscriptionTokenInterceptor whatever the
         * method is called.
         */
        @Provides
        fun provideRequestTokenInterceptor(context: Context): SubscriptionTokenInterceptor {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(SubscriptionTokenInterceptor::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${SubscriptionTokenInterceptor::class}"
                )
        }

        /**
         * A host that is a LookupHost but has no RewardedAdController answers null, which only
         * moves the search on to the application context.
         */
        @Provides
        fun provideRewardedAdController(context: Context): RewardedAdController {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(RewardedAdController::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${RewardedAdController::class}"
                )
        }

        @Provides
        fun provideSubscriptionApi(context: Context): SubscriptionApi {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(SubscriptionApi::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException(
                    "No such component ${SubscriptionApi::class}"
                )
        }

        /**
         * As with every lookup here, the thrown message interpolates the Kotlin class reference,
         * so the error names the missing type.
         */
        @Provides
        fun provideToaster(context: Context): Toaster {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(Toaster::class.java) }
                .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${Toaster::class}")
        }
    }
}
