/*
 * Wires the authorisation feature into Dagger. It binds its interfaces to concrete classes and
 * adds its view models to a map keyed by view model class. The companion object supplies
 * dependencies owned by other components by resolving them through the injected Context. Every
 * bound type here depends on having a Context in the graph, because each of those lookups starts
 * from it.
 */
package net.solbeno.authorisation.di

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelKey
import net.solbeno.authorisation.Authorisation
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogController
import net.solbeno.authorisation.features.authorisation.AuthorisationDialogStateViewModel
import net.solbeno.authorisation.features.paywall.ConfigurablePaywallRepository
import net.solbeno.authorisation.features.paywall.PaywallRepository
import net.solbeno.authorisation.features.paywall.PaywallViewModel
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseViewModel
import net.solbeno.authorisation.features.success.SuccessViewModel
import net.solbeno.authorisation.features.verification.VerificationViewModel
import net.solbeno.authorisation.repository.AuthorisationRepository
import net.solbeno.authorisation.repository.SharedAuthorisationRepository
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.network.api.RxNetworks
import net.solbeno.shortz.ads.AdViewVerifier
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.zeppa.event.core.EventLogger

@Module
abstract class AuthorisationModule {
    /**
     * Singleton scope means one AuthorisationDialogController per component serves every
     * Authorisation injection.
     */
    @Binds
    @Singleton
    abstract fun bindAuthorisation(impl: AuthorisationDialogController): Authorisation

    /**
     * Singleton scope means all injectors share the same repository instance.
     */
    @Binds
    @Singleton
    abstract fun bindAuthorisationRepository(impl: SharedAuthorisationRepository): AuthorisationRepository

    /**
     * Reusable lets Dagger cache the instance, but unlike Singleton it does not guarantee that
     * only one exists.
     */
    @Binds
    @Reusable
    abstract fun bindPaywallRepository(impl: ConfigurablePaywallRepository): PaywallRepository

    /**
     * IntoMap with ViewModelKey adds this binding to a multibound map of ViewModel bindings keyed
     * by its class. The four bindings below follow the same pattern.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthorisationDialogStateViewModel::class)
    abstract fun bindAuthorisationDialogStateViewModel(impl: AuthorisationDialogStateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaywallViewModel::class)
    abstract fun bindPaywallViewModel(impl: PaywallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationViewModel::class)
    abstract fun bindVerificationViewModel(impl: VerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PendingPurchaseViewModel::class)
    abstract fun bindPendingPurchaseViewModel(impl: PendingPurchaseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SuccessViewModel::class)
    abstract fun bindSuccessViewModel(impl: SuccessViewModel): ViewModel

    companion object {
        // Looks the component up on the context first, then on the application context.
        @Suppress("UNCHECKED_CAST")
        private inline fun <reified D : Any> Context.deps(): D = sequenceOf(
            this, this.getApplicationContext()
        ).mapNotNull { (it as? LookupHost) }
            .mapNotNull { it.lookup(D::class.java) }
            .firstOrNull().let {
                // The sequence is lazy, so the application context is only checked when the
                // context itself is not a LookupHost or returns null. If neither lookup yields a
                // value, this throws IllegalArgumentException naming the requested class.
                requireNotNull(it) { "No such component " + D::class }
                // The non-null result is returned, and the cast to D relies on lookup returning an
                // instance of the requested class.
                it
            } as D

        /**
         * The providers are unscoped, so the lookup runs again on every injection.
         */
        @Provides
        fun provideAdViewVerifier(context: Context): AdViewVerifier = context.deps()

        @Provides
        fun provideBuildInfo(context: Context): BuildInfo = context.deps()

        @Provides
        fun provideConfigApi(context: Context): ConfigApi = context.deps()

        @Provides
        fun provideEventLogger(context: Context): EventLogger = context.deps()

        @Provides
        fun provideRewardedAdController(context: Context): RewardedAdController = context.deps()

        @Provides
        fun provideRxNetworks(context: Context): RxNetworks = context.deps()

        @Provides
        fun provideSchedulers(context: Context): RxSchedulers = context.deps()

        @Provides
        fun provideSubscription(context: Context): SubscriptionApi = context.deps()

        @Provides
        fun provideToaster(context: Context): Toaster = context.deps()
    }
}
