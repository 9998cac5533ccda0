package net.solbeno.episodeprogress.impl

import android.content.Context
import dagger.Module
import dagger.Provides
import net.solbeno.core.api.LookupHost
import net.solbeno.shortz.core.data.repository.EpisodeRepository

@Module
internal class EpisodeProgressLookupModule {

  @Provides
  fun provideEpisodeRepository(context: Context): EpisodeRepository {
    // Ask the context, then the application context, for a host that provides the repository
    val component = sequenceOf(context, context.applicationContext)
      .mapNotNull { it as? LookupHost }
      .mapNotNull { it.lookup(EpisodeRepository::class.java) }
      .firstOrNull()
    // Fails with an exception when neither context nor application context provides the
    // repository.
    requireNotNull(component) { "No such component ${EpisodeRepository::class}" }
    return component
  }
}
