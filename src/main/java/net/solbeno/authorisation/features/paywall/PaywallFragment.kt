/*
 * Shows a paywall screen from a `Paywall` model: a title, an optional subtitle and description, a
 * list of description lines, a list of action buttons, an optional header button and legal links.
 * `onCreate` takes the DI component from the parent fragment, injects the fields and passes the
 * arguments to the view model; only after that can the lazy view model be used. `onViewCreated`
 * subscribes to the view model's paywall and loading streams and to the first config value, each
 * tied to `viewLifecycleOwner` through `addTo`. Clicks on list and header buttons go to
 * `onClickPaywallButton`, which picks a view model action by button subtype and logs analytics
 * events.
 */
package net.solbeno.authorisation.features.paywall

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.authorisation.R
import net.solbeno.authorisation.di.AuthorisationComponent
import net.solbeno.authorisation.di.HasAuthorisationComponent
import net.solbeno.authorisation.features.paywall.model.Paywall
import net.solbeno.authorisation.features.paywall.model.PaywallButton
import net.solbeno.authorisation.features.paywall.model.PaywallButtonStyle
import net.solbeno.authorisation.features.paywall.model.PaywallCloseButton
import net.solbeno.authorisation.features.paywall.model.PaywallSubscriptionButton
import net.solbeno.authorisation.features.paywall.model.PaywallType
import net.solbeno.authorisation.features.paywall.model.PaywallWatchAdButton
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.subscription.StockKeepingUnit
import net.solbeno.types.EventPropertyAction.PaywallActions
import net.solbeno.types.SubscriptionType
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.core.html.StrikeThroughHtmlTagHandler
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger

