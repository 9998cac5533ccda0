/*
 * Adds and removes message views and supplies their load timeout.
 */
package net.solbeno.marketing.inapp.view

import android.view.View

interface InAppMessagePresenter {

    fun add(view: View)

    fun getTimeout(): Long

    fun remove(view: View)
}
