/*
 * Dagger bindings of the core layer: three @Binds map ExecutorServices, RxSchedulers and SolbenoId
 * to their implementations, and the companion provides a SharedPreferences file and the
 * ContentResolver, both taken from the Context.
 */
package net.solbeno.core.impl

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import dagger.Binds
import dagger.Module
import dagger.Provides
import net.solbeno.core.api.ExecutorServices
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId

@Module
internal abstract class CoreModule {

    @Binds
    abstract fun bindExecutors(impl: CoreExecutorServices): ExecutorServices

    @Binds
    abstract fun bindSchedulers(impl: CoreRxSchedulers): RxSchedulers

    @Binds
    abstract fun bindSolbenoId(impl: SolbenoSecureId): SolbenoId

    internal companion object {
        /**
         * Changing this name points the app at a different preferences file, leaving the values
         * already stored under the old one behind.
         */
        const val PREFERENCES_NAME = "solbeno_core"

        @Provides
        fun provideSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        @Provides
        fun provideContentResolver(context: Context): ContentResolver = context.contentResolver
    }
}
