/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker;

import com.schibsted.pulse.tracker.environment.PulseEnvironment;

public final class PulseTrackerFactory {

    private PulseTrackerFactory() {
    }

    public static PulseTracker create(PulseEnvironment environment) {
        return new PulseTracker(environment);
    }
}