class PaywallFragment : Fragment() {
    /**
     * Lazy because `vmFactory` is only set by `component.inject(this)` in `onCreate`; touching
     * this before injection would fail on the uninitialised lateinit.
     */
    private val viewModel by lazy { ViewModelProvider(this, vmFactory).get(PaywallViewModel::class.java) }
    /**
     * Reads the value stored by `newInstance`; throws if the bundle has no arguments, or if the
     * entry is absent or not a `PaywallArguments`.
     */
    private val paywallArguments by lazy {
        requireArguments().get(PAYWALL_ARGUMENTS_ARG) as? PaywallArguments
            ?: throw IllegalStateException("Required paywall type argument is missing")
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var configApi: ConfigApi

    @Inject
    lateinit var eventLogger: EventLogger

    private lateinit var descriptionAdapter: GenericListAdapter<String, PaywallDescriptionViewHolder>
    private lateinit var buttonsAdapter: GenericListAdapter<PaywallButton, PaywallButtonViewHolder>

    /**
     * Holds the running watch-ad subscription; it is set when the subscription starts and disposed
     * and cleared when the flow completes.
     */
    private var clickPaywallButtonDisposable: Disposable? = null

    private lateinit var component: AuthorisationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must implement `HasAuthorisationComponent`; a missing parent or any other
        // parent type makes this cast throw.
        component = (parentFragment as HasAuthorisationComponent).authorisationComponent
        component.inject(this)
        // Must come after `inject`, since this first access builds the view model through
        // `vmFactory`.
        viewModel.initWith(paywallArguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.paywall_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these three calls looks views up with `view!!`, so they must run here, after the
        // view exists.
        observePaywall()
        initLegalDescription()
        observeLoading()
        // Logged on every view creation, so a recreated view logs again; the `when` covers every
        // `PaywallType`, so adding a type forces a new origin label here.
        eventLogger.log(Event.VIEW_PAYWALL) {
            origin(
                when (paywallArguments.type) {
                    PaywallType.ONBOARDING -> "Organic"
                    PaywallType.UNLOCK_IMAGE -> "Image Locked"
                    PaywallType.UNLOCK_EPISODE -> "Sub Content Locked"
                }
            )
        }
    }

    private fun observePaywall() {
        viewModel.paywall()
            .subscribe(::applyPaywall)
            .addTo(viewLifecycleOwner)
    }

    private fun initLegalDescription() {
        // `firstElement` takes only the first config emission, so the links are not refreshed by
        // later config changes; results are moved to the main thread before views are touched.
        configApi.config().configData()
            .firstElement()
            .observeOn(schedulers.main())
            .subscribe {
                applyLegalDescription(it.termsOfServiceUrl, it.privacyPolicyUrl)
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeLoading() {
        // The overlay is looked up once and shown or hidden on each `loading` emission.
        val progressBarOverlay = view!!.findViewById<FrameLayout>(R.id.progressBarOverlay)
        viewModel
            .loading
            .doOnNext { progressBarOverlay.visible(it) }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun applyPaywall(paywall: Paywall) {
        // Can run once per paywall emission and overwrites the title each time.
        view!!.findViewById<TextView>(R.id.title).text = paywall.title
        // The click listener is set even when the button is hidden; a tap cancels through the view
        // model and logs a Cancel action.
        view!!.findViewById<View>(R.id.closeButton)
            .visible(paywall.showDefaultCloseButton)
            .also {
                view!!.findViewById<ImageButton>(R.id.closeButton)
                    .setOnClickListener {
                        viewModel.clickCloseButton()
                        eventLogger.log(Event.ACT_ON_PAYWALL) {
                            action(PaywallActions.Cancel)
                        }
                    }
            }

        paywall.headerButton?.run {
            applyHeaderButton(this)
        }

        // Subtitle and description are only ever shown, never hidden here, so a later emission
        // with null leaves the earlier text visible.
        if (paywall.subtitle != null) {
            view!!.findViewById<View>(R.id.subtitle).show()
            view!!.findViewById<TextView>(R.id.subtitle).text = paywall.subtitle
        }

        if (paywall.description != null) {
            view!!.findViewById<View>(R.id.descriptionText).show()
            view!!.findViewById<TextView>(R.id.descriptionText).text = paywall.description
        }

        applyDescriptions(paywall.descriptions)
        applyButtons(paywall.buttons)
    }

    private fun applyDescriptions(descriptions: List<String>) {
        // A new adapter is built and attached on every call, so `submitList` diffs against an
        // empty list rather than the previous one.
        descriptionAdapter = GenericListAdapter(
            diffCallback = object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }

            },
            layoutRes = PaywallDescriptionViewHolder.LAYOUT,
            vhFactory = { PaywallDescriptionViewHolder(it) },
            vhBinder = { vh, item, _, _ -> vh.bind(item) }
        )

        (view!!.findViewById<RecyclerView>(R.id.descriptionListRecyclerView)).run {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = descriptionAdapter
        }

        view!!.findViewById<View>(R.id.descriptionListRecyclerView)
            .visible(descriptions.isNotEmpty())

        descriptionAdapter.submitList(descriptions)
    }

    private fun applyButtons(buttons: List<PaywallButton>) {
        // Same rebuild-per-call pattern as the description list.
        buttonsAdapter = GenericListAdapter(
            diffCallback = object : DiffUtil.ItemCallback<PaywallButton>() {
                override fun areItemsTheSame(oldItem: PaywallButton, newItem: PaywallButton): Boolean {
                    return oldItem == newItem
                }

                // Contents are compared by hash code, while identity uses `equals`.
                override fun areContentsTheSame(oldItem: PaywallButton, newItem: PaywallButton): Boolean {
                    return oldItem.hashCode() == newItem.hashCode()
                }
            },
            layoutRes = PaywallButtonViewHolder.LAYOUT,
            vhFactory = { PaywallButtonViewHolder(it, onClick = ::onClickPaywallButton) },
            vhBinder = { vh, item, _, _ -> vh.bind(item) }
        )

        (view!!.findViewById<RecyclerView>(R.id.buttonsRecyclerView)).run {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = buttonsAdapter
        }

        view!!.findViewById<View>(R.id.buttonsRecyclerView)
            .visible(buttons.isNotEmpty())

        buttonsAdapter.submitList(buttons)
    }

    /**
     * The header is an included layout; its inner `button` holds the text and icon views and
     * receives the click.
     */
    private fun applyHeaderButton(headerButton: PaywallButton) {
        view!!.findViewById<View>(R.id.headerButton).run {
            show()

            applyHtmlFormattedText(headerButton.text, findViewById<LinearLayout>(R.id.button).findViewById(R.id.text))

            // The line below the button is shown only when `textBelow` is non-null and is not
            // hidden again otherwise.
            headerButton.textBelow?.run {
                applyHtmlFormattedText(this, findViewById<TextView>(R.id.textBelow))
                findViewById<TextView>(R.id.textBelow).show()
            }

            findViewById<ConstraintLayout>(R.id.separator).visible(headerButton.showSeparatorBelow)

            // Styles other than FILLED and OUTLINED keep the background set in the layout.
            when (headerButton.style) {
                PaywallButtonStyle.FILLED -> {
                    findViewById<LinearLayout>(R.id.button).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_paywall_filled)
                }
                PaywallButtonStyle.OUTLINED -> {
                    findViewById<LinearLayout>(R.id.button).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_paywall_outlined)
                }
                else -> {
                }
            }

            // Only the watch-ad button gets the play icon.
            if (headerButton is PaywallWatchAdButton) {
                findViewById<LinearLayout>(R.id.button).findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_play_circle_outline_24))
            }

