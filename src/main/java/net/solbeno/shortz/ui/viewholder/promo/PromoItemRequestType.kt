/*
 * Declares three request kinds, READ, LISTEN and DEFAULT, with no behaviour.
 */
package net.solbeno.shortz.ui.viewholder.promo

enum class PromoItemRequestType { READ, LISTEN, DEFAULT }
