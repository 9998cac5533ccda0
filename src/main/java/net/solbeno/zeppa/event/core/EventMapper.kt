/*
 * Adds a table for event names on top of the inherited Mapper, which maps property keys and
 * values. The event key itself is never renamed. Its value is looked up in eventMappings first,
 * and only falls back to the inherited value mapping if it is not found there.
 */
package net.solbeno.zeppa.event.core

class EventMapper(private val eventMappings: Map<Any, String> = emptyMap(),
                  propertyMappings: Map<Properties, String> = emptyMap(),
                  propertyValueMappings: Map<Properties, String> = emptyMap(),
                  keyMapping: ((String) -> String)? = null,
                  enumMapping: ((String) -> String)? = null,
                  logger: EventLogger
) : Mapper(propertyMappings, propertyValueMappings, keyMapping, enumMapping, logger) {

    override fun getKeyMapping(key:String) : String? {
        // Returns null for the event key instead of asking the inherited key mapping.
        return if ( key != JsonEventProperties.EVENT_KEY ) super.getKeyMapping(key) else null
    }

    override fun getValueMapping(key: String, value: Any): Any? {
        return if ( key == JsonEventProperties.EVENT_KEY ) {
            // An event name that is not in eventMappings is handled like any other property value.
            eventMappings[value] ?: super.getValueMapping(key, value) // is it an event? otherwise traditional event property
        } else {
            super.getValueMapping(key, value) // not an event, thus, use property value
        }
    }
}
