/*
 * Reads the origin from the fragment's arguments and throws if no arguments were set.
 */
package net.solbeno.core.ktx

import androidx.fragment.app.Fragment

fun Fragment.getOriginAndReset(): String {
    val arguments = requireArguments()
    return arguments.getOriginAndReset()
}
