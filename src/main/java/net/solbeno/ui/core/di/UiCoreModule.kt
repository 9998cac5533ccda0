/*
 * Supplies the ui-core graph's dependencies. The context comes from the injected fragment, and
 * schedulers and toaster are pulled from whichever context acts as a LookupHost. Together these
 * build the permissions helper. No provider is scoped, so each request runs its provider again.
 */
package net.solbeno.ui.core.di

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.permissions.RxPermissions
import net.solbeno.ui.core.permissions.SimpleRxPermissions

// Resolves a component from the first LookupHost among this context and its application context.
private inline fun <reified T : Any> Context.lookup(): T {
    // The given context is checked before the application context, so a host on it wins; hosts
    // that return null are skipped.
    val component = sequenceOf(this, applicationContext)
        .mapNotNull { it as? LookupHost }
        .mapNotNull { it.lookup(T::class.java) }
        .firstOrNull()
    // Throws IllegalArgumentException naming the type when neither context supplies it.
    return requireNotNull(component) { "No such component ${T::class}" }
}

@Module
abstract class UiCoreModule {
    companion object {
        @Provides
        fun provideSchedulers(context: Context): RxSchedulers =
            context.lookup()

        @Provides
        fun provideToaster(context: Context): Toaster =
            context.lookup()

        /**
         * requireContext throws if the fragment is not attached, so injection must happen after
         * attachment.
         */
        @Provides
        fun provideContext(fragment: Fragment) = fragment.requireContext()

        @Provides
        fun provideRxPermissions(
            fragment: Fragment,
            schedulers: RxSchedulers,
            toaster: Toaster
        ): RxPermissions {
            // The fragment is held only weakly, so the permissions helper does not keep it
            // reachable.
            return SimpleRxPermissions(WeakReference(fragment), schedulers, toaster)
        }
    }
}
