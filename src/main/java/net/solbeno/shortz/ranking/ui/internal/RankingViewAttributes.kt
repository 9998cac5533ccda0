/*
 * Reads the ranking view's XML attributes once, at construction. The share-in-liked-state flag is
 * read straight from the attribute set by namespace and name, and the prompt text is read through
 * the RankingView styleable.
 */
package net.solbeno.shortz.ranking.ui.internal

import android.content.Context
import android.util.AttributeSet
import net.solbeno.shortz.ranking.R

internal class RankingViewAttributes(context: Context, attrs: AttributeSet?) {

    /**
     * This is enabled both when there is no attribute set and when the attribute is absent from
     * it.
     */
    val isShareInLikedStateEnabled = attrs?.getAttributeBooleanValue(
        ANDROID_NAMESPACE_URL,
        ATTR_NAME_SHARE_IN_LIKED_STATE,
        true /* default to enabled */
    ) ?: true

    var promptText: String = ""
        private set

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.RankingView).apply {
                getString(R.styleable.RankingView_promptText)?.let { promptText = it }
                recycle()
            }
        }
    }

    companion object {
        private const val ANDROID_NAMESPACE_URL = "http://schemas.android.com/apk/res-auto"
        private const val ATTR_NAME_SHARE_IN_LIKED_STATE = "shareInLikedStateEnabled"
    }
}
