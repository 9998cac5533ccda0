/*
 * Dagger singleton component that joins the lookup and progress modules and is built through its
 * no-argument factory.
 */
package net.solbeno.episodeprogress.impl

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
  modules = [
    EpisodeProgressLookupModule::class,
    EpisodeProgressModule::class,
  ]
)
internal interface EpisodeProgressComponent {

  @Component.Factory
  interface Factory {

    fun create(): EpisodeProgressComponent
  }
}
