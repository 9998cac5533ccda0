/*
 * Exception carrying only a message, with no cause attached.
 */
package net.solbeno.config.impl

class ZwizzException(message: String) : Exception(message)
