// Stand-in for the AppsFlyer SDK (an attribution service): init and start record the listeners
// and the launch; attribution and deep links reach the listeners only when a test provides them,
// on start (or at once when started already), as the launch request's answer would.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private boolean started;
    private final List<Runnable> pending = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        synchronized (this) {
            // A new process's SDK: unstarted, with no answers from an earlier one.
            this.devKey = devKey;
            this.conversionListener = listener;
            started = false;
            pending.clear();
        }
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        synchronized (this) {
            deepLinkListener = listener;
        }
    }

    public void start(Context context) {
        List<Runnable> answers;
        synchronized (this) {
            if (devKey == null) return;
            started = true;
            answers = new ArrayList<>(pending);
            pending.clear();
        }
        // Queued answers run on the thread calling start, before it returns; the AppsFlyer SDK
        // delivers its callbacks asynchronously after its launch request.
        for (Runnable answer : answers) answer.run();
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** Test hook: the install attribution the launch brings. */
    public void provideConversionData(Map<String, Object> conversionData) {
        answer(() -> toConversionListener(l -> l.onConversionDataSuccess(conversionData)));
    }

    /** Test hook: the launch's attribution fails with errorMessage. */
    public void provideConversionFailure(String errorMessage) {
        answer(() -> toConversionListener(l -> l.onConversionDataFail(errorMessage)));
    }

    /** Test hook: the deep link the app was opened with resolves to result. */
    public void provideDeepLink(DeepLinkResult result) {
        answer(() -> {
            DeepLinkListener l;
            synchronized (this) {
                l = deepLinkListener;
            }
            if (l != null) l.onDeepLinking(result);
        });
    }

    /** Test hook: back to a fresh, unstarted SDK. */
    public synchronized void resetStandIn() {
        devKey = null;
        conversionListener = null;
        deepLinkListener = null;
        started = false;
        pending.clear();
    }

    private void answer(Runnable answer) {
        synchronized (this) {
            if (!started) {
                pending.add(answer);
                return;
            }
        }
        answer.run();
    }

    private void toConversionListener(Consumer<AppsFlyerConversionListener> call) {
        AppsFlyerConversionListener l;
        synchronized (this) {
            l = conversionListener;
        }
        if (l != null) call.accept(l);
    }
}
