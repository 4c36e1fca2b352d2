// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (not served; keeps logged events for tests).
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /**
     * Every logged event is kept here for tests to read, and logEvent only adds to it; the
     * library's FirebaseAnalytics, got through getInstance, sends events on instead.
     */
    public static final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
    }

    public static final class Event {
        public static final String VIEW_ITEM = "view_item";
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
    }
}
