// Stand-in for the MoPub SDK (ad service): the consent texts' links that MoPub's server sends.
package com.mopub.common.privacy;

public final class ConsentData {
    private final String privacyPolicyLink;
    private final String vendorListLink;

    public ConsentData(String privacyPolicyLink, String vendorListLink) {
        this.privacyPolicyLink = privacyPolicyLink;
        this.vendorListLink = vendorListLink;
    }

    public String getCurrentPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public String getCurrentVendorListLink() {
        return vendorListLink;
    }
}
