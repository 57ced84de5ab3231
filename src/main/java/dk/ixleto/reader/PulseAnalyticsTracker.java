/*
 * Reports reader activity to Schibsted Pulse. The constructor builds a PulseEnvironment from a
 * tracker id resource and a configuration URL. It registers two transforms that can rewrite
 * outgoing events: one for the provider block and one for the actor block. It then enables
 * tracking. Each tracking method builds a Gson JsonObject with an "@type" and a nested "object",
 * then passes it to tracker.track. Page and article ids join the provider id with a space-free
 * catalog title. Instances come only from create(), which supplies the application context.
 */
package dk.ixleto.reader;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.schibsted.pulse.tracker.Helpers;
import com.schibsted.pulse.tracker.PulseTracker;
import com.schibsted.pulse.tracker.PulseTrackerFactory;
import com.schibsted.pulse.tracker.TrackerEventProperties;
import com.schibsted.pulse.tracker.Transform;
import com.schibsted.pulse.tracker.environment.ApplicationProperties;
import com.schibsted.pulse.tracker.environment.ProviderProperties;
import com.schibsted.pulse.tracker.environment.PulseEnvironment;
import com.velrotor.reader.Application;
import com.velrotor.reader.base.model.Article;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.ProvisionalKt;
import com.velrotor.reader.base.model.Section;
import com.velrotor.reader.base.tracking.AbstractTracker;
import com.velrotor.reader.base.utils.L;
import com.velrotor.reader.spid.SpidPreferences;
import com.velrotor.reader.template.BuildConfig;

import no.askoyvaeringen.ereader.R;

import okhttp3.logging.HttpLoggingInterceptor;

class PulseAnalyticsTracker extends AbstractTracker {

    private static final String TAG = "a";

    PulseTracker tracker;
    /**
     * Kept after construction so the event methods can read provider and application properties
     * from it.
     */
    PulseEnvironment environment;

