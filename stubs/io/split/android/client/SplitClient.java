// Stand-in for io.split.android.client.SplitClient from the Split.io Android client, which no registry
// serves. Split's feature-flag service is outside this build: no split definitions are ever fetched, so
// the client is ready as soon as it exists and every split evaluates to the "control" treatment, the
// answer Split gives for a split it does not know.
package io.split.android.client;

import io.split.android.client.api.Key;
import io.split.android.client.events.SplitEvent;
import io.split.android.client.events.SplitEventTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SplitClient {

    private static final String CONTROL = "control";

    /** The split definitions the feature-flag service holds: split name to its treatment and config. */
    public static final Map<String, SplitResult> DEFINITIONS = new ConcurrentHashMap<>();

    private final Key key;
    private boolean destroyed;

    SplitClient(Key key) {
        this.key = key;
    }

    public SplitResult getTreatmentWithConfig(String split, Map<String, Object> attributes) {
        SplitResult defined = DEFINITIONS.get(split);
        return defined != null ? defined : new SplitResult(CONTROL, null);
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
