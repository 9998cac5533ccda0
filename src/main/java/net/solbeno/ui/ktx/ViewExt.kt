/*
 * Kotlin extensions for common view chores: visibility and enabled state, Rx streams of clicks and
 * user seeks, and text-field error and helper text. They also cover text and background updates,
 * link styling and size queries. Both Flowable builders use BackpressureStrategy.LATEST, so a
 * lagging subscriber receives only the newest event. The seek stream installs its listener on
 * subscribe and clears it on cancel.
 */
package net.solbeno.ui.ktx

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.doOnLayout
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/** VISIBLE when [shouldShow], else GONE (INVISIBLE when [keepSpace] is set). */
fun View.visible(shouldShow: Boolean, keepSpace: Boolean = false) {
    visibility = when {
        shouldShow -> View.VISIBLE
        keepSpace -> View.INVISIBLE
        else -> View.GONE
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

/** Enables or disables the view, dimming it while disabled. */
fun View.enabled(enabled: Boolean) {
    isEnabled = enabled
    // An alpha of 0.4 marks the disabled state. Enabling restores full opacity, even if a
    // different alpha was set before.
    alpha = if (enabled) 1f else 0.4f
}

/** The view's clicks, while subscribed. */
fun View.onClick(): Flowable<View> = Flowable.create(ClickOnSubscribe(this), BackpressureStrategy.LATEST)

/** The progress, in percent of the bar's maximum, each time the user moves the thumb. */
fun SeekBar.onUserSeek(): Flowable<Int> = Flowable.create({ emitter ->
    emitter.setCancellable { setOnSeekBarChangeListener(null) }
    // Cancelling the subscription clears this listener. Because the bar holds only one listener,
    // this also removes any listener set elsewhere.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser skips setProgress calls made from code, and the max check avoids dividing
            // by zero. Integer division truncates: progress 30 of max 60 gives 50, and 1 of 3
            // gives 33.
            if (fromUser && seekBar.max > 0) emitter.onNext(progress * 100 / seekBar.max)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
}, BackpressureStrategy.LATEST)

/** Shows [error] and no helper text. */
fun TextInputLayout.setOnlyError(error: CharSequence?) {
    helperText = null
    this.error = error
}

/** Shows [helperText] and no error. */
fun TextInputLayout.setOnlyHelperText(helperText: CharSequence?) {
    error = null
    this.helperText = helperText
}

/** Sets [text] only when it differs from the current one, keeping the cursor at its end. */
fun EditText.setTextIfDifferent(text: CharSequence) {
    // The texts are compared as plain strings, so a change in spans alone does not trigger
    // setText. Equal text leaves the cursor where it is.
    if (this.text.toString() == text.toString()) return
    setText(text)
    setSelection(text.length)
}

/** Tints the view's background shape with [color]. */
fun View.setShapeBackgroundColor(@ColorInt color: Int) {
    // mutate keeps the tint from reaching other views that share the drawable's state. A missing
    // background, or one of another kind, is replaced by a plain color.
    when (val shape = background?.mutate()) {
        is GradientDrawable -> shape.setColor(color)
        is ShapeDrawable -> shape.paint.color = color
        is ColorDrawable -> shape.color = color
        else -> setBackgroundColor(color)
    }
}

/** Keeps the text's links but draws them without an underline. */
fun TextView.stripUnderlines() {
    val spannable = SpannableString(text)
    // Each URL span is swapped for one with the same url and bounds whose drawing turns the
    // underline off.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The copy must be set back on the view, because the spans were changed on it and not on the
    // view's own text.
    text = spannable
}

/** Runs [block] with the view's size: now when it is laid out, else after its next layout. */
fun View.withKnownDimensions(block: (width: Int, height: Int) -> Unit) {
    doOnLayout { block(it.width, it.height) }
}

/**
 * The height the view wants at its width (or its parent's, or the screen's when it has none yet),
 * measured with no limit on the height.
 */
fun View.wrapContentHeight(): Int {
    // Falls back step by step: with its own width at 0 and a parent 360 pixels wide, the view is
    // measured at 360.
    val width = when {
        width > 0 -> width
        (parent as? ViewGroup)?.width ?: 0 > 0 -> (parent as ViewGroup).width
        else -> resources.displayMetrics.widthPixels
    }
    // Exact width and unbounded height make measuredHeight the full height the content asks for.
    // It also replaces the view's measured size until the next layout pass.
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight
}