            findViewById<LinearLayout>(R.id.button).setOnClickListener { onClickPaywallButton(headerButton) }
        }
    }

    private fun onClickPaywallButton(button: PaywallButton) {
        // Watch-ad errors are swallowed by `onErrorComplete`; the Watch_An_Ad event is logged when
        // the subscription starts, so it fires once per click.
        when (button) {
            is PaywallWatchAdButton -> viewModel.clickWatchAdButton()
                .onErrorComplete()
                .doOnSubscribe { eventLogger.log(Event.ACT_ON_PAYWALL) { action(PaywallActions.Watch_An_Ad) } }
                .doOnSubscribe { clickPaywallButtonDisposable = it }
                .doOnComplete { clickPaywallButtonDisposable?.dispose(); clickPaywallButtonDisposable = null }
                .subscribe()

            is PaywallSubscriptionButton -> {
                // For a subscription button, the plan choice is logged first, then the position
                // lookup logs the plan letter and forwards the purchase.
                val skuDetails = button.skuDetails

                eventLogger.log(Event.CHOOSE_SUBSCRIPTION_PLAN) {
                    // The type comes from the last letter of the period code, for example "P1W"
                    // gives WEEKLY and "P6M" gives MONTHLY; any other ending, including "P1Y",
                    // falls to YEARLY.
                    val subscriptionPeriodCode = skuDetails.subscriptionPeriod
                    val subscriptionType = when {
                        subscriptionPeriodCode.endsWith("W") -> SubscriptionType.WEEKLY
                        subscriptionPeriodCode.endsWith("M") -> SubscriptionType.MONTHLY
                        else -> SubscriptionType.YEARLY
                    }

                    subscriptionType(subscriptionType)
                    priceDisplayed(skuDetails.price)
                    labelDisplayed(button.text)
                    descriptionDisplayed(button.textBelow)
                    stockKeepingUnit(button.skuDetails.sku)
                }

                // Finds the button's position by SKU; positions 0 to 3 map to plans A to D and
                // anything else to "Unknown", and the purchase starts only after this event is
                // logged.
                viewModel.subscriptionButtonIndex(StockKeepingUnit(skuDetails.sku))
                    .subscribe { index ->
                        eventLogger.log(Event.ACT_ON_PAYWALL) {
                            @Suppress("DEPRECATION")
                            action(
                                when (index) {
                                    0 -> "Subscription Plan A"
                                    1 -> "Subscription Plan B"
                                    2 -> "Subscription Plan C"
                                    3 -> "Subscription Plan D"
                                    else -> "Unknown"
                                }
                            )
                        }

                        viewModel.clickSubscriptionButton(button)
                    }.addTo(viewLifecycleOwner)
            }
            is PaywallCloseButton -> viewModel.clickCloseButton()
        }
    }

    /**
     * The terms link, the joining word and the privacy link are each wired to their own view, in
     * that order.
     */
    private fun applyLegalDescription(termsOfServiceUrl: String, privacyPolicyUrl: String) {
        PaywallLegalDescriptionApplier(eventLogger).apply {
            termsAndConditions(view!!.findViewById(R.id.textviewTermsAndConditions), termsOfServiceUrl)
            and(view!!.findViewById(R.id.textviewLegalAnd))
            privacyPolicy(view!!.findViewById(R.id.textviewPrivacyPolicy), privacyPolicyUrl)
        }
    }

    private fun applyHtmlFormattedText(htmlFormattedText: String, textView: TextView) {
        // From API 24 the compact mode is used, with line breaks added after list items,
        // blockquotes, divs, headings and paragraphs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(
                htmlFormattedText,
                Html.FROM_HTML_MODE_COMPACT or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
        } else {
            // Older versions use the deprecated overload with a tag handler for strike-through
            // markup.
            @Suppress("DEPRECATION")
            textView.text = Html.fromHtml(htmlFormattedText, null, StrikeThroughHtmlTagHandler())
        }
    }

    companion object {
        /**
         * `bundleOf` accepts only types a Bundle can store, so `PaywallArguments` must be one of
         * them or this throws.
         */
        fun newInstance(paywallArguments: PaywallArguments) = PaywallFragment().also {
            it.arguments = bundleOf(PAYWALL_ARGUMENTS_ARG to paywallArguments)
        }

        /**
         * Key shared by `newInstance` and the `paywallArguments` reader; both must use it.
         */
        private const val PAYWALL_ARGUMENTS_ARG = "paywall_arguments"
    }

}
