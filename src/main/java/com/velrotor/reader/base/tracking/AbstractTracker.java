/*
 * Sets the contract for the app's trackers. A subclass implements one method per event: start,
 * stop, start and stop of article engagement, login, login change and page shown. It gets an empty
 * trackPageClosed unless it overrides it. The nested enums give the fixed values passed in those
 * calls, and LoginMethod also carries a text form.
 */
package com.velrotor.reader.base.tracking;

import com.velrotor.reader.base.model.Article;
import com.velrotor.reader.base.model.Catalog;
import com.velrotor.reader.base.model.ProvisionalKt;
import com.velrotor.reader.base.model.Section;

/** The base of the app's trackers: the events of the app that a tracker reports. */
public abstract class AbstractTracker {

    public abstract void applicationStarted(boolean coldStart, StartingMethods startMethod, boolean hasPushToken);

    public abstract void applicationStopped(long app_used_durationMs);

    public abstract void trackEngagementStart(String articleHash, Catalog catalog, Article article, ZoomMethod zoomMethod);

    public abstract void trackEngagementStop(String articleHash, Catalog catalog, Article article, ZoomMethod zoomMethod, long readDurationMs);

    /**
     * The tracker test passes null for spidUser and still expects the actor to be named from the
     * user id stored in shared preferences.
     */
    public abstract void trackLogin(ProvisionalKt.ProvisionalItem spidUser, LoginMethod loginMethod, boolean successOrFailure);

    public abstract void userLoginChanged();

    public abstract void trackPage(Catalog catalog, Section section, int destinationPageIndex);

    /** A tracker that has nothing to report when a page closes keeps this. */
    public void trackPageClosed(Catalog catalog, Section section, int lastViewedIndex, long viewedDuration) {
    }

    /** How the app was started. */
    public enum StartingMethods {
        LAUNCHER
    }

    /** How an article was opened from the page. */
    public enum ZoomMethod {
        TAP
    }

    /** How the user signed in. */
    public enum LoginMethod {
        /**
         * The tracker test expects this text, "spid", as the login event's method.
         */
        SPID("spid");

        private final String text;

        LoginMethod(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
