/*
 * Declares the story data operations as Rx Singles: one story by id, plus paged story lists for a
 * module, an author's other stories, similar stories and a search query.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.StoryItem
import net.solbeno.models.service.story.Story
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize

interface CoreDataRepository {
    fun story(storyId: String): Single<Story>
    fun moduleStories(moduleId: String, pageIndex: PageIndex, pageSize: PageSize): Single<Page<StoryItem>>
    fun moreFromAuthor(storyId: String, pageIndex: PageIndex, pageSize: PageSize): Single<Page<StoryItem>>
    fun similar(storyId: String, pageIndex: PageIndex, pageSize: PageSize): Single<Page<StoryItem>>
    fun searchStories(query: String, pageIndex: PageIndex, pageSize: PageSize): Single<Page<StoryItem>>
}
