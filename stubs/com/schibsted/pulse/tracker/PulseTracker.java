/*
 * Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. There
 * is no collector here, so sending an event writes its JSON to the Android log under TAG.
 */
package com.schibsted.pulse.tracker;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.schibsted.pulse.tracker.environment.PulseEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PulseTracker {

    public static final String TAG = "PulseTracker";

    private final PulseEnvironment environment;
    private final List<Transform> transforms = new ArrayList<>();
    private TrackerEventProperties properties = new TrackerEventProperties();
    private boolean trackingEnabled;

    PulseTracker(PulseEnvironment environment) {
        this.environment = environment;
    }

    public PulseTracker update(TrackerEventProperties properties) {
        this.properties = properties;
        return this;
    }

    /** Adds a transform, run after those added before it. */
    public PulseTracker update(Transform transform) {
        transforms.add(transform);
        return this;
    }

    /** The settings that hold for all of the app's events. */
    public PulseTracker global() {
        return this;
    }

    public void enableTracking(boolean enabled) {
        trackingEnabled = enabled;
    }

    /** Sends an event of the default properties alone. */
    public void track() {
        track(new JsonObject());
    }

    /** Sends the default properties with the event's own on top, passed through each transform. */
    public void track(JsonObject event) {
        if (!trackingEnabled) {
            return;
        }
        JsonObject sent = properties.defaults(environment);
        for (Map.Entry<String, JsonElement> property : event.entrySet()) {
            sent.add(property.getKey(), property.getValue().deepCopy());
        }
        for (Transform transform : transforms) {
            sent = transform.apply(sent, environment);
        }
        Log.i(TAG, sent.toString());
    }
}
