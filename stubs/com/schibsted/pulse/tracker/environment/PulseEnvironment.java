/* Stand-in for the Pulse SDK, which no registry serves: only the members this app calls. */
package com.schibsted.pulse.tracker.environment;

import android.content.Context;
import android.content.pm.PackageManager;

import okhttp3.Interceptor;

/** What the tracker knows of the app and its provider. */
public class PulseEnvironment {

    private final ProviderProperties providerProperties;
    private final ApplicationProperties applicationProperties;

    private PulseEnvironment(ProviderProperties providerProperties, ApplicationProperties applicationProperties) {
        this.providerProperties = providerProperties;
        this.applicationProperties = applicationProperties;
    }

    public ProviderProperties getProviderProperties() {
        return providerProperties;
    }

    public ApplicationProperties getApplicationProperties() {
        return applicationProperties;
    }

    public static class Builder {

        private final Context context;
        private final String clientId;

        public Builder(Context context, String clientId) {
            this.context = context;
            this.clientId = clientId;
        }

        /** Taken and not used: the stand-in fetches no configuration. */
        public Builder configurationUrl(String url) {
            return this;
        }

        /** Taken and not used: the stand-in makes no HTTP call. */
        public Builder addInterceptor(Interceptor interceptor) {
            return this;
        }

        public PulseEnvironment build() {
            String packageName = context.getPackageName();
            try {
                long versionCode = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
                return new PulseEnvironment(new ProviderProperties(clientId, packageName),
                        new ApplicationProperties(versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
