/*
 * Draws a Compose screen where the user picks interests from the full catalogue that
 * `allInterests()` returns. `InterestsUi` reads an `InterestsPickerState`: in `Ready` it shows the
 * header, a two-column grid of interest cards and floating submit/cancel buttons; in `Loading` it
 * shows the header with a centred spinner. The UI keeps no selection of its own, because each
 * card's picked look is recomputed from `pickedInterests` by id on every recomposition. Clicks,
 * submit and cancel go through `InterestsPickerUiContract`, which also supplies the top padding,
 * step hint and button text resources.
 */
package net.solbeno.shortz.profile.features.interest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.features.interest.model.InterestsPickerState
import net.solbeno.shortz.profile.features.interest.repository.allInterests
import net.solbeno.ui.core.composables.HighlightedSubmitAndCancelButtons
import net.solbeno.ui.core.composables.pinkGradient

val HEIGHT_BUTTON = 48.dp
val PADDING_PAGE = 24.dp
/**
 * Rows are inset by 24 - 8 = 16 dp, and each card's button adds 8 dp of content padding, so card
 * images line up with the 24 dp page text margin.
 */
private val PADDING_INTEREST_CARD = 8.dp
private val IMAGE_CORNER_RADIUS = 12.dp

@Preview
@Composable
private fun InterestsPickerPreview() {
    // Uses catalogue entries 0, 3 and 5, so the preview needs at least six interests;
    // `canContinue` is true so the submit button shows enabled.
    val ready = InterestsPickerState.Ready(
        listOf(allInterests()[0], allInterests()[3], allInterests()[5]),
        true
    )
    // The explicit `MutableState<InterestsPickerState>` type keeps the state typed as the whole
    // state hierarchy instead of being inferred as `Ready`.
    val state = remember<MutableState<InterestsPickerState>> {
        mutableStateOf(ready)
    }
    InterestsUi(state, EmptyContract())
}

