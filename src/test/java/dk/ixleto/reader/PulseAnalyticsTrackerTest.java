/*
 * Runs under Robolectric, which starts ReaderApplication from the manifest. Each test therefore
 * uses the tracker built by its onCreate and finds its start events already logged. Events are
 * read back from the log lines that PulseTracker writes under its TAG, parsed as JSON, and
 * compared structurally. Each test then calls one tracker method and checks the event count or the
 * newest event's content.
 */
package dk.ixleto.reader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.schibsted.pulse.tracker.Helpers;
import com.velrotor.reader.activityhelper.ValidationResponse;
import com.velrotor.reader.base.model.Article;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.Section;
import com.velrotor.reader.base.tracking.AbstractTracker;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The tracker as the app's own start created it, read through the events it sent. */
@RunWith(RobolectricTestRunner.class)
public class PulseAnalyticsTrackerTest {

    /**
     * Taken from the running application rather than built here, so it is the same object that
     * sent the start events.
     */
    private final PulseAnalyticsTracker tracker = ((ReaderApplication) RuntimeEnvironment.getApplication()).tracker;
    private final Catalog catalog = new Catalog("My Paper - Sunday", "mypaper", "2026-12-13");
    private final Article article = new Article("Storm", 7, "News");
    private final Section section = new Section("Sport");

    /**
     * parseString is lenient, so the expected JSON can use single quotes. JsonObject equality
     * ignores member order, so expected keys may come in any order.
     */
    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    /**
     * Gives every log line under the PulseTracker tag, in logging order, each parsed as one event
     * object.
     */
    private static List<JsonObject> sent() {
        return ShadowLog.getLogsForTag("PulseTracker").stream()
                .map(log -> json(log.msg).getAsJsonObject()).collect(Collectors.toList());
    }

    /**
     * Would throw on an empty log, but every test begins with the two start events.
     */
    private static JsonObject last() {
        List<JsonObject> events = sent();
        return events.get(events.size() - 1);
    }

    @Test
    public void startSendsFirstEventAndLaunchThroughTransforms() {
        List<JsonObject> events = sent();
        // Before any call from a test there are two events: a first one, then the Launch at index
        // 1.
        assertEquals(2, events.size());
        assertEquals("Launch", events.get(1).get("@type").getAsString());
        assertEquals(json("{'@id':'askoyvaeringen','@type':'Application','name':'Askoyvaeringen','type':'Android',"
                + "'version':2012313084}"), events.get(1).get("object"));
        for (JsonObject event : events) {
            // TrackerEventProperties.defaults gives the provider an Organization '@type' and the
            // package name as product. So this equality holds only after a transform has reshaped
            // the provider.
            assertEquals(json("{'@id':'askoyvaeringen','product':'Askoyvaeringen'}"), event.get("provider"));
            // No signed-in user: the actor keeps its anonymous id alone.
            assertEquals(1, event.getAsJsonObject("actor").size());
        }
    }

    @Test
    public void loginOfSignedInUserNamesTheActor() {
        // commit() writes synchronously, so the id is stored before trackLogin runs.
        RuntimeEnvironment.getApplication().getSharedPreferences(ValidationResponse.USER_DATA, Context.MODE_PRIVATE)
                .edit().putString(ValidationResponse.USER_ID, "42").commit();
        tracker.trackLogin(null, AbstractTracker.LoginMethod.SPID, true);

        JsonObject login = last();
        assertEquals(json("{'method':'spid','success':true}"), login.get("object"));
        // Helpers.formatUserId makes this "sdrn:spid.no:user:42". It is expected in both actor
        // fields, in place of the anonymous id.
        String user = Helpers.formatUserId("spid.no", "42");
        assertEquals(json("{'@id':'" + user + "','spt:userId':'" + user + "'}"), login.get("actor"));
    }

    @Test
    public void engagementStartSendsArticleView() {
        tracker.trackEngagementStart("hash", catalog, article, AbstractTracker.ZoomMethod.TAP);
        // Expected id and publication come from the title with spaces removed. "My Paper - Sunday"
        // gives "MyPaper-Sunday" in the id and "MyPaper" as publication, while 'name' and 'page'
        // are the article's page, 7.
        assertEquals(json("{'@id':'askoyvaeringen:article:MyPaper-Sunday','@type':'Article','name':7,'spt:custom':"
                + "{'publication':'MyPaper','publication_date':'2026-12-13','category':'News','page':7}}"),
                last().get("object"));
    }

    @Test
    public void engagementStopSendsReadingAndNothingWithoutArticle() {
        tracker.trackEngagementStop("hash", catalog, article, AbstractTracker.ZoomMethod.TAP, 1500);
        // Unlike the start event, publication here is nameOfCatalog "mypaper" and the article is
        // named by its title. The duration of 1500 passes through unchanged.
        assertEquals(json("{'publication':'mypaper','publication_date':'2026-12-13','article':'Storm',"
                + "'reading_duration':1500}"), last().get("object"));

        tracker.trackEngagementStop("hash", catalog, null, AbstractTracker.ZoomMethod.TAP, 1500);
        // Two start events plus the stop above, so a stop with a null article sent nothing.
        assertEquals(3, sent().size());
    }

    @Test
    public void pageShownSendsOneContentViewAndClosingNoOther() {
        Catalog daily = new Catalog("Daily News", "daily", "2026-12-14");
        tracker.trackPage(daily, section, 3);
        tracker.trackPageClosed(daily, section, 3, 900);

        List<JsonObject> events = sent();
        // Two start events plus the page view, so trackPageClosed added none.
        assertEquals(3, events.size());
        // "Daily News" becomes "DailyNews" in both the id and the publication, and 'name' and
        // 'page' are the index 3.
        assertEquals(json("{'@id':'askoyvaeringen:content:DailyNews','@type':'Content','name':3,'spt:custom':"
                + "{'publication':'DailyNews','publication_date':'2026-12-14','page':3,'category':'Sport'}}"),
                events.get(2).get("object"));
    }

    @Test
    public void validationResponseDescribesItself() {
        // Fixes the toString layout: fields in constructor order, strings in single quotes, status
        // by enum name.
        assertEquals("ValidationResponse{validationSucceeded=false, message='no network', reason='offline', "
                + "status='NETWORK_ERROR'}", new ValidationResponse(false, "no network", "offline",
                ValidationResponse.ValidationStatus.NETWORK_ERROR).toString());
    }
}
