/*
 * Names what caused a forced config update, each with a fixed integer code.
 */
package net.solbeno.config.api

enum class ConfigTrigger(val value: Int) {
    APP_STARTUP(1),
    APP_REFRESH(3),
}
