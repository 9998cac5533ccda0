/*
 * Supplies the StoryViewModel from the owner's store, created with the fragment's vmFactory;
 * repeat calls on one owner return the stored instance.
 */
package net.solbeno.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class StoryViewModelInjector(
        private val viewModelStoreOwner: ViewModelStoreOwner,
        private val fragment: StoryFragment
) : () -> ViewModel by {
    ViewModelProvider(viewModelStoreOwner, fragment.vmFactory).get(StoryViewModel::class.java)
}
