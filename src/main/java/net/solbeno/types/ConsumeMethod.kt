/*
 * Content is consumed either by reading or by listening.
 */
package net.solbeno.types

enum class ConsumeMethod{
    READ,
    LISTEN,
}
