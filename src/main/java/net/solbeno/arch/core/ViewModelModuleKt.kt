/*
 * Lazy delegates that fetch a ViewModel of the reified type from this owner, under a string key,
 * from the parent fragment or from the activity. The factory lambda runs and the provider is built
 * only on first access, so a factory injected after construction still works.
 */
@file:JvmName("ViewModelModuleKt")

package net.solbeno.arch.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified T: ViewModel> ViewModelStoreOwner.injectViewModel(
    noinline factory: () -> ViewModelProvider.Factory
): Lazy<T> = lazy { ViewModelProvider(this, factory()).get(T::class.java) }

inline fun <reified T: ViewModel> ViewModelStoreOwner.injectViewModel(
    key: String,
    noinline factory: () -> ViewModelProvider.Factory
): Lazy<T> = lazy { ViewModelProvider(this, factory()).get(key, T::class.java) }

/**
 * requireParentFragment and requireActivity throw if accessed while the fragment has no such host.
 */
inline fun <reified T: ViewModel> Fragment.injectParentViewModel(
    noinline factory: () -> ViewModelProvider.Factory
): Lazy<T> = lazy { ViewModelProvider(requireParentFragment(), factory()).get(T::class.java) }

inline fun <reified T: ViewModel> Fragment.injectActivityViewModel(
    noinline factory: () -> ViewModelProvider.Factory
): Lazy<T> = lazy { ViewModelProvider(requireActivity(), factory()).get(T::class.java) }
