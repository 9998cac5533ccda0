/*
 * Turns a browse click on a story-list module into a call to the landing fragment's view model.
 */
package net.solbeno.shortz.landing.ui

import net.solbeno.shortz.ui.model.module.ModuleStoryListViewItem

internal class BrowseStoryModuleListClick(
    private val fragment: LandingFragment
) : ((ModuleStoryListViewItem) -> Unit) {

    override fun invoke(module: ModuleStoryListViewItem) {
        fragment.viewModel.onBrowseStoryModuleListClick(module)
    }
}
