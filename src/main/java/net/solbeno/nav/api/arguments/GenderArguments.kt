/*
 * Stateless target for the "gender" page: an empty bundle, and an intent that only appends that
 * path segment.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

object GenderArguments : NavArguments {

    const val PAGE_NAME = "gender"

    override fun toBundle(): Bundle = bundleOf()

    override fun toIntent(): Intent = navIntent {
        appendPath(PAGE_NAME)
    }
}
