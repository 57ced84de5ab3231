/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker;

import com.google.gson.JsonObject;
import com.schibsted.pulse.tracker.environment.ProviderProperties;
import com.schibsted.pulse.tracker.environment.PulseEnvironment;

import java.util.UUID;

/**
 * The properties every event starts from: the provider, and the actor, who is anonymous (an id
 * made once for these properties) until a transform names the user.
 */
public class TrackerEventProperties {

    private final String anonymousId = UUID.randomUUID().toString();

    JsonObject defaults(PulseEnvironment environment) {
        ProviderProperties providerProperties = environment.getProviderProperties();
        JsonObject provider = new JsonObject();
        provider.addProperty("@id", providerProperties.getId());
        provider.addProperty("@type", "Organization");
        provider.addProperty("product", providerProperties.getProduct());

        JsonObject actor = new JsonObject();
        actor.addProperty("@id", anonymousId);

        JsonObject event = new JsonObject();
        event.add("provider", provider);
        event.add("actor", actor);
        return event;
    }
}
