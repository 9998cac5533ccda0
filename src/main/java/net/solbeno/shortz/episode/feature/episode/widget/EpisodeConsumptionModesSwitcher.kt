/*
 * Keeps one episode page fragment in a container and swaps it when the consumption mode changes.
 * switchMode maps the fragment now shown back to its ConsumptionMode. On a match it only passes on
 * the new arguments; otherwise it replaces the fragment with a new one for the requested mode
 * behind a fade.
 */
package net.solbeno.shortz.episode.feature.episode.widget

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment
import net.solbeno.shortz.episode.feature.chat.ui.ChatEpisodeFragment
import net.solbeno.shortz.episode.feature.scroll.ui.ScrollEpisodeFragment

internal class EpisodeConsumptionModesSwitcher(
    private val pageContainer: FrameLayout,
    private val fragmentManager: FragmentManager
) {

    fun switchMode(newMode: ConsumptionMode, arguments: Bundle) {
        // commit() throws once state is saved, so the call is dropped here rather than deferred,
        // and a later call must repeat it.
        if (fragmentManager.isStateSaved) {
            return
        }

        val currentFragment = fragmentManager.findFragmentById(pageContainer.id)
        // This is null for an empty container, which never matches a mode, so a new fragment is
        // created.
        val currentMode = currentFragment?.let { getConsumptionMode(it) }

        if (currentMode == newMode) {
            // Bundle does not override equals, so this compares instances, and the same Bundle
            // sent again changes nothing.
            if (arguments != lastArguments) {
                lastArguments = arguments
                currentFragment?.arguments = arguments
            }
            return
        }

        lastArguments = arguments
        val fragment = createFragment(newMode)
        fragment.arguments = arguments

        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(pageContainer.id, fragment)
            .commit()
    }

    private var lastArguments: Bundle? = null

    private fun createFragment(mode: ConsumptionMode): Fragment {
        return when (mode) {
            ConsumptionMode.CHAT -> ChatEpisodeFragment()
            ConsumptionMode.SCROLL -> ScrollEpisodeFragment()
            ConsumptionMode.AUDIO -> AudioEpisodeFragment()
        }
    }

    /**
     * Any fragment class not listed here makes error() throw, so the container must only ever hold
     * these three types.
     */
    private fun getConsumptionMode(fragment: Fragment): ConsumptionMode {
        return when (fragment) {
            is AudioEpisodeFragment -> ConsumptionMode.AUDIO
            is ChatEpisodeFragment -> ConsumptionMode.CHAT
            is ScrollEpisodeFragment -> ConsumptionMode.SCROLL
            else -> error("Unsupported consumption fragment")
        }
    }
}
