/*
 * Draws the username editing screen with Compose from a UsernameState value and reports user
 * actions through a UsernameUiContract, keeping no editing state of its own. A toolbar with a back
 * arrow and a bottom pair of submit and cancel buttons always show, while the text field and error
 * lines appear only in the UiVisible state. Typed text goes to the contract only after a length
 * and line-separator check, so the field changes only once the caller feeds a new state back in. A
 * spinner sits over the content while loading.
 */
package net.solbeno.shortz.profile.features.name.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.solbeno.core.ktx.getThemeResource
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.features.name.model.UsernameState
import net.solbeno.shortz.profile.features.name.model.UsernameState.UiVisible
import net.solbeno.ui.core.composables.HighlightedSubmitAndCancelButtons

private val TEXT_COLOR = Color.White
private val HINT_COLOR = Color.Gray
/**
 * Shared inset: horizontal for the title, field and error text, and on every side of the bottom
 * buttons.
 */
private val PAGE_PADDING = 24.dp
private val BACK_ARROW_HIGHLIGHT_COLOR = Color(0x80FFFFFF)

/**
 * Back and cancel both call onCancel. Any state other than UiVisible shows only the toolbar, the
 * buttons with submit disabled, and possibly the spinner.
 */
@Composable
fun UsernameUi(
    state: UsernameState,
    contract: UsernameUiContract,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.profile_background)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(onCancel = contract::onCancel)
            if (state is UiVisible) {
                Spacer(Modifier.height(16.dp))
                // This resolves to the private wrapper, not the material field, because state is
                // smart-cast to UiVisible here.
                TextField(state, contract::onUsernameInput)
            }
        }
        // Declared after the Column, so the spinner draws on top of the form, centred by the outer
        // Box. It shows both for UiLoading and for a visible form that has showLoading set.
        if (state is UsernameState.UiLoading || (state is UiVisible && state.showLoading)) {
            ProgressIndicator()
        }
        // A second full-size Box pins the buttons to the bottom edge while letting the Column keep
        // its top alignment.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Buttons(
                isSubmitEnabled = state is UiVisible && state.isSubmitEnabled,
                onCancel = contract::onCancel,
                onSubmit = contract::onSubmit,
            )
        }
    }
}

@Composable
private fun Toolbar(
    onCancel: () -> Unit,
) {
    // interactionSource used to know when back arrow button is pressed
    val interactionSource = remember { MutableInteractionSource() }
    // The state holds only the latest interaction. The DragInteraction start value matches neither
    // press check, so no highlight shows before the first touch. After a release the highlight
    // stays until some other interaction is emitted.
    val interactions = interactionSource.interactions.collectAsState(initial = DragInteraction.Start())
    // The surface colour is looked up from the current theme attribute through the context rather
    // than a fixed colour resource.
    val surfaceColor = colorResource(LocalContext.current.getThemeResource(R.attr.colorSurface))
    TopAppBar(
        title = { TitleText() },
        navigationIcon = {
            IconButton(
                onClick = onCancel,
                interactionSource = interactionSource
            ) {
                // A press or a release both count, so the circle appears on touch down and stays
                // after lifting.
                if (interactions.value is PressInteraction.Press
                    || interactions.value is PressInteraction.Release
                ) {
                    // Declared before the Icon, so the circle draws behind the arrow.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .clip(CircleShape)
                            .background(BACK_ARROW_HIGHLIGHT_COLOR)
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = ""
                )
            }
        },
        backgroundColor = surfaceColor,
        contentColor = Color.White
    )
}

// The toolbar title names the field this screen edits, as the interests screen's title does.
@Composable
private fun TitleText() {
    BasicText(
        stringResource(id = R.string.profile_username_label),
        modifier = Modifier.padding(horizontal = PAGE_PADDING, vertical = 0.dp),
        style = TextStyle(
            TEXT_COLOR,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * The inner call passes value and onValueChange by name, which only the material TextField
 * accepts, so it does not recurse into this wrapper.
 */
@Composable
private fun TextField(visible: UiVisible, onTextChange: (String) -> Unit) {
    TextField(
        value = visible.username,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PAGE_PADDING),
        onValueChange = { desiredText ->
            val withinMaxLength = desiredText.length <= visible.maxUsernameLength
            val lineSeparator = System.lineSeparator()
            val noNewlines = !desiredText.contains(lineSeparator)
            if (withinMaxLength && noNewlines) {
                // The shown value is still visible.username, so the field changes only when the
                // contract leads to a new state.
                onTextChange(desiredText)
            }
        },
        readOnly = !visible.isInputEnabled,
        textStyle = TextStyle(fontSize = 16.sp),
        label = { Text(text = stringResource(id = R.string.profile_username_label)) },
        keyboardOptions = KeyboardOptions(autoCorrect = false),
        colors = TextFieldDefaults.textFieldColors(
            textColor = TEXT_COLOR,
            backgroundColor = Color.Transparent,
            cursorColor = TEXT_COLOR,
            focusedIndicatorColor = TEXT_COLOR,
            unfocusedIndicatorColor = HINT_COLOR,
            focusedLabelColor = TEXT_COLOR,
            unfocusedLabelColor = HINT_COLOR,
            placeholderColor = TEXT_COLOR
        )
    )
    // Errors show one per line. An empty list still lays out an empty Text with its vertical
    // padding.
    Text(
        text = visible.errors.joinToString(separator = "\n", transform = { line -> line }),
        modifier = Modifier.padding(horizontal = PAGE_PADDING, vertical = 8.dp),
        color = TEXT_COLOR,
        fontSize = 14.sp
    )
}

@Composable
private fun ProgressIndicator() {
    CircularProgressIndicator(color = colorResource(id = R.color.crimsonRed))
}

@Composable
private fun Buttons(isSubmitEnabled: Boolean, onSubmit: () -> Unit, onCancel: () -> Unit) {
    // Arguments are passed by name because this function's parameter order differs from the shared
    // composable's.
    HighlightedSubmitAndCancelButtons(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PAGE_PADDING),
        isSubmitEnabled = isSubmitEnabled,
        onCancel = onCancel,
        onSubmit = onSubmit
    )
}

/**
 * The contract is a no-op object, so typing in the preview never changes the shown username.
 */
@Preview
@Composable
private fun UsernameUiPreview() {
    UsernameUi(
        UiVisible(
            "bisonFoundActivity",
            true,
            true,
            listOf(
                "- This tips appear and disappear as the user types.",
                "- They express the requirements which the user's current input doesn't fit."
            ),
            false,
            20,
            false,
        ),
        object : UsernameUiContract {
            override fun onUsernameInput(newUsername: String) {}

            override fun onSubmit() {}

            override fun onCancel() {}
        }
    )
}
