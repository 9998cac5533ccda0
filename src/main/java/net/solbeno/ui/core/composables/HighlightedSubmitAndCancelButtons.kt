/*
 * Draws a row with a submit button and, optionally, a cancel button, laid over a translucent
 * rounded highlight band. Both public entry points pass their arguments to one private layout.
 * That layout stacks the band and a padded Row in a Box, so the buttons sit inside the band. The
 * band's height is the button height plus twice the highlight width, which matches the Row's
 * vertical padding. ButtonText shows empty text when the resource id is 0.
 */
package net.solbeno.ui.core.composables

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.solbeno.ui.core.R

/**
 * Used as the default for both public functions, so by default the group stretches to the parent's
 * width.
 */
private val DEFAULT_MODIFIER = Modifier.fillMaxWidth()
private val DEFAULT_BUTTON_HEIGHT = 48.dp
private val DEFAULT_HIGHLIGHT_WIDTH = 4.dp
private val DEFAULT_SUBMIT_TEXT = R.string.finish
private val DEFAULT_CANCEL_TEXT = R.string.cancel

@SuppressLint("ModifierParameter")
@Composable
fun HighlightedSubmitAndCancelButtons(
    modifier: Modifier = DEFAULT_MODIFIER,
    buttonHeight: Dp = DEFAULT_BUTTON_HEIGHT,
    highlightWidth: Dp = DEFAULT_HIGHLIGHT_WIDTH,
    @StringRes submitTextRes: Int = DEFAULT_SUBMIT_TEXT,
    @StringRes cancelTextRes: Int = DEFAULT_CANCEL_TEXT,
    isSubmitEnabled: Boolean,
    onCancel: () -> Unit,
    onSubmit: () -> Unit
) {
    // This variant always shows the cancel button.
    HighlightedSubmitAndOptionalCancelButtons(
        modifier,
        buttonHeight,
        highlightWidth,
        submitTextRes,
        cancelTextRes,
        isSubmitEnabled,
        isCancelVisible = true,
        onCancel,
        onSubmit
    )
}

@Composable
private fun HighlightedSubmitAndOptionalCancelButtons(
    modifier: Modifier,
    buttonHeight: Dp,
    highlightWidth: Dp,
    @StringRes submitTextRes: Int,
    @StringRes cancelTextRes: Int,
    isSubmitEnabled: Boolean,
    isCancelVisible: Boolean,
    onCancel: () -> Unit,
    onSubmit: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // With the defaults the band is 4 + 4 + 48 = 56dp tall, exactly the Row's height once its
        // vertical padding is added.
        ButtonsBackground(
            height = highlightWidth * 2 + buttonHeight
        )
        // The Row is inset by highlightWidth on every side, so the band shows as a rim of that
        // width around the buttons.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = highlightWidth,
                vertical = highlightWidth
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel is placed first and takes half the Row's width, and submit then fills what
            // remains. Without cancel, submit spans the whole Row.
            if (isCancelVisible) {
                CancelButton(buttonHeight, cancelTextRes, onCancel)
            }
            SubmitButton(buttonHeight, submitTextRes, isSubmitEnabled, onSubmit)
        }
    }
}

@SuppressLint("ModifierParameter")
@Composable
fun HighlightedSubmitButton(
    modifier: Modifier = DEFAULT_MODIFIER,
    buttonHeight: Dp = DEFAULT_BUTTON_HEIGHT,
    highlightWidth: Dp = DEFAULT_HIGHLIGHT_WIDTH,
    @StringRes textRes: Int = DEFAULT_SUBMIT_TEXT,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Passing 0 as the text id is harmless because the cancel button is hidden, and ButtonText
    // maps 0 to empty text anyway. The throwing onCancel is only reachable if a cancel button were
    // drawn.
    HighlightedSubmitAndOptionalCancelButtons(
        modifier,
        buttonHeight,
        highlightWidth,
        textRes,
        cancelTextRes = 0,
        isEnabled,
        isCancelVisible = false,
        onCancel = { error("There should be no Cancel button displayed") },
        onSubmit = onClick
    )
}

@Composable
private fun ButtonsBackground(
    height: Dp
) {
    // The corner radius equals the full height. That is more than half of it, so the corners are
    // clamped and the ends come out fully round. The band is drawn at 24% opacity.
    Image(
        painter = ColorPainter(
            color = colorResource(
                id = R.color.horizontal_submit_cancel_buttons_highlight
            )
        ),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(height))
            .alpha(.24f)
    )
}

@Composable
private fun CancelButton(
    height: Dp,
    @StringRes textRes: Int,
    onClick: () -> Unit
) {
    // Each button has 4dp of padding on both sides, so two neighbouring buttons end up 8dp apart.
    val modifier = Modifier
      .fillMaxWidth(0.5f)
      .height(height)
      .padding(horizontal = 4.dp)
    val shape = RoundedCornerShape(height)
    // The cancel colour is passed as the background argument, and the elevation is set to zero so
    // no shadow appears.
    val colors = ButtonDefaults.textButtonColors(
        colorResource(R.color.highlighted_submit_cancel_buttons_cancel)
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        colors = colors,
        content = {
            ButtonText(textRes)
        })
}

@Composable
private fun SubmitButton(
    height: Dp,
    @StringRes textRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The clip comes before the background, so the gradient added below is cut to the same rounded
    // shape.
    var modifier = Modifier
        .fillMaxWidth()
        .height(height)
        .padding(horizontal = 4.dp)
        .clip(RoundedCornerShape(height))
    // The gradient is applied only while the button is enabled. When disabled, the button's
    // disabled background colour shows instead.
    if (enabled) {
        modifier = modifier.background(pinkGradient())
    }
    // The enabled background is transparent so the gradient behind it stays visible.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = colorResource(
            R.color.horizontal_submit_cancel_buttons_disabled
        )
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = colors,
        content = {
            ButtonText(textRes)
        })
}

@Composable
private fun ButtonText(@StringRes textRes: Int) {
    BasicText(
        text = when (textRes) {
            // A resource id of 0 is never valid, so it is mapped to empty text rather than being
            // looked up.
            0 -> ""
            else -> stringResource(textRes)
        },
        style = TextStyle(
            color = Color.White,
            fontSize = 17.sp
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Renders the two-button variant with the default size and texts and no-op callbacks.
 */
@Composable
private fun HighlightedSubmitAndCancelButtonsPreview() {
    HighlightedSubmitAndCancelButtons(
        isSubmitEnabled = true,
        onCancel = {},
        onSubmit = {}
    )
}

/**
 * Renders the submit-only variant with the default size and text.
 */
@Composable
private fun HighlightedSubmitButtonPreview() {
    HighlightedSubmitButton(
        isEnabled = true,
        onClick = {}
    )
}
