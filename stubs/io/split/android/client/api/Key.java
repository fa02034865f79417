// Stand-in for io.split.android.client.api.Key from the Split.io Android client, which no registry serves.
// The key a client evaluates its splits for.
package io.split.android.client.api;

public final class Key {

    private final String matchingKey;
    private final String bucketingKey;

    public Key(String matchingKey, String bucketingKey) {
        this.matchingKey = matchingKey;
        this.bucketingKey = bucketingKey;
    }

    public String matchingKey() {
        return matchingKey;
    }

    public String bucketingKey() {
        return bucketingKey;
    }
}
