/*
 * Argument holders convertible to both a Bundle and an Intent.
 */
package net.solbeno.nav.api

import android.content.Intent
import android.os.Bundle

interface NavArguments {
    fun toBundle(): Bundle
    fun toIntent(): Intent
}
