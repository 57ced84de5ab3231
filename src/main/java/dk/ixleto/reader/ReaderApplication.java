/*
 * The base onCreate first stores the static instance. Then this creates the Pulse tracker, keeps
 * it in a package-visible field that the test reads, and reports a cold launcher start with no
 * push token.
 */
package dk.ixleto.reader;

import com.velrotor.reader.Application;
import com.velrotor.reader.base.tracking.AbstractTracker;

/**
 * The start named in the manifest: creates the Pulse tracker once the context is set, keeps it
 * and reports the launch.
 */
public class ReaderApplication extends Application {

    PulseAnalyticsTracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = PulseAnalyticsTracker.create();
        tracker.applicationStarted(true, AbstractTracker.StartingMethods.LAUNCHER, false);
    }
}
