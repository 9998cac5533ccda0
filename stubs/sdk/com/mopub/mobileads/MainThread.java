// Part of the MoPub SDK stand-in (ad service): ad callbacks arrive later on the main thread, as an
// ad server's answer would.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
