/*
 * Builds a top-to-bottom brush from two color resources; it reads them during composition, so it
 * can only be called from a composable.
 */
package net.solbeno.ui.core.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import net.solbeno.ui.core.R

@Composable
fun pinkGradient() = Brush.verticalGradient(
    listOf(
        colorResource(R.color.persianRose),
        colorResource(R.color.crimsonRed)
    )
)
