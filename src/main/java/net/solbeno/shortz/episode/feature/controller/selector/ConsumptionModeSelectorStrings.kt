/*
 * Maps each consumption mode to its localized label for the selector list.
 */
package net.solbeno.shortz.episode.feature.controller.selector

import android.content.res.Resources
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.shortz.episode.R

/**
 * Display name of the consumption mode shown in the selector dialog.
 */
fun ConsumptionMode.selectorDisplayValue(resources: Resources): String {
    // The when covers every mode and has no else branch, so adding a mode forces a new string
    // here.
    val strRes = when(this) {
        ConsumptionMode.CHAT -> R.string.consumption_mode_chat
        ConsumptionMode.SCROLL -> R.string.consumption_mode_scroll
        ConsumptionMode.AUDIO -> R.string.consumption_mode_audio
    }
    return resources.getString(strRes)
}
