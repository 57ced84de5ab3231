/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker.environment;

/** Who sends the events: the tracker's client id and the app's product name. */
public class ProviderProperties {

    private final String id;
    private final String product;

    ProviderProperties(String id, String product) {
        this.id = id;
        this.product = product;
    }

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }
}
