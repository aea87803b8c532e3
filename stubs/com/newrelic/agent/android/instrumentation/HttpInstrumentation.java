// Stand-in for New Relic's HttpInstrumentation (missing from the android-agent 5.27.1 jar): only
// the members this app calls. It does not instrument anything: connections pass through as given.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class HttpInstrumentation {

    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
