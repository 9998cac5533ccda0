/*
 * Builds the legal consent text shown with a terms-of-service accept button and turns the named
 * terms in it into tappable links. The entry method takes the first config value and pairs its
 * terms and privacy URLs with the two MoPub URLs passed in by the caller. It then moves to the
 * main scheduler and hands the result to initLegalDescription. That method picks one of four
 * string resources from useUpdatedTos and whether both MoPub URLs are non-empty, and links each
 * term by finding its localized word in the text.
 */
package net.solbeno.onboarding.dialog.common

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.Button
import android.widget.TextView

import io.reactivex.rxjava3.core.Maybe

import java.util.regex.Pattern

import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import net.solbeno.onboarding.R
import net.solbeno.ui.ktx.stripUnderlines

object TosDescriptionInitializer {
    /**
     * Keeps the vendors list URL a separate type from the other URL strings; an empty value
     * suppresses the MoPub wording.
     */
    @JvmInline
    value class VendorsListUrl(
        val string: String,
    )

    @JvmInline
    value class MoPubUrl(
        val string: String,
    )

    /**
     * The terms and privacy URLs come from config; the MoPub pair comes from the caller unchanged.
     */
    data class Data(
        val tosUrl: String,
        val privacyPolicyUrl: String,
        val privacyPolicyUrlMoPub: MoPubUrl,
        val vendorsListUrl: VendorsListUrl,
    )

    fun getDescriptionDataAndInitLegalDescription(
        configApi: ConfigApi,
        schedulers: RxSchedulers,
        moPubUrl: MoPubUrl,
        vendorsListUrl: VendorsListUrl,
        tosAcceptButton: Button,
        legalDescription: TextView,
        useUpdatedTos: Boolean,
    ): Maybe<Data> {
        /**
         * Only the first config emission is used, so later config changes do not rebuild the text;
         * if the stream ends without a value, the Maybe completes empty and no view is touched.
         */
        return configApi.config().configData().firstElement()
            .map {
                Data(
                    tosUrl = it.termsOfServiceUrl,
                    privacyPolicyUrl = it.privacyPolicyUrl,
                    privacyPolicyUrlMoPub = moPubUrl,
                    vendorsListUrl = vendorsListUrl,
                )
            }
            .observeOn(schedulers.main())
            .doOnSuccess {
                // Runs after observeOn(main) because it changes views.
                initLegalDescription(
                    tosAcceptButton = tosAcceptButton,
                    legalDescription = legalDescription,
                    descriptionData = it,
                    useUpdatedTos = useUpdatedTos,
                )
            }
    }

    /**
     * Fills the legal description text and makes the legal terms in it clickable.
     */
    fun initLegalDescription(
        tosAcceptButton: Button,
        legalDescription: TextView,
        descriptionData: Data,
        useUpdatedTos: Boolean,
    ) {
        val resources = tosAcceptButton.resources
        // The description repeats whatever label the accept button shows at this moment.
        val agreeToText = tosAcceptButton.text
        val tosText = resources.getString(R.string.terms_of_service)
        val privacyText = resources.getString(R.string.privacy_policy)
        val moPubText = resources.getString(R.string.mopub)
        val providersText = resources.getString(R.string.providers_list)
        // Linkify builds each URL as the scheme argument plus the transformed match; returning an
        // empty string makes the URL exactly the configured one, e.g. the matched privacy word
        // links to privacyPolicyUrl alone.
        val filter = Linkify.TransformFilter { _, _ -> "" }
        // True when either MoPub URL is empty; then the MoPub wording is hidden or dropped.
        val hideMoPubRelatedText = descriptionData.privacyPolicyUrlMoPub.string.isEmpty() ||
            descriptionData.vendorsListUrl.string.isEmpty()
        // Example: with useUpdatedTos false and an empty vendors URL, the MoPub consent text is
        // set here and later replaced by the plain fallback text.
        if (!useUpdatedTos) {
            // show original description text
            legalDescription.text = resources.getString(
                R.string.agree_to_tos_and_pp_with_mopub_consent,
                agreeToText,
                tosText,
                privacyText,
                moPubText,
                providersText,
            )
        } else {
            // show updated description text
            if (hideMoPubRelatedText) {
                legalDescription.text = resources.getString(
                    R.string.agree_to_updated_tos_and_pp,
                    agreeToText,
                    tosText,
                    privacyText,
                )
            } else {
                // Each localized word is compiled as a regex, so every occurrence of it in the
                // text becomes a link.
                legalDescription.text = resources.getString(
                    R.string.agree_to_updated_tos_and_pp_with_mopub_consent,
                    agreeToText,
                    tosText,
                    privacyText,
                    moPubText,
                    providersText,
                )
                // make MoPub related words clickable
                Linkify.addLinks(
                    legalDescription,
                    Pattern.compile(moPubText),
                    descriptionData.privacyPolicyUrlMoPub.string,
                    null,
                    filter,
                )
                Linkify.addLinks(
                    legalDescription,
                    Pattern.compile(providersText),
                    descriptionData.vendorsListUrl.string,
                    null,
                    filter,
                )
            }
        }
        // Taps on the added URL spans only open links with this movement method; it is a view
        // setting and stays when the text is replaced below.
        legalDescription.movementMethod = LinkMovementMethod.getInstance()

        // make TOS and Privacy Policy clickable
        fun linkTermsAndPrivacy() {
            // Kept as a local function so the fallback path can link both terms a second time.
            Linkify.addLinks(
                legalDescription,
                Pattern.compile(tosText),
                descriptionData.tosUrl,
                null,
                filter,
            )
            Linkify.addLinks(
                legalDescription,
                Pattern.compile(privacyText),
                descriptionData.privacyPolicyUrl,
                null,
                filter,
            )
        }
        linkTermsAndPrivacy()

        // the original text keeps its MoPub part only when both MoPub related urls are present
        if (!useUpdatedTos) {
            // Setting the text again throws away the TOS and privacy links added above, so they
            // are added again to this fallback text.
            if (hideMoPubRelatedText) {
                // fall back to the text without MoPub consent
                legalDescription.text = resources.getString(
                    R.string.agree_to_tos_and_pp,
                    agreeToText,
                    tosText,
                    privacyText,
                )
                linkTermsAndPrivacy()
            } else {
                // otherwise make MoPub related content clickable
                Linkify.addLinks(
                    legalDescription,
                    Pattern.compile(moPubText),
                    descriptionData.privacyPolicyUrlMoPub.string,
                    null,
                    filter,
                )
                Linkify.addLinks(
                    legalDescription,
                    Pattern.compile(providersText),
                    descriptionData.vendorsListUrl.string,
                    null,
                    filter,
                )
            }
        }
        // Called last, once the final text and all of its links are in place.
        legalDescription.stripUnderlines()
    }
}
