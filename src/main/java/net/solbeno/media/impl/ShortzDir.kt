/*
 * Runtime-retained qualifier annotation marking an injected binding as ShortzDir.
 */
package net.solbeno.media.impl

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ShortzDir
