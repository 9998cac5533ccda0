/*
 * Collects hooks and returns a context wrapper whose layout inflater applies them, while every
 * other system service comes from the wrapped context.
 */
package net.solbeno.inflater

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

@Suppress("LeakingThis")
public class LayoutInflaterBuilder(private val isDebug: Boolean) {

    private val hooks = mutableListOf<InflateViewHook>()

    public fun hook(hook: InflateViewHook): LayoutInflaterBuilder = apply {
        hooks += hook
    }

    /**
     * The hooks list itself is passed, not a copy, so hooks added after install are still seen by
     * the inflater.
     */
    public fun install(baseContext: Context): Context = SolbenoContext(baseContext, hooks, isDebug)

    private class SolbenoContext(
        baseContext: Context,
        hooks: List<InflateViewHook>,
        isDebug: Boolean,
    ) : ContextWrapper(baseContext) {

        private val inflater: LayoutInflater by lazy {
            // Built from the base context's inflater rather than this wrapper's, because
            // LayoutInflater.from(this) would re-enter getSystemService while this lazy value is
            // still being initialized.
            SolbenoLayoutInflater(
                original = LayoutInflater.from(baseContext),
                newContext = this,
                hooks = hooks,
                isDebug = isDebug,
            )
        }

        override fun getSystemService(name: String): Any? {
            return if (Context.LAYOUT_INFLATER_SERVICE == name) {
                inflater
            } else {
                super.getSystemService(name)
            }
        }
    }
}
