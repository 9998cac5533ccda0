/*
 * Shows one image full screen, loaded from the URL stored in the dialog's arguments under
 * IMAGE_URL. The injected imageLoader is filled in onCreateDialog, which runs before the view is
 * built, so it is ready when onViewCreated starts the load. The toolbar's navigation button
 * dismisses the dialog, and the image shows a centered hourglass while loading, then fits the
 * container.
 */
package net.solbeno.shortz.episode.feature.imagepreview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import javax.inject.Inject
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.DialogImagePreviewBinding
import net.solbeno.shortz.episode.di.DaggerEpisodeComponent
import net.solbeno.shortz.episode.di.EpisodeComponent
import net.solbeno.ui.core.dialog.FullscreenDialog

class ImagePreviewDialog: FullscreenDialog() {
    companion object {
        const val TAG = "image_preview_dialog"
        const val IMAGE_URL = "image_url"
    }
    private lateinit var binding: DialogImagePreviewBinding
    /**
     * Built on first use, which is the inject call, with this dialog passed to the factory.
     */
    private val component: EpisodeComponent by lazy {
        DaggerEpisodeComponent.factory().create(this)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        component.inject(this)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogImagePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // requireArguments throws if the dialog was created without arguments.
        imageLoader.load(requireArguments().getString(IMAGE_URL, "Failed to get Layout"))
            .placeholder(R.drawable.ic_hourglass_48)
            .placeholderScaleType(ImageView.ScaleType.CENTER)
            .imageScaleType(ImageView.ScaleType.FIT_CENTER)
            .into(binding.imageContainer)
    }
}
