/*
 * Adds exactly one to the user's total completed sub-content count each time it runs.
 */
package net.solbeno.shortz.episode.feature.text.ui

import net.solbeno.event.schema.UserProperties

internal object SubContentCompletedIncrement : (UserProperties) -> Unit {
  override fun invoke(userProperties: UserProperties) {
    userProperties.incrementTotalSubContentCompleted(1)
  }
}
