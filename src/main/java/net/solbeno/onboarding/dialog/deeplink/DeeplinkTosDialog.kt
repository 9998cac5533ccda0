/*
 * Shows the terms-of-service dialog used on the deeplink path. It takes config, schedulers and
 * preferences from the host activity in onCreateDialog, so they are set before onViewCreated reads
 * them. It then fills the legal description through TosDescriptionInitializer with useUpdatedTos
 * false, and turns off app onboarding once the accept button emits.
 */
package net.solbeno.onboarding.dialog.deeplink

import net.solbeno.core.api.lifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import net.solbeno.arch.ktx.addTo
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.onboarding.R
import net.solbeno.onboarding.api.HasOnboardingRequirements
import net.solbeno.onboarding.dialog.common.TosDescriptionInitializer
import net.solbeno.onboarding.dialog.common.TosDialog
import io.reactivex.rxjava3.disposables.Disposable

internal class DeeplinkTosDialog : TosDialog() {
    private var tosAcceptedDisposable: Disposable? = null
    private lateinit var configApi: ConfigApi
    private lateinit var schedulers: RxSchedulers
    private lateinit var appPreferences: AppPreferences

    /**
     * The host activity must implement HasOnboardingRequirements, or each cast here throws
     * ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        configApi =
            (lifecycleActivity as HasOnboardingRequirements).configApi
        schedulers =
            (lifecycleActivity as HasOnboardingRequirements).schedulers
        appPreferences =
            (lifecycleActivity as HasOnboardingRequirements).appPreferences
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tos_deeplink_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val acceptTosButton = requireView().findViewById<Button>(R.id.tosAcceptButton)

        // The initializer loads config, fills the legal text and receives the accept button;
        // disposal is tied to the view lifecycle.
        TosDescriptionInitializer.getDescriptionDataAndInitLegalDescription(
            configApi,
            schedulers,
            requireMoPubUrl(),
            requireVendorsListUrl(),
            acceptTosButton,
            requireView().findViewById(R.id.legalDescription),
            useUpdatedTos = false
        )
            .subscribe()
            .addTo(viewLifecycleOwner)

        // This subscription is kept in a field, not added to the view lifecycle, so the callback
        // can dispose it after the first accept; the preference write is moved to the io
        // scheduler.
        tosAcceptedDisposable = initTosButtonListener(requireView().findViewById<Button>(R.id.tosAcceptButton), schedulers)
            .observeOn(schedulers.io())
            .subscribe {
                appPreferences.showAppOnboarding = false
                // Disposing here ends the subscription, so later emissions do not set the
                // preference again.
                tosAcceptedDisposable?.dispose()
                tosAcceptedDisposable = null
            }
    }
}
