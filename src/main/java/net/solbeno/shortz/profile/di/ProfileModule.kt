/*
 * Wires the profile feature's dependencies for Dagger. Four view models are bound into a map keyed
 * by their class, and the companion's providers derive a Context from the supplied Fragment. Most
 * services are then fetched from that Context through LookupHost lookup. Only the URI launcher and
 * the permissions helper are built here. Image loading is obtained from MediaApi for the specific
 * fragment.
 */
package net.solbeno.shortz.profile.di

import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import java.lang.ref.WeakReference

import net.solbeno.arch.core.ViewModelKey
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.OnboardingRepository
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.core.data.repository.DemographicsRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsViewModel
import net.solbeno.shortz.profile.features.interest.ui.InterestsViewModel
import net.solbeno.shortz.profile.features.name.ui.UsernameViewModel
import net.solbeno.shortz.profile.features.user.ui.UserProfileViewModel
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.permissions.RxPermissions
import net.solbeno.ui.core.permissions.SimpleRxPermissions
import net.solbeno.ui.core.uri.CustomTabsLauncher
import net.solbeno.ui.core.uri.UriLauncher
import net.solbeno.zeppa.event.core.EventLogger

// Finds a component of type T from the context or its application context, whichever is a LookupHost.
private inline fun <reified T : Any> Context.lookup(): T {
    // The mapping is lazy, so the application context's lookup runs only when the context itself
    // is not a LookupHost or returns nothing; a host activity's component therefore wins over the
    // application's.
    val component = sequenceOf(this, applicationContext)
        .mapNotNull { it as? LookupHost }
        .mapNotNull { it.lookup(T::class.java) }
        .firstOrNull()
    // When neither context yields the type, this throws IllegalArgumentException naming it instead
    // of handing Dagger a null.
    return requireNotNull(component) { "No such component ${T::class}" }
}

@Module
abstract class ProfileModule {
    /**
     * Each binding adds an entry to a Map<Class, ViewModel> multibinding, so a consumer of that
     * map picks the implementation by the view model's class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserProfileViewModel::class)
    abstract fun bindUserProfileViewModel(impl: UserProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsernameViewModel::class)
    abstract fun bindUsernameViewModel(impl: UsernameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DemographicsViewModel::class)
    abstract fun bindDemographicsViewModel(impl: DemographicsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InterestsViewModel::class)
    abstract fun bindInterestsViewModel(impl: InterestsViewModel): ViewModel

    companion object {
        /**
         * requireContext throws IllegalStateException if the fragment is not attached, so this
         * graph must be built after attachment.
         */
        @Provides
        fun provideContext(fragment: Fragment): Context = fragment.requireContext()

        @Provides
        fun provideResources(context: Context): Resources = context.resources

        @Provides
        fun provideEventLogger(context: Context): EventLogger = context.lookup()

        @Provides
        fun provideRxSchedulers(context: Context): RxSchedulers = context.lookup()

        /**
         * Having no scope annotation, this creates a new CustomTabsLauncher on every injection
         * request.
         */
        @Provides
        fun provideUriLauncher(context: Context): UriLauncher = CustomTabsLauncher(context)

        @Provides
        fun provideToaster(context: Context): Toaster = context.lookup()

        @Provides
        fun provideAuthRepository(context: Context): AuthRepository = context.lookup()

        @Provides
        fun provideNavigator(context: Context): Navigator = context.lookup()

        @Provides
        fun provideInterestsRepository(context: Context): InterestsRepository = context.lookup()

        @Provides
        fun provideDemographicsRepository(context: Context): DemographicsRepository = context.lookup()

        @Provides
        fun provideAuthApi(context: Context): AuthApi = context.lookup()

        @Provides
        fun provideOnboardingRepository(context: Context): OnboardingRepository = context.lookup()

        @Provides
        fun provideConfigApi(context: Context): ConfigApi = context.lookup()

        /**
         * Unlike the other lookups, this asks MediaApi for a loader tied to the fragment itself
         * rather than returning a shared component.
         */
        @Provides
        fun provideImageLoader(fragment: Fragment): ImageLoader = fragment.requireContext().lookup<MediaApi>().imageLoader(fragment)

        @Provides
        fun provideAccountManagementUriProvider(context: Context): AccountManagementUriProvider = context.lookup()

        /**
         * The fragment is wrapped in a WeakReference so the permissions helper does not keep it
         * from being garbage collected.
         */
        @Provides
        fun provideRxPermissions(
            fragment: Fragment,
            schedulers: RxSchedulers,
            toaster: Toaster,
        ): RxPermissions = SimpleRxPermissions(WeakReference(fragment), schedulers, toaster)
    }
}
