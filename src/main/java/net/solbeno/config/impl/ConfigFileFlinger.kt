package net.solbeno.config.impl

import io.reactivex.rxjava3.core.Flowable
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigFileFlinger @Inject constructor(
    private val configFiles: List<File>,
) {
    private val sequence = AtomicInteger()

    // Rotates through the config files round-robin
    val nextFile: File get() = configFiles.let { it[sequence.incrementAndGet() % it.size] }

    /**
     * Returns the same file as the last nextFile read, or the first file before any call.
     */
    val currentFile: File get() = configFiles.let { it[sequence.get() % it.size] }

    /**
     * Files are emitted newest first by last-modified time; a missing file reports 0 and sorts
     * last.
     */
    fun allFiles(): Flowable<File> =
        Flowable.fromIterable(configFiles)
            .sorted { l, r -> r.lastModified().compareTo(l.lastModified()) }

    /**
     * The temp file is deleted even if the block throws, so the block must not keep the file.
     */
    fun withTempFile(block: (File) -> Unit) {
        val tempFile = File.createTempFile("appconfig", null)
        try {
            block(tempFile)
        } finally {
            tempFile.delete()
        }
    }
}
