/*
 * Shows ImagePreviewDialog for a URL by adding it under its TAG with the URL in its arguments.
 * Nothing happens once the fragment manager has saved its state.
 */
package net.solbeno.shortz.episode.feature.imagepreview

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ImagePreviewDialogLauncher @Inject constructor(

) {
    fun launch(imageUrl: String, fragmentManager: FragmentManager) {
        if(fragmentManager.isStateSaved) return
        // A fragment already registered under the tag turns the call into a no-op.
        if (fragmentManager.findFragmentByTag(ImagePreviewDialog.TAG) != null) {
            return
        }

        fragmentManager.beginTransaction()
            .add(
                ImagePreviewDialog().apply{
                    arguments = Bundle().apply {
                        putString(ImagePreviewDialog.IMAGE_URL, imageUrl)
                    }
                },
                ImagePreviewDialog.TAG,
            )
            .commit()
    }
}
