package net.solbeno.core.impl

import net.solbeno.core.api.ResettableLazy

/**
 * Returns new instance of [ResettableLazy].
 *
 * @param initializer the Lambda used to initialize the value
 *
 * NOTE: This is a Lazy property that synchronized on itself.
 * SYNCHRONIZED LAZY INITIALIZATION could cause deadlock if referenced and accessed from the
 * initializer function!
 *
 * Please make sure your references are 1 way or otherwise.
 */
fun <T : Any> resettableLazy(initializer: () -> T): ResettableLazy<T> = ResettableSynchronizedLazyImpl(initializer)
