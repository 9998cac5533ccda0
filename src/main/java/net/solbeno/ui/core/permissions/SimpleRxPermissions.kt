/*
 * Requests Android runtime and write-settings permissions as RxJava Singles for a fragment held
 * through a Reference. Below API 23, or when the permission is already held, each check returns
 * true at once. Otherwise a headless child fragment makes the request and its result is mapped to
 * a Boolean; that fragment is looked up by tag, or added with commitNow, on the main scheduler. A
 * denied runtime permission that is also reported as permanently denied shows a long toast.
 */
package net.solbeno.ui.core.permissions

import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Single
import java.lang.ref.Reference
import net.solbeno.core.api.RxSchedulers
import net.solbeno.ui.core.R
import net.solbeno.ui.core.dialog.Toaster

class SimpleRxPermissions(
    private val fragment: Reference<Fragment>,
    private val schedulers: RxSchedulers,
    private val toaster: Toaster,
) : RxPermissions {

    companion object {
        /**
         * These match the platform's PERMISSION_DENIED and PERMISSION_GRANTED codes, which
         * checkSelfPermission and grant results return.
         */
        const val DENIED = -1
        const val GRANTED = 0
    }

    /**
     * Reuses the child fragment already registered under its tag, or adds one; commitNow attaches
     * it before request is called on it. The Single runs on the main scheduler because fragment
     * transactions need the main thread. It fails with IllegalStateException once the referenced
     * fragment has been cleared.
     */
    private fun rxRuntimePermissionsFragment(): Single<RxRuntimePermissionsFragment> {
        return Single.fromCallable {
            fragment.get()?.childFragmentManager?.let { fragmentManager ->
                RxRuntimePermissionsFragment.TAG.let { tag ->
                    fragmentManager.findFragmentByTag(tag)
                        ?.let { it as? RxRuntimePermissionsFragment }
                        ?: run {
                            RxRuntimePermissionsFragment().apply {
                                fragmentManager
                                    .beginTransaction()
                                    .add(this, tag)
                                    .commitNow()
                            }
                        }
                }
            } ?: throw IllegalStateException("Fragment manager is not available!")
        }.subscribeOn(schedulers.main())
    }

    /**
     * Same find-or-add steps as above, but for the fragment that handles system-settings requests.
     */
    private fun rxSystemPermissionsFragment(): Single<RxSystemPermissionsFragment> {
        return Single.fromCallable {
            fragment.get()?.childFragmentManager?.let { fragmentManager ->
                RxSystemPermissionsFragment.TAG.let { tag ->
                    fragmentManager.findFragmentByTag(tag)
                        ?.let { it as? RxSystemPermissionsFragment }
                        ?: run {
                            RxSystemPermissionsFragment().apply {
                                fragmentManager
                                    .beginTransaction()
                                    .add(this, tag)
                                    .commitNow()
                            }
                        }
                }
            } ?: throw IllegalStateException("Fragment manager is not available!")
        }.subscribeOn(schedulers.main())
    }

    override fun checkPermission(permission: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // A cleared reference gives null, so the comparison is false and the permission counts as
        // not granted.
        val activity = fragment.get()?.requireActivity()
        return activity?.checkSelfPermission(permission) == GRANTED
    }

    override fun ensurePermission(permission: String, requestCode: Int): Single<Boolean> {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                Single.just(true)
            }
            fragment.get()?.requireActivity()?.checkSelfPermission(permission) == GRANTED -> {
                Single.just(true)
            }
            else -> {
                // Only the first grant result is read; an empty result array counts as denied.
                rxRuntimePermissionsFragment()
                    .flatMap { it.request(RuntimePermissionRequest(permission, requestCode)) }
                    .map { it.grantResults.isNotEmpty() && it.grantResults.first() == GRANTED }
                    .doOnSuccess { granted ->
                        fragment.get()?.run {
                            // After a denial, a false rationale flag is taken to mean the user
                            // blocked further prompts, so only that case shows the toast.
                            val deniedPermanently =
                                !shouldShowRequestPermissionRationale(permission)
                            if (!granted && deniedPermanently) {
                                toaster.makeToast(
                                    R.string.toast_permission_denied_permanently,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
            }
        }
    }

    override fun ensureWriteSettingsPermission(): Single<Boolean> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Single.just(true)
        }
        val context = fragment.get()?.requireContext()
        // canWrite is reached only on API 23 and above, where it exists.
        val canWrite = Settings.System.canWrite(context)
        return if (canWrite) {
            Single.just(true)
        } else {
            rxSystemPermissionsFragment()
                .flatMap { it.requestWriteSettings(SystemPermissionRequest.WriteSettingsRequest) }
                .map { it.granted }
        }
    }
}
