package net.solbeno.arch.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model that the parent fragment holds (and created with its own factory); throws if
 * there is no parent.
 */
inline fun <reified T : ViewModel> Fragment.injectParentViewModel(): Lazy<T> =
    lazy { ViewModelProvider(requireParentFragment()).get(T::class.java) }
