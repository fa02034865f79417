// Stand-in for io.split.android.client.SplitFactory from the Split.io Android client, which no registry
// serves. Owns the one client for the key it was built with.
package io.split.android.client;

public final class SplitFactory {

    private final SplitClient client;

    SplitFactory(SplitClient client) {
        this.client = client;
    }

    public SplitClient client() {
        return client;
    }

    public void destroy() {
        client.destroy();
    }
}
