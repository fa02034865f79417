// Stand-in for io.split.android.client.SplitClient from the Split.io Android client, which no registry
// serves. Split's feature-flag service is outside this build: nothing is fetched, so the client is ready as
// soon as it exists. A split evaluates to what a test defines (DEFINITIONS), else to the setting of the
// service's console shipped beside this class (splits.properties), else to the "control" treatment, the
// answer Split gives for a split it does not know.
package io.split.android.client;

import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class SplitClient {

    private static final String CONTROL = "control";

    /** The splits a test defines, before the console's setting: split name to its treatment and config. */
    public static final Map<String, SplitResult> DEFINITIONS = new ConcurrentHashMap<>();

    /** The console's setting: split=treatment, and split.config=the treatment's config. */
    private static final Properties CONSOLE = new Properties();

    static {
        try (InputStream in = SplitClient.class.getResourceAsStream("splits.properties")) {
            CONSOLE.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final Key key;
    private boolean destroyed;

    SplitClient(Key key) {
        this.key = key;
    }

    public SplitResult getTreatmentWithConfig(String split, Map<String, Object> attributes) {
        SplitResult defined = DEFINITIONS.get(split);
        if (defined != null) {
            return defined;
        }
        return new SplitResult(CONSOLE.getProperty(split, CONTROL), CONSOLE.getProperty(split + ".config"));
    }

    /**
     * SDK_READY has already happened when a task is registered for it, so the task runs at once. With
     * no cache and nothing to wait for, SDK_READY_FROM_CACHE and SDK_READY_TIMED_OUT never happen.
     */
    public synchronized void on(SplitEvent event, SplitEventTask task) {
        if (event == SplitEvent.SDK_READY && !destroyed) {
            task.onPostExecution(this);
        }
    }

    public synchronized void destroy() {
        destroyed = true;
    }
}
