package net.solbeno.story

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback responsible for checking if items (tags) in adapter is the
 * same or have changed
 */
class TagDiffCallback : DiffUtil.ItemCallback<String>() {
 /**
  * A tag string is its own identity and content, so both checks compare the same value.
  */
 override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
 override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
