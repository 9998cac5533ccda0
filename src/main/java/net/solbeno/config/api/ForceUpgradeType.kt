/*
 * Lists the forced-upgrade modes, none, web or store, each with an integer code.
 */
package net.solbeno.config.api

enum class ForceUpgradeType constructor(val value: Int) {
    NONE(0),
    WEB(1),
    STORE(2),
}
