/*
 * Supplies Moshi by asking the injected Context, then its application context, for it through
 * LookupHost.
 */
package net.solbeno.shortz.modules

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import net.solbeno.core.api.LookupHost

@Module
abstract class JsonModule {

    companion object {
        @Provides
        fun provideMoshi(context: Context): Moshi {
            // Unscoped, so every injection repeats the lookup; if neither context answers,
            // provision fails with IllegalArgumentException.
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { ctx -> ctx as? LookupHost }
                .mapNotNull { host -> host.lookup(Moshi::class.java) }
                .firstOrNull() ?: throw IllegalArgumentException("No such component ${Moshi::class}")
        }
    }
}
