/*
 * Base layout for message views: load reports readiness within a timeout, and stop tears the view
 * down.
 */
package net.solbeno.marketing.inapp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import io.reactivex.rxjava3.core.Completable

abstract class InAppMessageView(
    context: Context?,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {

    abstract fun load(timeout: Long): Completable

    abstract fun stop()
}
