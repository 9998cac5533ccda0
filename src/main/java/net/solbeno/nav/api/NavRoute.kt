/*
 * Class name with its deep links; uuid defaults to a fresh random value for each instance.
 */
package net.solbeno.nav.api

import android.os.Bundle
import java.util.UUID

data class NavRoute(
    val className: String,
    val deepLink: String,
    val deepLinkAliases: List<String> = emptyList(),
    val arguments: Bundle = Bundle.EMPTY,
    val uuid: String = UUID.randomUUID().toString(),
    val logName: String? = null,
)
