/*
 * Declares an empty marker interface that the continue-reading module view holder implements.
 */
package net.solbeno.shortz.ui.viewholder.module

interface IsModule
