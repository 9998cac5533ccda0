/*
 * Supplies AppInfo by asking the injected Context, then its application context, for it through
 * LookupHost.
 */
package net.solbeno.shortz.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.LookupHost

@Module
abstract class AppInfoModule {

    companion object {
        @Provides
        fun provideAppInfo(context: Context): AppInfo {
            // Contexts that are not LookupHost and null lookups are skipped; the first hit wins,
            // otherwise IllegalArgumentException.
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { ctx -> ctx as? LookupHost }
                .mapNotNull { host -> host.lookup(AppInfo::class.java) }
                .firstOrNull() ?: throw IllegalArgumentException("No such component ${AppInfo::class}")
        }
    }
}
