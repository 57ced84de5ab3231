/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker;

import com.google.gson.JsonObject;
import com.schibsted.pulse.tracker.environment.PulseEnvironment;

/** Changes each event before it is sent; returns the event to go on with. */
public interface Transform {

    JsonObject apply(JsonObject event, PulseEnvironment environment);
}
