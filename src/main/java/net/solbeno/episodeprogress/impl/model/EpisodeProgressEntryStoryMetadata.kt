/*
 * Holds the story details that are flattened into each progress row.
 */
package net.solbeno.episodeprogress.impl.model

import androidx.room.ColumnInfo
import net.solbeno.models.service.StoryType

/**
 * When every story_ column of a row is null, Room reads story back as null. The types list can
 * only be stored through a type converter.
 */
data class EpisodeProgressEntryStoryMetadata(
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "imageUrl")
    val imageUrl: String?,
    @ColumnInfo(name = "imageMicrothumb")
    val imageMicrothumb: String?,
    @ColumnInfo(name = "thumbImageUrl")
    val thumbImageUrl: String?,
    @ColumnInfo(name = "thumbImageMicrothumb")
    val thumbImageMicrothumb: String?,
    @ColumnInfo(name = "types")
    val types: List<StoryType>?
)
