package net.solbeno.models

/**
 * Implemented by data models that expose a stable identifier.
 */
interface HasStableId {
    /**
     * Expected to stay the same for the same model across loads.
     */
    val id: String
}
