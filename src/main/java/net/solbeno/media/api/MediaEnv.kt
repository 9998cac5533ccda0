/*
 * Contract for locating external storage files. externalPath takes a directory name and an
 * optional file name, and DIR_SHORTZ is a shared directory name.
 */
package net.solbeno.media.api

import java.io.File

interface MediaEnv {

    companion object {
        const val DIR_SHORTZ = "shortz"
    }

    fun externalDir(): File

    fun externalPath(dirName: String, fileName: String? = null): File
}
