/*
 * Same shape as InterestsArguments: one step-info string under "step_info", empty when missing
 * from the bundle.
 */
package net.solbeno.nav.api.arguments

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.navIntent

data class InterestsPickerArguments(
    val stepInfo: String
) : NavArguments {

    companion object {
        /**
         * Equal to InterestsArguments.PAGE_NAME, so both classes build the same "interest" path.
         */
        const val PAGE_NAME = "interest"
    }

    constructor(bundle: Bundle) : this(
        stepInfo = bundle.getString("step_info", ""),
    )

    override fun toBundle(): Bundle = bundleOf(
        "step_info" to stepInfo,
    )

    override fun toIntent(): Intent = navIntent {
        appendPath(PAGE_NAME)
    }
}
