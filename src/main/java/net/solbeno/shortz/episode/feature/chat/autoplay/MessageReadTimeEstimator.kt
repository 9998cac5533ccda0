/*
 * Estimates how long, in milliseconds, a chat message stays on screen before autoplay moves on.
 * Text-bearing messages get a time from their length, and other kinds get a fixed time. The public
 * overload then scales that base time by the chosen autoplay speed.
 */
package net.solbeno.shortz.episode.feature.chat.autoplay

import dagger.Reusable

import javax.inject.Inject

import kotlin.math.roundToLong

import net.solbeno.shortz.episode.feature.text.model.AutoPlaySpeed
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

@Reusable
class MessageReadTimeEstimator @Inject constructor() {

    fun getReadTimeOf(
        message: MessageViewItem,
        speed: AutoPlaySpeed,
    ): Long {
        // A faster speed shortens the time: a base of 2500 at controllerSpeed 2 rounds to 1250.
        return (getReadTimeOf(message) / speed.controllerSpeed).roundToLong()
    }

    private fun getReadTimeOf(item: MessageViewItem): Long {
        return when (item) {
            is MessageViewItem.RegularMessage -> getReadTimeOfText(item.text)
            is MessageViewItem.SceneChange -> getReadTimeOfText(item.text)
            is MessageViewItem.LongText -> getReadTimeOfText(item.text)
            is MessageViewItem.AuthorNotes -> getReadTimeOfText(item.text)
            is MessageViewItem.CharacterNarration -> getReadTimeOfText(item.text)
            is MessageViewItem.Image -> IMAGE_READ_TIME
            is MessageViewItem.Typing -> TYPING_READ_TIME
            is MessageViewItem.Emoji -> EMOJI_READ_TIME
            is MessageViewItem.Unsupported -> UNSUPPORTED_READ_TIME
            is MessageViewItem.EpisodeEnd -> error(
                "Attempt to estimate read time for an EpisodeEnd message."
            )
        }
    }

    /**
     * The rate grows by 0.2 per character from 10, and the length divided by that rate is scaled
     * by 1000. For 50 characters the rate is 20, giving 2.5 × 1000 = 2500. For 100 characters the
     * rate is 30, giving 3333 after truncation. Empty text gives 0.
     */
    fun getReadTimeOfText(text: String): Long {
        // Reading speed grows with the length of the text
        val hisWpm = MIN_WPM + WPM_RATE * text.length
        return (text.length / hisWpm * MILLIS_IN_SECOND).toLong()
    }

    companion object {
        private const val TYPING_READ_TIME = 1_400L
        private const val IMAGE_READ_TIME = 1_000L
        private const val UNSUPPORTED_READ_TIME = 400L
        private const val EMOJI_READ_TIME = 700L
        private const val MILLIS_IN_SECOND = 1_000
        private const val MIN_WPM = 10f
        private const val WPM_RATE = 0.2f
    }
}
