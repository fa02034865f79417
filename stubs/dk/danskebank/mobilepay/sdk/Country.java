// Stand-in for dk.danskebank.mobilepay.sdk.Country from the MobilePay AppSwitch SDK, which no registry
// serves.
package dk.danskebank.mobilepay.sdk;

public enum Country {
    DENMARK
}
