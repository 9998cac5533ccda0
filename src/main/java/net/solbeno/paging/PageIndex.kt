package net.solbeno.paging

import kotlin.jvm.JvmInline

/**
 * Wraps a page number; value stays private, so only holders of it see it.
 */
@JvmInline
value class PageIndex(private val value: Int)
