// Stand-in for Firebase Crashlytics (a crash-report service that needs a Firebase project and the
// network): keeps the keys and exceptions it is given, for a test to read.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new HashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        // There is no cap here; the library keeps at most 64 keys and truncates long values.
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        // A null throwable is stored here. The library logs a warning and ignores it.
        recordedExceptions.add(throwable);
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new HashMap<>(customKeys);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }

    /** Test hook: forgets what was recorded. */
    public synchronized void resetStandIn() {
        customKeys.clear();
        recordedExceptions.clear();
        collectionEnabled = true;
    }
}
