/*
 * Hosts the inflated floating menu binding and exposes its home, search and settings image views.
 * The XML constructors read one boolean attribute per icon and pick the active or inactive
 * drawable for each. The context-only constructor leaves the icons as the inflated layout sets
 * them.
 */
package net.solbeno.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import net.solbeno.ui.core.R
import net.solbeno.ui.core.databinding.LayoutMainFloatingMenuBinding

class MainFloatingMenuLayout : FrameLayout {

    /**
     * Runs after the superclass constructor and before any constructor body, so init can already
     * reach the icons. Inflation passes this layout as the parent.
     */
    private val binding = LayoutMainFloatingMenuBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    val home: ImageView
        get() = binding.home

    val search: ImageView
        get() = binding.search

    val settings: ImageView
        get() = binding.settings

    private fun init(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MainFloatingMenuLayout, 0, 0)
        val homeActive = a.getBoolean(R.styleable.MainFloatingMenuLayout_homeActive, false)
        val searchActive = a.getBoolean(R.styleable.MainFloatingMenuLayout_searchActive, false)
        val settingsActive = a.getBoolean(R.styleable.MainFloatingMenuLayout_settingsActive, false)
        a.recycle()

        // Each flag defaults to false, which gives the inactive icon, and nothing stops several
        // icons from being active at once.
        home.setImageResource(if (homeActive) R.drawable.ic_home_active else R.drawable.ic_home_inactive)
        search.setImageResource(if (searchActive) R.drawable.ic_search_active else R.drawable.ic_search_inactive)
        settings.setImageResource(if (settingsActive) R.drawable.ic_settings_active else R.drawable.ic_settings_inactive)
    }
}
