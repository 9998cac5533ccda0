/*
 * Builds a Taxonomy whose value pools are ThriftEnumValues, so Thrift enum constants are given
 * their own numeric values while those are still free.
 */
package net.solbeno.zeppa.event.taxonomy

import java.time.Instant
import org.apache.thrift.TEnum

class ThriftTaxonomy(
        appId: String,
        defaultLifecycle: Taxonomy.Lifecycle = Taxonomy.Lifecycle.PreProduction,
        timestamp: Instant = Instant.now()
): Taxonomy(appId, defaultLifecycle, timestamp,
        { ThriftEnumValues() }) {


    override fun instantiateParameter(parameter: Class<*>): Any? {
        // Custom handling of thrift enums
        return if (parameter.isAssignableFrom(TEnum::class.java)) {
            val constructor = parameter.getConstructor(Int::class.java)
            constructor.newInstance(1)
        } else {
            // Every other parameter type uses the Taxonomy default handling.
            super.instantiateParameter(parameter)
        }
    }
}
