/*
 * Holds a story's title, description, image and thumbnail URLs with their microthumbs, and its
 * story types, all defaulting to empty.
 */
package net.solbeno.episodeprogress.api.model

import net.solbeno.models.service.StoryType

data class ProgressStoryMetadata(
  val title: String = "",
  val description: String = "",
  val imageUrl: String = "",
  val imageMicrothumb: String = "",
  val thumbImageUrl: String = "",
  val thumbImageMicrothumb: String = "",
  val types: List<StoryType> = emptyList(),
)
