// Stand-in for io.split.android.client.events.SplitEventTask from the Split.io Android client, which no
// registry serves. What a client runs when the event it was registered for happens.
package io.split.android.client.events;

import io.split.android.client.SplitClient;

public abstract class SplitEventTask {

    public abstract void onPostExecution(SplitClient client);
}
