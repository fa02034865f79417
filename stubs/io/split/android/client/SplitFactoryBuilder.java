// Stand-in for io.split.android.client.SplitFactoryBuilder from the Split.io Android client, which no
// registry serves.
package io.split.android.client;

import android.content.Context;

import io.split.android.client.api.Key;

public final class SplitFactoryBuilder {

    private SplitFactoryBuilder() {
    }

    public static SplitFactory build(String apiKey, Key key, SplitClientConfig config, Context context) {
        return new SplitFactory(new SplitClient(key));
    }
}
