/*
 * Looks up EpisodeViewModel through the parent fragment's ViewModel store with the
 * TextEpisodeFragment's vmFactory, so child and parent share one instance.
 */
package net.solbeno.shortz.episode.feature.text.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel

// Resolves the EpisodeViewModel scoped to the parent fragment.
class ParentEpisodeViewModelLambda(
  private val fragment: Fragment,
  private val textEpisodeFragment: TextEpisodeFragment
) :
  Lambda<EpisodeViewModel>(0), Function0<EpisodeViewModel> {
  /**
   * requireParentFragment throws when there is no parent; repeated calls return the stored
   * instance, and vmFactory builds it only once.
   */
  override fun invoke(): EpisodeViewModel =
    ViewModelProvider(fragment.requireParentFragment(), textEpisodeFragment.vmFactory).get(
      EpisodeViewModel::class.java,
    )
}
