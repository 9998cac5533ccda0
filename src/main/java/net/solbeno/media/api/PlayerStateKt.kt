/*
 * Gives any state a readable name from its runtime class's simple name, for example "Playing" or
 * "Idle".
 */
@file:JvmName("PlayerStateKt")

package net.solbeno.media.api

fun PlayerState.stateName(): String = this::class.java.simpleName
