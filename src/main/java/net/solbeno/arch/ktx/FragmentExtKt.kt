@file:JvmName("FragmentExtKt")

package net.solbeno.arch.ktx

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Fragment.viewLifecycleBinding(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

        /**
         * Generated bindings should be stored in this field.
         */
        private var binding: T? = null
        private val handler = Handler(Looper.getMainLooper())

        init {
            // Observe every new view lifecycle so the binding can be cleared when that view is destroyed.
            val owner = this@viewLifecycleBinding.viewLifecycleOwnerLiveData
            // A new view owner is emitted for each recreated view, so every view lifecycle gets
            // this observer.
            owner.observe(this@viewLifecycleBinding) {owner2 -> owner2?.lifecycle?.addObserver(this) }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Cleared on the next main-loop message so the binding is still usable during onDestroyView.
            handler.post { binding = null }
        }

        // Throws rather than returning null whenever no view binding is held.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            return binding
                ?: error("Called before onCreateView or after onDestroyView.")
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            // Drop a pending clear left over from the previous view before storing the new binding.
            handler.removeCallbacksAndMessages(null)
            binding = value
        }
    }
