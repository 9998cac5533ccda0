/*
 * Interface pairing a map-to-map transform with a boolean query, both delivered as RxJava Single
 * results.
 */
package net.solbeno.marketing.placeholders

import io.reactivex.rxjava3.core.Single

interface PlaceholdersGenerator {
    fun generatePlaceholders(input: Map<String, String>): Single<Map<String, String>>
    fun hasPlaceholders(input: Map<String, String>): Single<Boolean>
}
