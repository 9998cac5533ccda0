package net.solbeno.zeppa.event.core

import com.amplitude.api.Identify
import org.json.JSONObject

/**
 * Interface for events and properties classes. Properties can be converted to Amplitude
 * [Identify] objects or JSON objects that can be sent to backend.
 */
public interface Properties {

    /**
     * Translates this into a [JSONObject] of properties.
     */
    public fun toProperties(): JSONObject

    /**
     * Translates this into a flat [JSONObject] of properties.
     */
    public fun toFlatJson(): JSONObject

    /**
     * Returns a [JSONObject] set up per <strong>Solbeno</strong> requirements on incoming objects
     */
    public fun toSolbenoJson(): JSONObject

    /**
     * Translates this into amplitude [Identify] that can be used in amplitude calls that identify users
     */
    public fun identifyUser(): Identify

    /**
     * Removes the value of the provided property
     */
    public fun removeProperty(property: String)

    /**
     *
     * Adds the provided properties to this property set. The provided values will overwrite
     * preexisting values for the same property
     */
    public fun addAll(valuesToOverwrite: Properties)

    /**
     * Creates a new [Properties] instance, with the same values
     */
    public fun copy(): Properties

    /**
     * Intersects this properties with [other] and sets values of properties not in [other] to null
     *
     * @param other the properties used for the intersecting
     */
    public fun intersect(other: Properties)

    /**
     * Translates properties (values and/or keys) according to the [EventMapping]. Implementations should not mutate `this` instance, and create/return a new instance, instead
     */
    public fun translate(mapping: EventMapping): Properties
}
