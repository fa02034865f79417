// Stand-in for com.belritra.datacapture.core.internal.module.capture.ContextPropertiesProvider of the Belritra data capture SDK, which no registry serves: extra
// properties a new context is created with; there are none here.
package com.belritra.datacapture.core.internal.module.capture;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class ContextPropertiesProvider {
    public static final ContextPropertiesProvider INSTANCE = new ContextPropertiesProvider();

    private ContextPropertiesProvider() {
    }

    public List<Object> getProperties(Context context) {
        return Collections.emptyList();
    }
}
