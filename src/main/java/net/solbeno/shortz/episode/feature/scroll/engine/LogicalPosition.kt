package net.solbeno.shortz.episode.feature.scroll.engine

/**
 * Position in terms of Scroll Engine, indexing the messages list [List<MessageViewItem>].
 * Unlike [UiPosition], it can't be used directly with the [RecyclerView] adapter API.
 */
@JvmInline
internal value class LogicalPosition(val value: Int) {
    /**
     * Arithmetic is unchecked. The result can be negative or beyond the list.
     */
    operator fun plus(delta: Int): LogicalPosition {
        return LogicalPosition(value + delta)
    }

    operator fun minus(delta: Int): LogicalPosition {
        return LogicalPosition(value - delta)
    }
}
