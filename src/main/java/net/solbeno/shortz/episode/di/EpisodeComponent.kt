/*
 * Dagger component for the episode screens. A Fragment handed to the factory becomes injectable in
 * the episode, repository and view-model modules, and the component fills the injected fields of
 * the listed fragments and dialogs.
 */
package net.solbeno.shortz.episode.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.shortz.episode.feature.audio.ui.AudioEpisodeFragment
import net.solbeno.shortz.episode.feature.chat.ui.ChatEpisodeFragment
import net.solbeno.shortz.episode.feature.controller.selector.ConsumptionModeSelectorDialogFragment
import net.solbeno.shortz.episode.feature.controller.selector.SpeedSelectorDialogFragment
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerFragment
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialog
import net.solbeno.shortz.episode.feature.scroll.ui.ScrollEpisodeFragment

/**
 * Singleton here scopes to one component instance, so each component built by the factory holds
 * its own single copy of every Singleton-bound object.
 */
@Component(modules = [
    EpisodeModule::class,
    EpisodeRepositoryModule::class,
    ViewModelModule::class
])
@Singleton
interface EpisodeComponent {

    @Component.Factory
    interface Factory {
        /**
         * The passed fragment is bound as Fragment only, so it can be injected wherever a Fragment
         * is requested but not where a specific subtype is.
         */
        fun create(@BindsInstance fragment: Fragment): EpisodeComponent
    }

    fun inject(target: AudioEpisodeFragment)
    fun inject(target: ChatEpisodeFragment)
    fun inject(target: ConsumptionModeSelectorDialogFragment)
    fun inject(target: SpeedSelectorDialogFragment)
    fun inject(target: ConsumptionControllerFragment)
    fun inject(target: EpisodeFragment)
    fun inject(target: ImagePreviewDialog)
    fun inject(target: ScrollEpisodeFragment)
}
