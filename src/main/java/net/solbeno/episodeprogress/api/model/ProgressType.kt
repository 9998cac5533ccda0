package net.solbeno.episodeprogress.api.model

/**
 * Indicates the type for a reading progress.
 */
enum class ProgressType {
    /**
     * Stored by name, so renaming a constant breaks existing rows.
     */
    TEXT,
    AUDIO
}