@Composable
fun InterestsUi(
    state: State<InterestsPickerState>,
    contract: InterestsPickerUiContract
) {
    // BottomCenter alignment makes the floating buttons overlay the bottom of the scrolling list
    // rather than sit below it.
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.profile_background)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Reading `state.value` once lets the same snapshot drive all three `is` checks and their
        // smart casts.
        val readyState = state.value
        LazyColumn(Modifier.fillMaxWidth()) {
            item {
                Spacer(Modifier.height(contract.topPadding))
            }
            item {
                HintText(contract.stepInfo)
            }
            item {
                TitleText()
            }
            item {
                // Together with the next spacer this leaves 24 dp between the title and the grid.
                Spacer(Modifier.height(16.dp))
            }
            item {
                Spacer(Modifier.height(8.dp))
            }
            // In any state other than `Ready` only the header rows are emitted.
            if (readyState is InterestsPickerState.Ready) {
                InterestsList(readyState.pickedInterests, contract)
            }
        }
        if (readyState is InterestsPickerState.Ready) {
            FloatingButtons(readyState.canContinue, contract)
        }
        // The spinner box fills the whole screen, so it is centred over the header, not placed
        // below it.
        if (readyState is InterestsPickerState.Loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun HintText(text: String) {
    BasicText(
        text,
        modifier = Modifier.padding(horizontal = PADDING_PAGE, vertical = 0.dp),
        style = TextStyle(Color.White, fontSize = 12.sp)
    )
}

@Composable
fun TitleText() {
    val text = stringResource(id = R.string.pick_interests)
    BasicText(
        text,
        modifier = Modifier.padding(horizontal = PADDING_PAGE, vertical = 0.dp),
        style = TextStyle(
            Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * This is a `LazyListScope` extension, not a composable, so it emits one lazy item per row of two
 * cards.
 */
private fun LazyListScope.InterestsList(
    pickedInterests: Collection<Interest>,
    contract: InterestsPickerUiContract
) {
    val interests = allInterests()
    // Two interests per row
    val interestChunks = 0.until(interests.size).step(2)

    interestChunks.forEach { chunkIndex ->
        val chunkEnd = min(chunkIndex + 2, interests.size)
        item {
            Row(
                Modifier.padding(
                    horizontal = PADDING_PAGE - PADDING_INTEREST_CARD,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (i in chunkIndex until chunkEnd) {
                    val interest = interests[i]
                    // `indexInRow` sets each card's width fraction, and `picked` is an id match
                    // rather than object equality.
                    InterestCard(
                        interest = interest,
                        indexInRow = i - chunkIndex,
                        picked = pickedInterests.containsInterest(interest),
                        contract = contract
                    )
                }
            }
        }
    }
    // Adds card-padding-sized space after the last row.
    item {
        Spacer(Modifier.height(PADDING_INTEREST_CARD))
    }
}

@Composable
private fun InterestCard(
    interest: Interest,
    indexInRow: Int,
    picked: Boolean,
    contract: InterestsPickerUiContract
) {
    Button(
        onClick = { contract.onInterestClick(interest) },
        Modifier.fillMaxWidth(1f / (2 - indexInRow)),
        elevation = ButtonDefaults.elevation(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(PADDING_INTEREST_CARD)
    ) {
        // Only picked cards get the 2 dp gradient border, drawn with the same corner radius as the
        // image clip.
        Box(
            modifier = if (picked) {
                Modifier
                    .border(
                        2.dp,
                        pinkGradient(),
                        RoundedCornerShape(IMAGE_CORNER_RADIUS)
                    )
            } else {
                Modifier
            },
            contentAlignment = Alignment.Center
        ) {
            // Children stack in order and align at the bottom, so the bar image and title are
            // drawn over the bottom of the photo.
            Box(contentAlignment = Alignment.BottomCenter) {
                // Picked cards dim the photo to half opacity so the check icon drawn on top stands
                // out.
                Image(
                    painter = painterResource(id = interest.imageRes),
                    contentDescription = stringResource(id = interest.titleRes),
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.34f)
                        .clip(RoundedCornerShape(IMAGE_CORNER_RADIUS))
                        .alpha(
                            if (picked) {
                                .5f
                            } else {
                                1f
                            }
                        ),
                    contentScale = ContentScale.Crop
                )
                // This 40 dp decorative bar rounds only its bottom corners to match the photo's
                // clipped shape.
                Image(
                    painter = painterResource(id = interest.barImageRes),
                    contentDescription = null,
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = IMAGE_CORNER_RADIUS,
                                bottomStart = IMAGE_CORNER_RADIUS
                            )
                        ),
                    contentScale = ContentScale.FillBounds
                )
                // The title sits 8 dp above the card's bottom edge, on top of the bar.
                BasicText(
                    stringResource(id = interest.titleRes),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = TextStyle(
                        Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            // This check icon is a sibling of the image stack, so the outer box's Center alignment
            // places it in the middle of the card.
            if (picked) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_circle_pink),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
private fun FloatingButtons(
    isSubmitEnabled: Boolean,
    contract: InterestsPickerUiContract
) {
    // Bottom padding comes from a shared dimension resource, while horizontal padding matches the
    // page margin.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = PADDING_PAGE,
            vertical = dimensionResource(id = R.dimen.onboarding_step_padding_bottom)
        )
    // Submit is enabled only when the `Ready` state's `canContinue` is true, and cancel and submit
    // are forwarded as contract method references.
    HighlightedSubmitAndCancelButtons(
        modifier = modifier,
        submitTextRes = contract.submitButtonTextRes,
        cancelTextRes = contract.cancelButtonTextRes,
        isSubmitEnabled = isSubmitEnabled,
        onCancel = contract::onCancel,
        onSubmit = contract::onSubmit
    )
}

/**
 * Matches by `id` only, so a different `Interest` instance with the same id counts as picked; it
 * does a linear scan for each card.
 */
private fun Collection<Interest>.containsInterest(targetInterest: Interest): Boolean {
    return this.any { interest -> interest.id == targetInterest.id }
}
