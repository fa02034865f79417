// Stand-in for io.split.android.client.SplitResult from the Split.io Android client, which no registry
// serves. A treatment and its configuration (JSON, or null when the treatment has none).
package io.split.android.client;

public final class SplitResult {

    private final String treatment;
    private final String config;

    public SplitResult(String treatment, String config) {
        this.treatment = treatment;
        this.config = config;
    }

    public String treatment() {
        return treatment;
    }

    public String config() {
        return config;
    }
}
