/*
 * Lets a screen choose an avatar from the gallery or by taking a photo, then saves it as a square
 * JPEG in app-specific external storage. The click handlers emit ViewEffect.LaunchIntent so the
 * view can start the picker or the camera. The view must pass the activity result back to
 * onActivityResult, which decodes, crops and writes the image on the io scheduler. In the camera
 * flow, the temp file and its URI are kept in fields between onClickPickAvatarFromCamera and
 * onActivityResult, so both calls must reach the same instance in that order. The outcome is
 * published through state as State.Ready, or as State.Empty after clear or a failed result.
 */
package net.solbeno.ui.core.avatar

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.ui.core.R
import net.solbeno.ui.core.permissions.RxPermissions
import timber.log.Timber

class AvatarPickerViewModel @Inject constructor(
    private val context: Context,
    private val schedulers: RxSchedulers,
    private val permissions: RxPermissions,
) : ViewModel() {

    /**
     * Set only by onClickPickAvatarFromCamera and read by handleTakePhotoResult, so a second
     * camera click before the result replaces the pending file.
     */
    private var avatarPhotoFile: File? = null
    private var avatarPhotoUri: Uri? = null

    private val viewEffectRelay : FlowableProcessorFacade<ViewEffect> =
        PublishRelay.create<ViewEffect>()
            .toSerializedBuffered()

    /**
     * Starts at State.Empty and holds the latest state for state subscribers.
     */
    private val stateRelay : FlowableProcessorFacade<State> =
        BehaviorRelay.createDefault<State>(State.Empty)
            .toSerializedBuffered()

    val viewEffect : Flowable<ViewEffect> = viewEffectRelay
        .asFlowable()
        .observeOn(schedulers.main())

    val state : Flowable<State> = stateRelay
        .asFlowable()
        .observeOn(schedulers.main())

    /**
     * If the permission is denied, filter drops the value, so no intent is launched and the
     * Completable just completes. Errors become a ShowError effect and are swallowed, so the
     * caller's subscription never fails.
     */
    fun onClickPickAvatarFromGallery() : Completable {
        return permissions
            .ensurePermission(Manifest.permission.READ_EXTERNAL_STORAGE, 90)
            .filter { granted -> granted }
            .doOnSuccess {
                viewEffectRelay.onNext(
                    ViewEffect.LaunchIntent(
                        REQUEST_CODE_PICK_IMAGE,
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                            type = "image/*"
                        }
                    )
                )
            }
            .doOnError { e -> viewEffectRelay.onNext(ViewEffect.ShowError(e)) }
            .onErrorComplete()
            .ignoreElement()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * The file and URI are created before the camera launches because ACTION_IMAGE_CAPTURE writes
     * the full-size photo to EXTRA_OUTPUT. Any thrown error is turned into ShowError.
     */
    fun onClickPickAvatarFromCamera() : Completable {
        return Completable
            .fromCallable {
                avatarPhotoFile = createAvatarImageFile()
                // The content URI from getUri lets the camera app write into this app's file.
                avatarPhotoUri = avatarPhotoFile?.let { getUri(it) }

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, avatarPhotoUri)
                }

                viewEffectRelay.onNext(
                    ViewEffect.LaunchIntent(REQUEST_CODE_TAKE_PHOTO, intent)
                )
            }
            .doOnError { e -> viewEffectRelay.onNext(ViewEffect.ShowError(e)) }
            .onErrorComplete()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Only RESULT_OK is handled. A cancel, an unknown request code or a pick with no data URI
     * completes without changing state. Any exception while decoding or writing resets state to
     * Empty, is logged and then swallowed.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Completable {
        return Completable
            .fromCallable {
                if (resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        REQUEST_CODE_PICK_IMAGE -> data?.data?.let { handlePickImageResult(it) }
                        REQUEST_CODE_TAKE_PHOTO -> handleTakePhotoResult()
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .doOnError { stateRelay.onNext(State.Empty) }
            .doOnError { e -> Timber.d(e, "Failed to handle avatar picker activity result") }
            .onErrorComplete()
    }

    fun clear() {
        stateRelay.onNext(State.Empty)
    }

    private fun handlePickImageResult(uri: Uri) {
        // A fresh file is created for each pick, so the source image is only read and never
        // overwritten.
        val (file, outputUri) = createAvatarImageFile()?.let { file -> Pair(file, getUri(file)) }
            ?: throw IllegalStateException("Unable handle pick image result - missing required data")

        // ImageDecoder is used from API 28 (P); older versions fall back to MediaStore.getBitmap.
        val originalImageBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(context.contentResolver, uri)
            )
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }

        val croppedBitmap = centerCrop(originalImageBitmap)

        if (originalImageBitmap != croppedBitmap) {
            originalImageBitmap.recycle()
        }

        val outputStream = FileOutputStream(file)

        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

        croppedBitmap.recycle()

        stateRelay.onNext(State.Ready(outputUri, file))
    }

    private fun handleTakePhotoResult() {
        val outputUri = avatarPhotoUri
        val file = avatarPhotoFile

        if (outputUri == null || file == null) {
            throw IllegalStateException("Unable handle pick image result - missing required data")
        }

        // decodeFile returns null if the photo can't be read. Passing null to centerCrop then
        // throws, which onActivityResult turns into State.Empty.
        val original = BitmapFactory.decodeFile(file.path)

        val centerCropped = centerCrop(original)

        // centerCrop returns the original itself for a square photo, which must stay unrecycled.
        if (original != centerCropped) original.recycle()

        // EXIF is read from the camera's file before the file is rewritten below. The rotation
        // then ends up in the pixels of the new JPEG.
        val restored = restorePhotoOrientation(file, centerCropped)

        if (centerCropped != restored) centerCropped.recycle()

        // The camera's file is overwritten in place, so the published URI is the same one handed
        // to the camera.
        val fileOutputStream = FileOutputStream(file)

        restored.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

        restored.recycle()

        stateRelay.onNext(State.Ready(outputUri, file))
    }

    /**
     * The square's side is the shorter edge. For example, 4000x3000 becomes a centered 3000x3000.
     * With OPTIONS_RECYCLE_INPUT, extractThumbnail may recycle the input when it returns a new
     * bitmap.
     */
    private fun centerCrop(bitmap: Bitmap) : Bitmap {
        val dimension = Math.min(bitmap.width, bitmap.height)
        return ThumbnailUtils.extractThumbnail(bitmap, dimension, dimension, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
    }

    /**
     * Only ROTATE_90, 180 and 270 change the matrix. Flip and transpose values leave it as the
     * identity. Because the input is already square, rotation keeps its size.
     */
    private fun restorePhotoOrientation(file: File, bitmap: Bitmap) : Bitmap {
        val orientation = ExifInterface(file.absolutePath)
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val m = Matrix()

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> m.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_90 -> m.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_270 -> m.postRotate(270f)
        }

        // With an identity matrix this can return the input bitmap itself (unrotated photos).
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

    /**
     * The authority string must match a FileProvider declared in the manifest whose paths cover
     * the avatar directory.
     */
    private fun getUri(file: File) : Uri {
        return FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            file
        )
    }

    /**
     * Returns null instead of throwing on IOException. The pick flow then throws
     * IllegalStateException, and the camera flow leaves avatarPhotoUri null.
     */
    private fun createAvatarImageFile() : File? {
        return try {
            File.createTempFile("avatar", ".jpg", context.getExternalFilesDir("shortz"))
        } catch (e: IOException) {
            Timber.d(e, "Failed to create temporary avatar image file")
            null
        }
    }

    sealed class State {
        object Empty : State()
        /**
         * Carries both the shareable content URI and the file it points to.
         */
        data class Ready(val uri: Uri, val file: File) : State()
    }

    sealed class ViewEffect{
        class ShowError(val error: Throwable) : ViewEffect()
        /**
         * The view should start intent for a result with requestCode and forward the result to
         * onActivityResult.
         */
        data class LaunchIntent(val requestCode: Int, val intent: Intent) : ViewEffect()
    }

    companion object {
        /**
         * These codes tell onActivityResult which flow produced a result.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 111
        private const val REQUEST_CODE_TAKE_PHOTO = 222
    }
}
