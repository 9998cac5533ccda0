/*
 * Shows a fullscreen dialog where the user picks audio or text for one episode of a story, then
 * reports the choice to its parent fragment. Both ids and the flag go in through newInstance, are
 * read lazily on first click, and are handed back unchanged in whichever Callback method a button
 * triggers, after which every button dismisses the dialog.
 */
package net.solbeno.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import net.solbeno.episodeprogress.api.model.ProgressType
import net.solbeno.ui.core.dialog.FullscreenDialog

class EpisodeTypeChooserDialog : FullscreenDialog() {

    companion object {

        /**
         * Values travel in the arguments bundle so they survive the fragment being recreated.
         */
        fun newInstance(episodeId: String, storyId: String, resetEndState: Boolean) =
            EpisodeTypeChooserDialog().apply {
                arguments = bundleOf(
                    ARG_EPISODE_ID to episodeId,
                    ARG_STORY_ID to storyId,
                    ARG_RESET_END_STATE to resetEndState
                )
            }

        const val TAG = "EpisodeTypeChooserDialog"
        private const val ARG_EPISODE_ID = "episodeId"
        private const val ARG_STORY_ID = "storyId"
        private const val ARG_RESET_END_STATE = "resetEndState"
    }

    /**
     * The parent fragment that shows this dialog must implement this, because the click handlers
     * cast parentFragment to it, so any other host throws ClassCastException.
     */
    interface Callback {
        fun onEpisodeTypeSelected(episodeType: ProgressType, episodeId: String, storyId: String, resetEndState: Boolean)

        fun onEpisodeTypeCancelled(episodeType: ProgressType, episodeId: String, storyId: String)
    }

    /**
     * Read lazily so the bundle is touched only after arguments are set; a missing id makes the !!
     * throw, so instances must come from newInstance.
     */
    private val episodeId: String by lazy { requireArguments().getString(ARG_EPISODE_ID)!! }
    private val storyId: String  by lazy { requireArguments().getString(ARG_STORY_ID)!! }
    /**
     * Unlike the ids, a missing flag does not throw and reads as false.
     */
    private val resetEndState: Boolean by lazy { requireArguments().getBoolean(ARG_RESET_END_STATE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.episode_type_chooser_dialog, container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button hands the lazily read values to the callback first and only then closes the
        // dialog.
        view.findViewById<Button>(R.id.audioCallToAction)!!
            .setOnClickListener {
                (parentFragment as Callback).onEpisodeTypeSelected(ProgressType.AUDIO, episodeId, storyId, resetEndState)
                dismiss()
            }

        view.findViewById<Button>(R.id.textCallToAction)!!
            .setOnClickListener {
                (parentFragment as Callback).onEpisodeTypeSelected(ProgressType.TEXT, episodeId, storyId, resetEndState)
                dismiss()
            }

        // Cancelling passes only a type and the two ids, with no resetEndState.
        view.findViewById<Button>(R.id.dismissButton)!!
            .setOnClickListener {
                (parentFragment as Callback).onEpisodeTypeCancelled(ProgressType.TEXT,episodeId, storyId)
                dismiss()
            }
    }

    override fun onStart() {
        super.onStart()
        // Both dialog and window are nullable, so no fade animation is set when either is absent.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimationFade)
    }
}
