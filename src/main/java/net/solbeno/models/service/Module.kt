package net.solbeno.models.service

/**
 * A landing page module; the JSON "type" field picks the subclass (see CoreDataModule).
 */
abstract class Module {
    abstract val id: String
}
