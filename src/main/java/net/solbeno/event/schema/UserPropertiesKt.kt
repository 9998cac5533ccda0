/*
 * Supplies the date-to-text conversion used by the date setters in UserProperties.
 */
@file:JvmName("UserPropertiesKt")

package net.solbeno.event.schema

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is built on every call, so no instance is shared between threads. Output is
 * zero-padded day-month-year in the JVM default time zone.
 */
internal fun Date.toSimpleDate(): String = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(this)
