package net.solbeno.paging

import kotlin.jvm.JvmInline

/**
 * Wraps a page number; value stays private: the index is only compared and handed on, and the
 * services' Retrofit query parameter sends the wrapped number.
 */
@JvmInline
value class PageIndex(private val value: Int)
