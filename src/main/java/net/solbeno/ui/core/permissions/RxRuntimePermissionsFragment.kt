/*
 * Turns the callback-based runtime permission flow into a Single. request() subscribes to a relay
 * filtered by request code, and only then asks the system for the permission. The system callback
 * pushes the outcome into that relay, which completes the matching Single. The fragment is
 * retained across configuration changes, so its relay survives recreation.
 */
package net.solbeno.ui.core.permissions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.ktx.toSerializedBuffered
import timber.log.Timber

class RxRuntimePermissionsFragment : Fragment() {

    private val resultRelay: FlowableProcessorFacade<PermissionsResult> =
        PublishRelay.create<PermissionsResult>().toSerializedBuffered()

    private val results: Flowable<PermissionsResult>
        get() = resultRelay.asFlowable()

    /**
     * Results with other request codes are skipped. firstOrError takes the first match, or errors
     * if the stream completes first.
     */
    fun request(request: RuntimePermissionRequest): Single<PermissionsResult> = results
        .filter { it.requestCode == request.requestCode }
        .firstOrError()
        .doOnSubscribe {
            Timber.d("Calling request permission")
            // Issuing the request inside doOnSubscribe means the subscription already exists
            // before any callback can push a result.
            requestPermissions(
                arrayOf(request.permission),
                request.requestCode
            )
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays emit nothing, so a matching pending Single stays unresolved.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            resultRelay.onNext(
                PermissionsResult(
                    requestCode = requestCode,
                    permissions = permissions.toList(),
                    grantResults = grantResults.toList()
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    data class PermissionsResult(
        val requestCode: Int,
        val permissions: List<String>,
        val grantResults: List<Int>,
    )

    companion object {
        const val TAG = "RxRuntimePermissionsFragment"
    }
}
