/*
 * Builds ViewModels from an injected map of classes to providers, preferring an exact class match
 * and otherwise the first registered subclass of the requested class.
 */
package net.solbeno.arch.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

@Reusable
class ViewModelFactory @Inject constructor(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        providers[modelClass]?.run { return get() as T }
        for ((key, value) in providers) {
            // Asking for a base type returns whichever matching subclass the map iterates first.
            if (modelClass.isAssignableFrom(key)) {
                return value.get() as T
            }
        }
        throw IllegalArgumentException("unknown model class $modelClass")
    }

}
