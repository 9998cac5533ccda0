/*
 * Callback that asks the StoryViewModel to toggle its expanded episodes state.
 */
package net.solbeno.story

private class ToggleEpisodesExpanded(private val model: StoryViewModel) : () -> Unit by {
    model.toggleEpisodesExpanded()
}
