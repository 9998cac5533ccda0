/*
 * Entry point of the media module, providing the audio player and image loaders with or without a
 * Fragment.
 */
package net.solbeno.media.api

import androidx.fragment.app.Fragment

interface MediaApi {

    fun audioPlayer(): AudioPlayer

    fun imageLoader(): ImageLoader

    fun imageLoader(fragment: Fragment): ImageLoader
}
