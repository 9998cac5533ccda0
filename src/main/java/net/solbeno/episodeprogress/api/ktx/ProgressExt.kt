/*
 * Text progress needs a position above zero and a known message total.
 */
package net.solbeno.episodeprogress.api.ktx

import net.solbeno.episodeprogress.api.model.Progress

fun Progress.hasTextProgress() = position > 0 && totalMessages != null
