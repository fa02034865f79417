// Stand-in for io.split.android.client.events.SplitEvent from the Split.io Android client, which no
// registry serves.
package io.split.android.client.events;

public enum SplitEvent {
    SDK_READY,
    SDK_READY_FROM_CACHE,
    SDK_READY_TIMED_OUT
}
