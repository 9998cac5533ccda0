/*
 * Builds a GlideAppIconLoader for each request, mapping a ComponentName model to ComponentName
 * data for the icon decoder; it holds no state, so teardown does nothing.
 */
package net.solbeno.media.impl.glide

import android.content.ComponentName
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class GlideAppIconFactory : ModelLoaderFactory<ComponentName, ComponentName> {
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<ComponentName, ComponentName> {
        return GlideAppIconLoader()
    }

    override fun teardown() = Unit
}
