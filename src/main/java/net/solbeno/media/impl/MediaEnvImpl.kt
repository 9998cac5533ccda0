/*
 * Resolves a named directory from the injected map and falls back to the shortz directory; a
 * non-null fileName returns a child file inside it.
 */
package net.solbeno.media.impl

import dagger.Reusable

import java.io.File

import javax.inject.Inject

import net.solbeno.media.api.MediaEnv

@Reusable
class MediaEnvImpl @Inject constructor(
    @ShortzDir private val externalDir: File,
    private val externalEnv: Map<String, @JvmSuppressWildcards File>
) : MediaEnv {
    override fun externalDir(): File = externalDir

    override fun externalPath(dirName: String, fileName: String?): File =
        (externalEnv[dirName] ?: externalDir).run {
            // For example, an unmapped dirName with fileName "a" yields a file "a" inside
            // externalDir.
            if (fileName != null) File(this, fileName) else this
        }
}
