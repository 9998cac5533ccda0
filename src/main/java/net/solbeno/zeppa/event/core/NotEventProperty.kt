package net.solbeno.zeppa.event.core

/**
 * Marks functions and property getters that are not to be treated as event properties.
 */

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER
)
/**
 * Kept at runtime so the annotation can be read by reflection when collecting properties.
 */
public annotation class NotEventProperty
