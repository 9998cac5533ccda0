/*
 * Wires the authentication screens into a Dagger graph that needs a Fragment binding supplied from
 * outside. It adds each screen's ViewModel to a map multibinding keyed by class and binds the two
 * social login interactors under string qualifiers. The companion object's providers take most
 * services from the fragment's Context through the private lookup helper. A few objects (the image
 * loader, permissions, URI launcher) are built around the fragment or its context instead. Because
 * the Context comes from requireContext, the graph can only be built while the fragment is
 * attached.
 */
package net.solbeno.shortz.authentication.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap

import java.lang.ref.WeakReference

import javax.inject.Named

import net.solbeno.arch.core.ViewModelKey
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.features.details.FinalizeDetailsViewModel
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailViewModel
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailViewModel
import net.solbeno.shortz.authentication.features.login.LoginViewModel
import net.solbeno.shortz.authentication.features.login.interactor.FacebookLoginInteractor
import net.solbeno.shortz.authentication.features.login.interactor.GoogleLoginInteractor
import net.solbeno.shortz.authentication.features.login.interactor.SocialLoginInteractor
import net.solbeno.shortz.authentication.features.password.EnterPasswordViewModel
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.permissions.RxPermissions
import net.solbeno.ui.core.permissions.SimpleRxPermissions
import net.solbeno.ui.core.uri.CustomTabsLauncher
import net.solbeno.ui.core.uri.UriLauncher
import net.solbeno.zeppa.event.core.EventLogger

// Takes the component of type T from the first LookupHost among the context and its application context.
private inline fun <reified T : Any> Context.lookup(): T {
    // The sequence is lazy, so the application context is only tried when the context itself is
    // not a LookupHost or returns no T.
    val component = sequenceOf(this, applicationContext)
        .mapNotNull { it as? LookupHost }
        .mapNotNull { it.lookup(T::class.java) }
        .firstOrNull()
    // Throws IllegalArgumentException when neither context yields a T, so a missing component
    // fails at injection time.
    return requireNotNull(component) { "No such component ${T::class}" }
}

@Module
abstract class AuthFeaturesModule {
    /**
     * Each entry goes into a ViewModel map under the class named in ViewModelKey; a duplicate key
     * for the same class would be a Dagger compile error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnterEmailViewModel::class)
    abstract fun bindEnterEmailViewModel(impl: EnterEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnterPasswordViewModel::class)
    abstract fun bindEnterPasswordViewModel(impl: EnterPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FinalizeDetailsViewModel::class)
    abstract fun bindFinalizeDetailsViewModel(impl: FinalizeDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(impl: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyEmailViewModel::class)
    abstract fun bindVerifyEmailViewModel(impl: VerifyEmailViewModel): ViewModel

    /**
     * Both interactors bind to the same SocialLoginInteractor type, so the qualifier is what keeps
     * them from being a duplicate binding.
     */
    @Binds
    @Named(FACEBOOK_LOGIN)
    internal abstract fun bindFacebookLoginInteractor(impl: FacebookLoginInteractor): SocialLoginInteractor

    @Binds
    @Named(GOOGLE_LOGIN)
    internal abstract fun bindGoogleLoginInteractor(impl: GoogleLoginInteractor): SocialLoginInteractor

    companion object {

        const val FACEBOOK_LOGIN = "facebook_login"

        const val GOOGLE_LOGIN = "google_login"

        @Reusable
        @Provides
        fun provideAppConfig(configApi: ConfigApi): AppConfig {
            return configApi.config()
        }

        /**
         * requireContext throws IllegalStateException if the fragment is not attached when this
         * runs.
         */
        @Provides
        fun provideContext(fragment: Fragment): Context {

            return fragment.requireContext()
        }

        @Provides
        fun provideActivityProvider(context: Context): ActivityProvider {
            return context.lookup()
        }

        @Provides
        fun provideAuthApi(context: Context): AuthApi {
            return context.lookup()
        }

        @Provides
        fun provideAuthRepository(context: Context): AuthRepository {
            return context.lookup()
        }

        @Provides
        fun provideConfigApi(context: Context): ConfigApi {
            return context.lookup()
        }

        @Provides
        fun provideEventLogger(context: Context): EventLogger {
            return context.lookup()
        }

        /**
         * Passes the fragment itself, not just the Context binding, to the media component's
         * loader factory.
         */
        @Provides
        fun provideImageLoader(fragment: Fragment): ImageLoader {
            val context = fragment.requireContext()
            val mediaApi: MediaApi = context.lookup()
            return mediaApi.imageLoader(fragment)
        }

        @Provides
        fun provideNavigator(context: Context): Navigator {
            return context.lookup()
        }

        @Provides
        fun provideRxPermissions(
            fragment: Fragment,
            schedulers: RxSchedulers,
            toaster: Toaster,
        ): RxPermissions {
            // The fragment is held only through a WeakReference, so this object does not keep a
            // destroyed fragment reachable.
            return SimpleRxPermissions(
                fragment = WeakReference(fragment),
                schedulers = schedulers,
                toaster = toaster,
            )
        }

        @Provides
        fun provideRxSchedulers(context: Context): RxSchedulers {
            return context.lookup()
        }

        @Provides
        fun provideToaster(context: Context): Toaster {
            return context.lookup()
        }

        /**
         * Unscoped, so each injection site gets a new CustomTabsLauncher built on the fragment's
         * context.
         */
        @Provides
        fun provideUriLauncher(context: Context): UriLauncher {
            return CustomTabsLauncher(context = context)
        }
    }
}
