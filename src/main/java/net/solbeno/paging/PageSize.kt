/*
 * Number of items requested for each page fetch.
 */
package net.solbeno.paging

import kotlin.jvm.JvmInline

@JvmInline
value class PageSize(val value: Int)
