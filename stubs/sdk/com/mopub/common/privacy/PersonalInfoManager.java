// Stand-in for the MoPub SDK (ad service): keeps the user's consent locally. There is no MoPub
// server, so no consent data (links) ever arrives.
package com.mopub.common.privacy;

public final class PersonalInfoManager {
    private ConsentStatus status = ConsentStatus.UNKNOWN;

    public synchronized ConsentStatus getPersonalInfoConsentStatus() {
        return status;
    }

    public synchronized void grantConsent() {
        status = ConsentStatus.EXPLICIT_YES;
    }

    public synchronized void revokeConsent() {
        status = ConsentStatus.EXPLICIT_NO;
    }

    public ConsentData getConsentData() {
        // Always null in this stub, unlike the MoPub SDK, which returns the consent data it keeps.
        return null;
    }
}
