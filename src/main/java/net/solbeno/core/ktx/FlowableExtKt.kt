/*
 * Builds a Flowable from an emitter callback. It defaults to LATEST backpressure, so a slow
 * consumer sees only the newest item.
 */
@file:JvmName("FlowableExtKt")

package net.solbeno.core.ktx

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter

fun <T : Any> flowableOf(
    mode: BackpressureStrategy = BackpressureStrategy.LATEST,
    block: (FlowableEmitter<T>) -> Unit
): Flowable<T> = Flowable.create(block, mode)
