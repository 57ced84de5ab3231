/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker.environment;

/** The app as its package info describes it. */
public class ApplicationProperties {

    private final long versionCode;

    ApplicationProperties(long versionCode) {
        this.versionCode = versionCode;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
