/*
 * Three consumption modes as a plain enum with no attached values.
 */
package net.solbeno.models.service.episode

enum class ConsumptionMode {
    CHAT, SCROLL, AUDIO
}
