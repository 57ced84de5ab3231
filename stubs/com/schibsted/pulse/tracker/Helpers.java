/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker;

public final class Helpers {

    private Helpers() {
    }

    /** The user's id as a resource name in the given identity domain. */
    public static String formatUserId(String domain, String userId) {
        return "sdrn:" + domain + ":user:" + userId;
    }
}
