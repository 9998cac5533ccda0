// Stand-in for the MoPub SDK (ad service): hands the stand-in ads' impressions to the listeners.
package com.mopub.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImpressionsEmitter {
    private static final List<ImpressionListener> listeners = new CopyOnWriteArrayList<>();

    private ImpressionsEmitter() {
    }

    public static void addListener(ImpressionListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(ImpressionListener listener) {
        listeners.remove(listener);
    }

    /** For the stand-in's ad classes: an ad of adUnitId was shown. */
    public static void send(String adUnitId, ImpressionData impressionData) {
        for (ImpressionListener listener : listeners) listener.onImpression(adUnitId, impressionData);
    }
}
