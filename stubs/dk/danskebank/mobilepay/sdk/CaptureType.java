// Stand-in for dk.danskebank.mobilepay.sdk.CaptureType from the MobilePay AppSwitch SDK, which no
// registry serves.
package dk.danskebank.mobilepay.sdk;

public enum CaptureType {
    RESERVE
}
