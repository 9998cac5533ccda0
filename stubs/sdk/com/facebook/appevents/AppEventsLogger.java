// Stand-in for the Facebook SDK's app events (an analytics service): keeps the events and user
// properties it is given, for a test to read.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<Pair<String, Bundle>> events = new ArrayList<>();
    private static final Bundle userProperties = new Bundle();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (events) {
            events.add(Pair.create(eventName, parameters == null ? null : new Bundle(parameters)));
        }
    }

    public static void updateUserProperties(Bundle properties, GraphRequest.Callback callback) {
        synchronized (events) {
            userProperties.putAll(properties);
        }
        // The callback runs at once on the caller's thread with a response whose JSON object is
        // null; the Facebook SDK sends a Graph request and answers later.
        if (callback != null) callback.onCompleted(new GraphResponse(null));
    }

    /** The logged events, name and parameters, oldest first. */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static Bundle getUserProperties() {
        synchronized (events) {
            return new Bundle(userProperties);
        }
    }

    /** Test hook: forgets what was logged. */
    public static void resetStandIn() {
        synchronized (events) {
            events.clear();
            userProperties.clear();
        }
    }
}
