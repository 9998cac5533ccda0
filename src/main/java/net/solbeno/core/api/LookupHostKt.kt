/*
 * Reified lookups ask each LookupHost from the nearest scope outward, return the first non-null
 * result, and throw IllegalArgumentException when none matches.
 */
package net.solbeno.core.api

import android.content.Context
import androidx.fragment.app.Fragment

inline fun <reified T> Context.lookup(): T {
    return sequenceOf(this, applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(T::class.java) }
            .firstOrNull()
            ?: throw IllegalArgumentException("No such component ${T::class}")
}

inline fun <reified T> Fragment.lookup(): T {
    // If this is null, it drops out along with its application context, so only the fragment
    // itself is searched.
    val activity = lifecycleActivity
    return sequenceOf(this, activity, activity?.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(T::class.java) }
            .firstOrNull()
            ?: throw IllegalArgumentException("No such component ${T::class}")
}
