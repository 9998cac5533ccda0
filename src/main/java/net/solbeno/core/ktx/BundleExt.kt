/*
 * Helpers for Bundle: getOriginAndReset reads the screen origin and overwrites it so it is
 * reported once, the clone and merge helpers build new bundles and leave their inputs unchanged,
 * and toJsonObject walks the keys, recursing into nested bundles.
 */
package net.solbeno.core.ktx

import android.os.Bundle
import net.solbeno.core.api.Origin
import org.json.JSONObject

/**
 * Reads the origin the screen was opened from and resets it, so that a later resume of the same
 * screen reports [Origin.BACK] when it was reached by navigating back, else [Origin.UNKNOWN].
 */
fun Bundle.getOriginAndReset(): String {
    // The back flag wins over a stored origin: with IS_BACK_NAVIGATION true and ORIGIN also set,
    // BACK is returned.
    val origin = if (getBoolean(Origin.IS_BACK_NAVIGATION)) Origin.BACK else getString(Origin.ORIGIN) ?: Origin.UNKNOWN
    remove(Origin.IS_BACK_NAVIGATION)
    putString(Origin.ORIGIN, Origin.UNKNOWN)
    return origin
}

/** A copy of [bundle], so that changes to one don't reach the other. */
fun cloneBundle(bundle: Bundle?): Bundle = if (bundle == null) Bundle() else Bundle(bundle)

/** A copy of this bundle, so that changes to one don't reach the other. */
@JvmName("cloneBundleExt")
fun Bundle.cloneBundle(): Bundle = cloneBundle(this)

/** A new bundle with this bundle's values and then each of [others]'; later values win. */
fun Bundle.mergeWith(vararg others: Bundle?): Bundle {
    val merged = Bundle(this)
    // Null entries in others are skipped.
    others.forEach { other -> other?.let { merged.putAll(it) } }
    return merged
}

/** The bundle's values as a JSON object (nested bundles become nested objects). */
fun Bundle.toJsonObject(): JSONObject {
    val json = JSONObject()
    keySet().forEach { key ->
        @Suppress("DEPRECATION")
        when (val value = get(key)) {
            is Bundle -> json.put(key, value.toJsonObject())
            else -> json.put(key, JSONObject.wrap(value))
        }
    }
    return json
}
