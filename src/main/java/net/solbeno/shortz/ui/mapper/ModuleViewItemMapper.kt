/*
 * Turns each service Module into its view item, with the case chosen by the module's runtime type.
 * Story lists and continue-reading rows go through StoryViewItemMapper, and promo items are built
 * here directly. storiesInProgress is used in two ways: item lists match each story against it by
 * id, and continue-reading takes its items entirely from it. Any other module subtype throws.
 */
package net.solbeno.shortz.ui.mapper

import javax.inject.Inject
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.models.service.ContinueReadingModule
import net.solbeno.models.service.ItemListModule
import net.solbeno.models.service.Module
import net.solbeno.models.service.PromoItemModule
import net.solbeno.models.service.PromoListModule
import net.solbeno.models.service.story.Author
import net.solbeno.shortz.ui.model.module.ModuleContinueReadingViewItem
import net.solbeno.shortz.ui.model.module.ModulePromoListViewItem
import net.solbeno.shortz.ui.model.module.ModulePromoViewItem
import net.solbeno.shortz.ui.model.module.ModuleStoryListViewItem
import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.shortz.ui.model.promo.PromoViewItem

class ModuleViewItemMapper
@Inject
constructor(
    private val storyViewItemMapper: StoryViewItemMapper,
) {

    fun map(
        module: Module,
        storiesInProgress: Set<Progress>,
    ): ModuleViewItem {
        // The else branch throws IllegalStateException, so a single unknown module fails the whole
        // call.
        return when (module) {
            is ItemListModule -> mapItemListModule(module, storiesInProgress)
            is PromoListModule -> mapPromoListModule(module)
            is PromoItemModule -> mapPromoItemModule(module)
            is ContinueReadingModule -> mapContinueReadingModule(module, storiesInProgress)
            else -> error("Unsupported module type")
        }
    }

    private fun mapItemListModule(
        module: ItemListModule,
        storiesInProgress: Set<Progress>,
    ): ModuleStoryListViewItem {
        return ModuleStoryListViewItem(
            id = module.id,
            title = module.title,
            items = module.items.map { story ->
                storyViewItemMapper.map(
                    story,
                    progress = storiesInProgress.find { it.storyUuid == story.id },
                )
            },
        )
    }

    private fun mapPromoListModule(module: PromoListModule) =
        ModulePromoListViewItem(
            id = module.id,
            title = module.title,
            items = module.items.map { promo ->
                PromoViewItem(promo.title, promo.subtitle, promo.imageUrl, promo.deeplink)
            },
        )

    // The whole view item comes from the single nested item, with its author names joined into one
    // string.
    private fun mapPromoItemModule(module: PromoItemModule) =
        ModulePromoViewItem(
            id = module.id,
            title = module.title,
            itemTitle = module.item.title,
            author = mapAuthorsList(module.item.authors),
            foreImageUrl = module.item.thumbImageUrl,
            backImageUrl = module.item.coverImageUrl,
            description = module.item.description,
            itemId = module.item.id,
            availableTypes = module.item.types,
            defaultEpisodeId = module.item.firstChapterId,
        )

    // This ignores any stories carried by the module and builds one row per progress entry, in set
    // iteration order; an empty set gives an empty list.
    private fun mapContinueReadingModule(
        module: ContinueReadingModule,
        storiesInProgress: Set<Progress>,
    ) = ModuleContinueReadingViewItem(
        id = module.id,
        title = module.title,
        items = storiesInProgress.map { progress ->
            storyViewItemMapper.map(progress)
        },
    )

    // joinToString uses its default ", " separator, so authors named A and B give "A, B"; no
    // authors give "".
    private fun mapAuthorsList(authors: List<Author>) = authors.joinToString(transform = Author::name)
}
