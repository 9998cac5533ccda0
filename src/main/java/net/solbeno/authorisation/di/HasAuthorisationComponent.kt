/*
 * Exposes an AuthorisationComponent without tying callers to the implementing type.
 */
package net.solbeno.authorisation.di

interface HasAuthorisationComponent {
    val authorisationComponent: AuthorisationComponent
}
