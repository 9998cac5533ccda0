/*
 * Implements ImageLoader on top of Glide: each load call creates a fresh GlideImageRequest that
 * carries the shared context, build info and request manager. The injectable Builder picks the
 * request manager's lifecycle, tying it either to the injected context or to a given fragment so
 * that loads follow that fragment's lifecycle.
 */
package net.solbeno.media.impl.glide

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import dagger.Reusable
import javax.inject.Inject
import net.solbeno.core.api.BuildInfo
import net.solbeno.media.api.ImageLoader

class GlideImageLoader internal constructor(
    private val context: Context,
    private val buildInfo: BuildInfo,
    private val requestManager: RequestManager
) : ImageLoader {

    override fun load(url: String): ImageLoader.Request {
        return GlideImageRequest(
            context = context,
            buildInfo = buildInfo,
            glide = requestManager,
            url = url
        )
    }

    /**
     * Marked Reusable so Dagger may share one builder rather than create one per injection; each
     * build call still returns a new loader.
     */
    @Reusable
    class Builder @Inject constructor(
        private val context: Context,
        private val buildInfo: BuildInfo
    ) : ImageLoader.Builder {

        override fun build(): ImageLoader {
            return GlideImageLoader(
                context = context,
                buildInfo = buildInfo,
                requestManager = GlideApp.with(context)
            )
        }

        override fun build(fragment: Fragment): ImageLoader {
            return GlideImageLoader(
                context = context,
                buildInfo = buildInfo,
                requestManager = GlideApp.with(fragment)
            )
        }
    }
}
