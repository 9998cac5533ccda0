/*
 * Supplies the landing screen's dependency graph: it adds LandingViewModel to a map keyed by
 * view-model class and gets most other services from the hosting fragment's context. The Context
 * binding comes from the fragment, and every other provider except the image loader depends on it,
 * so the graph can only be built while the fragment is attached. Each service is looked up first
 * on that context, then on the application context, and a missing one fails with an exception
 * naming it.
 */
package net.solbeno.shortz.landing.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap
import net.solbeno.arch.core.ViewModelKey
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.network.api.NetworkApi
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.core.data.repository.LandingRepository
import net.solbeno.shortz.landing.ui.LandingViewModel
import net.solbeno.zeppa.event.core.EventLogger

@Module
abstract class LandingModule {

    /**
     * Adds LandingViewModel to the multibound ViewModel map under its class key, so Dagger must be
     * able to build LandingViewModel itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LandingViewModel::class)
    abstract fun bindLandingViewModel(impl: LandingViewModel): ViewModel

    companion object {
        @Provides
        fun provideLandingRepository(context: Context): LandingRepository = context.lookup()

        @Provides
        fun provideRxSchedulers(context: Context): RxSchedulers = context.lookup()

        @Provides
        fun provideEpisodeRepository(context: Context): EpisodeRepository = context.lookup()

        @Provides
        fun provideEpisodeProgress(context: Context): EpisodeProgress = context.lookup()

        /**
         * requireContext throws IllegalStateException if the fragment is not attached to a
         * context.
         */
        @Provides
        fun provideContext(fragment: Fragment): Context = fragment.requireContext()

        /**
         * Reusable lets Dagger cache this loader rather than re-resolve MediaApi on every
         * injection; the unannotated providers look up again each time.
         */
        @Reusable
        @Provides
        fun provideImageLoader(fragment: Fragment): ImageLoader =
            fragment.requireContext().lookup<MediaApi>().imageLoader(fragment)

        @Provides
        fun provideProgressBasedRecommender(context: Context): ProgressBasedRecommender =
            context.lookup()

        @Provides
        fun provideNavigator(context: Context): Navigator = context.lookup()

        @Provides
        fun provideInterestsRepository(context: Context): InterestsRepository = context.lookup()

        @Provides
        fun provideEventLogger(context: Context): EventLogger = context.lookup()

        @Provides
        fun provideNetworkApi(context: Context): NetworkApi = context.lookup()
    }
}

// Resolves a component from this context or, failing that, from the application context.
private inline fun <reified T : Any> Context.lookup(): T {
    // firstOrNull stops at the first host that returns a component, so a match on this context
    // hides one on the application context.
    val component = sequenceOf(this, applicationContext)
        .mapNotNull { it as? LookupHost }
        .mapNotNull { it.lookup(T::class.java) }
        .firstOrNull()
    // Throws IllegalArgumentException when neither context is a LookupHost or neither returns a T.
    return requireNotNull(component) { "No such component ${T::class}" }
}
