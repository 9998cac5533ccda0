/*
 * Wraps a Relay in SerializedBufferedRelay and exposes it as a FlowableProcessorFacade.
 */
package net.solbeno.core.ktx

import com.jakewharton.rxrelay3.Relay
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.impl.SerializedBufferedRelay

fun <T : Any> Relay<T>.toSerializedBuffered(): FlowableProcessorFacade<T> =
    SerializedBufferedRelay(this)
