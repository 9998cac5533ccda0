/*
 * Looks up a message's audio bounds; -1 marks no valid position.
 */
package net.solbeno.shortz.narration.model

interface NarrationData {

    fun startOf(messagePosition: Int): Long

    fun endOf(messagePosition: Int): Long

    companion object {

        const val INVALID_AUDIO_POSITION = -1L
    }
}
