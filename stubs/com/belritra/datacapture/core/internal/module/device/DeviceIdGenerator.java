// Stand-in for com.belritra.datacapture.core.internal.module.device.DeviceIdGenerator of the Belritra data capture SDK, which no registry serves: the id of
// this installation, kept in the app's private preferences.
package com.belritra.datacapture.core.internal.module.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceIdGenerator {

    private final Context context;

    public DeviceIdGenerator(Context context) {
        this.context = context;
    }

    public String generate() {
        SharedPreferences prefs = context.getSharedPreferences("belritra.device", Context.MODE_PRIVATE);
        String id = prefs.getString("device.id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device.id", id).apply();
        }
        return id;
    }
}
