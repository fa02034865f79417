/*
 * Collects the settings for a new DataCaptureContext and passes them to the companion factory on
 * build. frameworkName starts as "native", while the version and plugin fields start as null.
 */
package com.belritra.datacapture.core.context;

public final class DataCaptureContextBuilder {
    private final String licenseKey;
    private String frameworkName;
    private String pluginName;
    private String frameworkVersion;

    public DataCaptureContextBuilder(String licenseKey) {
        this.licenseKey = licenseKey;
        frameworkName = "native";
    }

    public final DataCaptureContext build() {
        return DataCaptureContext.Companion.forLicenseKey(licenseKey, frameworkName, frameworkVersion, pluginName);
    }
}