    private PulseAnalyticsTracker(Context ctx) {
        // The client id comes from a string resource, read through Application.getVR().
        final String trackerId = Application.getVR().getString(R.string.pulseTracker_clint_id);

        L.d(TAG, "PulseAnalyticsTracker started");

        environment = new PulseEnvironment.Builder(ctx, trackerId)
                .configurationUrl("https://sdkconfig.pulse.schibsted.com/schibsted_default/config/")
                .addInterceptor(new HttpLoggingInterceptor().setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .build();


        // Each update call returns the tracker, so the event properties and both transforms are
        // chained onto one instance.
        tracker = PulseTrackerFactory.create(environment)
                .update(new TrackerEventProperties())
                .update(new ProviderTransform())
                .update(new ActorTransform());
        tracker.global()
                .enableTracking(true);


        tracker.track();
    }

    /**
     * Uses the application context rather than an activity context.
     */
    public static PulseAnalyticsTracker create() {
        return new PulseAnalyticsTracker(Application.getAppContext());
    }

    //In case the title of the catalog needs to be shorten.
    private String shortenTitle(String catalogTitle) {
        // Keeps only the text before the first " - ": "Ny Avis - Fredag" becomes "Ny Avis", while
        // a title without " - " is returned unchanged.
        String shortTitle = catalogTitle;
        if (catalogTitle.contains(" - ")) {
            shortTitle = catalogTitle.split(" - ")[0];
        }

        return shortTitle;
    }

    @Override
    public void applicationStarted(boolean coldStart, StartingMethods startMethod, boolean hasPushToken) {
        ProviderProperties provider = environment.getProviderProperties();
        ApplicationProperties app = environment.getApplicationProperties();

        JsonObject event = new JsonObject();
        event.addProperty("@type", "Launch");

        JsonObject object = new JsonObject();
        // The Launch event identifies the app by provider id, the app name from the spid module's
        // resources and the version code.
        object.addProperty("@id", provider.getId());
        object.addProperty("@type", "Application");
        object.addProperty("name", Application.getVR().getString(com.velrotor.reader.spid.R.string.app_name));
        object.addProperty("type", "Android");
        object.addProperty("version", app.getVersionCode());
        event.add("object", object);

        tracker.track(event);
        L.d(TAG,  "Track appStarted (type:Launch)");
    }

    @Override
    public void applicationStopped(long app_used_durationMs) {
    }

    @Override
    public void trackEngagementStart(String articleHash, Catalog catalog, Article article, ZoomMethod zoomMethod) {
        ProviderProperties provider = environment.getProviderProperties();
        String catalogTitle = catalog.getTitle();
        String shortTitle = shortenTitle(catalogTitle);
        // The id strips spaces from the full title, while the publication strips spaces from the
        // shortened title: "Ny Avis - Fredag" gives id "NyAvis-Fredag" and publication "NyAvis".
        String id = catalogTitle.replace(" ", "");
        JsonObject event = new JsonObject();
        event.addProperty("@type", "View");

        JsonObject object = new JsonObject();
        object.addProperty("@id", provider.getId() + ":article:" + id);
        object.addProperty("@type", "Article");
        // The article's page, not its title, is sent as the name.
        object.addProperty("name", article.getPage());

        JsonObject spt = new JsonObject();
        spt.addProperty("publication", shortTitle.replace(" ", ""));
        spt.addProperty("publication_date", catalog.getPublished());
        spt.addProperty("category", article.getCategoryName());
        spt.addProperty("page", article.getPage());
        object.add("spt:custom", spt);
        event.add("object", object);

        tracker.track(event);
        L.d(TAG,  String.format("Track EngagementStart %s  (type:View)  ", article.getTitle() ));
    }

    @Override
    public void trackEngagementStop(String articleHash, Catalog catalog, Article article, ZoomMethod zoomMethod, long readDurationMs) {
        // Sends nothing when article is null, but catalog is still read without a check, so it
        // must be non-null.
        if (article != null) {
            JsonObject event = new JsonObject();
            event.addProperty("@type", "View");

            JsonObject object = new JsonObject();
            // These fields sit directly on the object, with no @id, @type or spt:custom block,
            // unlike the View sent on start.
            object.addProperty("publication", catalog.getNameOfCatalog());
            object.addProperty("publication_date", catalog.getPublished());
            object.addProperty("article", article.getTitle());
            object.addProperty("reading_duration", readDurationMs);
            event.add("object", object);

            tracker.track(event);
            L.d(TAG,  String.format("Track EngagementStop %s (type:View) ", catalog.getNameOfCatalog() ));
        }
    }

    @Override
    public void trackLogin(ProvisionalKt.ProvisionalItem spidUser, LoginMethod loginMethod, boolean successOrFailure) {
        JsonObject event = new JsonObject();
        event.addProperty("@type", "Login");

        JsonObject object = new JsonObject();
        object.addProperty("method", loginMethod.getText());
        object.addProperty("success", successOrFailure);
        event.add("object", object);

        // A Login event is sent for both outcomes; only the success flag tells them apart.
        tracker.track(event);

        if (successOrFailure) {
            L.d(TAG,"Track Login (type:Login)  Successful ");
        } else {
            L.d(TAG, "Track Login (type:Login) NOT Successful  ");
        }

    }

    @Override
    public void userLoginChanged() {
        // Only logs; no Pulse event is sent on a login change.
        L.d(TAG, "Track LoginChange (type:Login)");
    }

    @Override
    public void trackPage(Catalog catalog, Section section, int destinationPageIndex) {
        ProviderProperties provider = environment.getProviderProperties();
        String catalogTitle = catalog.getTitle();
        String shortTitle = shortenTitle(catalogTitle);
        String id = catalogTitle.replace(" ", "");

        JsonObject event = new JsonObject();
        event.addProperty("@type", "View");

        JsonObject object = new JsonObject();
        // Uses ":content:" where article views use ":article:", so both can share a catalog id
        // without clashing.
        object.addProperty("@id", provider.getId() + ":content:" + id );
        object.addProperty("@type", "Content");
        // The numeric page index is sent as the name, and again as the page field below.
        object.addProperty("name", destinationPageIndex);

		JsonObject spt = new JsonObject();
        spt.addProperty("publication", shortTitle.replace(" ", ""));
        spt.addProperty("publication_date", catalog.getPublished());
        spt.addProperty("page", destinationPageIndex);
        // Section must be non-null, because its name becomes the category.
        spt.addProperty("category", section.getName());
        object.add("spt:custom", spt);

        event.add("object", object);

        tracker.track(event);
        L.d(TAG, String.format("Track Page Catalog: %s, Section:%s,  Page %s. (View) ", catalog, section, destinationPageIndex));
    }

    @Override
    public void trackPageClosed(Catalog catalog, Section section, int lastViewedIndex, long viewedDuration) {
        // The last viewed page was tracked as a View when it was shown, so closing sends no
        // other View.
        super.trackPageClosed(catalog, section, lastViewedIndex, viewedDuration);
         L.d(TAG, "Track PageClosed " + lastViewedIndex);
    }

    private static class ProviderTransform implements Transform {

        @Override
        public JsonObject apply(JsonObject event, PulseEnvironment environment) {
            // When a provider block exists, it is removed and re-added, which moves it to the end
            // of the event. Its @type is dropped and its product is replaced with the app name.
            JsonObject provider = event.getAsJsonObject("provider");
            if (provider != null) {
                event.remove("provider");

                provider.remove("@type");
                provider.remove("product");
                provider.addProperty("product", Application.getVR().getString(com.velrotor.reader.spid.R.string.app_name));
            }
            // When the event has no provider, Gson stores a JSON null under "provider".
            event.add("provider", provider);

            return event;
        }
    }

    private static class ActorTransform implements Transform {

        @Override
        public JsonObject apply(JsonObject event, PulseEnvironment pulseEnvironment) {
            JsonObject actor = event.getAsJsonObject("actor");

            // Without a SPiD user id, the event is returned untouched, so the actor block keeps
            // whatever the library put there.
            String spidUserId = SpidPreferences.Companion.instance().getUserId();
            if (spidUserId.isEmpty()) {
                Log.d(TAG, "return from add actor, spid empty" );
                return event;
            }

            if (actor != null) {
                actor.remove("@id");
                // Both @id and spt:userId get the same value, formatted by Helpers.formatUserId
                // with "spid.no".
                actor.addProperty("@id", Helpers.formatUserId("spid.no", spidUserId));
                actor.addProperty("spt:userId", Helpers.formatUserId("spid.no", spidUserId));
            }
            // When the event has no actor, Gson stores a JSON null under "actor".
            event.add("actor", actor);

            return event;
        }
    }
}
