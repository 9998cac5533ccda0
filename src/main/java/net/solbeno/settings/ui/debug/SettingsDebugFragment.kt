/*
 * Shows a full-screen debug dialog. onCreateView inflates the binding, and onViewCreated fills the
 * version label and subscribes once to the host's config stream, building the adapter from the
 * first config only. The parent fragment supplies both configApi and schedulers. The single
 * subscription is kept in viewDisposable and cleared in onDestroyView before the binding's views
 * go away.
 */
package net.solbeno.settings.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.ktx.addTo
import net.solbeno.settings.databinding.DebugDataViewHolderBinding
import net.solbeno.settings.databinding.SettingsDebugFragmentBinding
import net.solbeno.ui.core.dialog.FullscreenDialog

/**
 * Lists the config's debug key/value pairs and the app version. The parent fragment must implement
 * [HasSettingsDebugScreen].
 */
class SettingsDebugFragment : FullscreenDialog() {

    /**
     * onDestroyView uses clear() rather than dispose(), which keeps this container usable, so a
     * recreated view can add a new subscription.
     */
    private val viewDisposable = CompositeDisposable()

    private lateinit var binding: SettingsDebugFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsDebugFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails at once if the parent fragment is missing or does not implement
        // HasSettingsDebugScreen.
        val host = parentFragment as HasSettingsDebugScreen
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.appVersion.text = with(requireContext()) {
            packageManager.getPackageInfo(packageName, 0).versionName
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // firstElement takes only the first config emission, so later config changes never refresh
        // the list. observeOn moves the adapter assignment onto the host's main scheduler because
        // it touches views.
        host.configApi.config()
            .configData()
            .firstElement()
            .observeOn(host.schedulers.main())
            .subscribe { binding.recyclerView.adapter = DebugDataAdapter(it.debug.toList()) }
            .addTo(viewDisposable)
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

    private class DebugDataAdapter(
        private val entries: List<Pair<String, String>>
    ) : RecyclerView.Adapter<DebugDataViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DebugDataViewHolder(
            DebugDataViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: DebugDataViewHolder, position: Int) {
            holder.binding.keyName.text = entries[position].first
            holder.binding.valueName.text = entries[position].second
        }

        override fun getItemCount() = entries.size
    }

    private class DebugDataViewHolder(
        val binding: DebugDataViewHolderBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
