/*
 * Lets a host take EpisodeComponent injection and expose its TextEpisodeViewModel.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.shortz.episode.di.EpisodeComponent

interface TextEpisodeUiDependenciesProvider {

  fun inject(component: EpisodeComponent)

  val viewModel: TextEpisodeViewModel
}
