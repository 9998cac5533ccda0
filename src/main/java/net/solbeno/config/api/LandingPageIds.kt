/*
 * Holds landing page ids: a default one plus separate female and male variants.
 */
package net.solbeno.config.api

interface LandingPageIds {
    val default: String
    val female: String
    val male: String
}
