/*
 * Sealed base for module view items, where each subclass supplies a stable id and a title.
 */
package net.solbeno.shortz.ui.model.module

import net.solbeno.models.HasStableId

sealed class ModuleViewItem(open val title: String) : HasStableId
