/*
 * Caches layout state per item id for RecyclerView items that implement LayoutState. Whenever an
 * observed view lifecycle is destroyed, it saves every attached child. Items later fetch their
 * saved Parcelable by id through restore.
 */
package net.solbeno.ui.core.state

import android.os.Parcelable

import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

class ModuleLayoutStateHolder(
    owner: LifecycleOwner,
    viewLifecycleOwners: LiveData<LifecycleOwner>,
    val viewProvider: () -> RecyclerView
) : RecyclerViewLayoutStateHolder {

    /**
     * Keyed by LayoutState id. A later save for the same id replaces the earlier entry, and a null
     * state is stored as null.
     */
    private val moduleStateMap: MutableMap<String, Parcelable?> = mutableMapOf()

    init {
        // Save the state of the visible modules whenever a view lifecycle is destroyed.
        viewLifecycleOwners.observe(owner) {
            it?.lifecycle?.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        viewProvider().let { recyclerView ->
                            save(recyclerView)
                        }
                    }
                }
            )
        }
    }

    override fun save(recyclerView: RecyclerView) {
        // Only children currently attached are saved, and holders that do not implement
        // LayoutState are skipped.
        recyclerView
            .children
            .map { recyclerView.getChildViewHolder(it) }
            .filterIsInstance<LayoutState>()
            .forEach { save(it) }
    }

    override fun save(state: LayoutState) {
        moduleStateMap[state.id] = state.onSaveLayoutState()
    }

    override fun restore(stateHolder: LayoutState): Parcelable? {
        // Returns null both for an id never saved and for a stored null state.
        return moduleStateMap[stateHolder.id]
    }
}
