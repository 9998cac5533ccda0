package net.solbeno.media.impl.glide

import android.content.ComponentName
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UnitModelLoader

/**
 * Hands the ComponentName on unchanged as the data that GlideAppIconDecoder decodes.
 */
internal class GlideAppIconLoader : ModelLoader<ComponentName, ComponentName> by UnitModelLoader()
