/*
 * Wraps the write-settings system screen in a Single. requestWriteSettings subscribes to a relay
 * narrowed to write-settings results, then opens that screen for this app's package. When the
 * screen returns, onActivityResult reads the current write state and pushes it into the relay,
 * completing the Single. The fragment is retained across configuration changes, so the relay
 * outlives recreation.
 */
package net.solbeno.ui.core.permissions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.ktx.toSerializedBuffered

class RxSystemPermissionsFragment : Fragment() {

    private val resultRelay: FlowableProcessorFacade<PermissionResult> =
        PublishRelay.create<PermissionResult>().toSerializedBuffered()

    private val results: Flowable<PermissionResult>
        get() = resultRelay.asFlowable()

    fun requestWriteSettings(
        request: SystemPermissionRequest.WriteSettingsRequest
    ): Single<PermissionResult.WriteSettingsResult> = results
        .filter { it is PermissionResult.WriteSettingsResult }
        .cast(PermissionResult.WriteSettingsResult::class.java)
        .firstOrError()
        .doOnSubscribe {
            if (request == SystemPermissionRequest.WriteSettingsRequest) {
                startActivityForWriteSettings()
            }
        }

    private fun startActivityForWriteSettings() {
        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            // The package URI points the settings screen at this app's own entry.
            data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivityForResult(this, SETTINGS_PERMISSION_REQUEST)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SETTINGS_PERMISSION_REQUEST -> {
                // The result code is not consulted. Whether access was granted is read from
                // canWrite after the screen returns.
                val granted = Settings.System.canWrite(requireContext())
                resultRelay.onNext(PermissionResult.WriteSettingsResult(granted = granted))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    sealed class PermissionResult {
        data class WriteSettingsResult(val granted: Boolean) : PermissionResult()
    }

    companion object {
        const val TAG = "RxSystemPermissionsFragment"

        /**
         * This code is sent with startActivityForResult and matched in onActivityResult; other
         * codes are ignored there.
         */
        const val SETTINGS_PERMISSION_REQUEST = 189
    }
}
