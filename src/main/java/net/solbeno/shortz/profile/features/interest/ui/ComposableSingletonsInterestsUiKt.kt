/*
 * Holds four fixed composable item blocks for a lazy list: the title, the "choose n interests"
 * hint, a 16 dp gap, and a gap as tall as HEIGHT_BUTTON plus PADDING_PAGE plus 16 dp.
 */
package net.solbeno.shortz.profile.features.interest.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.solbeno.shortz.profile.R

internal object ComposableSingletonsInterestsUiKt {
  /**
   * Each lambda takes no input, so one instance per block can be shared by every recomposition.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    TitleText()
  }
  val lambda2: @Composable LazyItemScope.() -> Unit = {
    HintText(stringResource(R.string.choose_n_interests))
  }
  val lambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }
  val lambda4: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(HEIGHT_BUTTON + PADDING_PAGE + 16.dp))
  }
}
