/*
 * Holds a value that is computed on the first read and cleared by reset, after which the next read
 * runs the same initializer again. Reads use double-checked locking on a volatile field, and a
 * private sentinel object marks the empty state. Initialization and reset share one lock, which is
 * the instance itself unless another lock is passed in.
 */
package net.solbeno.core.impl

import net.solbeno.core.api.ResettableLazy

/**
 * Extended [kotlin.Lazy] implementation that also allows resetting value to its original
 * uninitialized state.
 */
internal class ResettableSynchronizedLazyImpl<T : Any>(initializer: () -> T, lock: Any? = null) : ResettableLazy<T> {
    private val initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue

    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            // This fast path skips the lock once a value is set; the sentinel is compared by
            // identity.
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    typedValue
                }
            }
        }

    override fun reset() {
        return synchronized(lock) {
            _value = UninitializedValue
        }
    }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private object UninitializedValue
}
