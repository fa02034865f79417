/*
 * Holds the shared integer request code for the device binding feature.
 */
package dk.meldenia.coopplus.devicebinding;

public class DeviceBindingConstants {
    public static final int REQUEST_CODE = 534;
}
