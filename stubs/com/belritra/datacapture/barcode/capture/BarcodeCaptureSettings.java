// Stand-in for com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.barcode.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.core.time.TimeInterval;

import java.util.HashSet;
import java.util.Set;

public final class BarcodeCaptureSettings {

    private final Set<Symbology> enabledSymbologies = new HashSet<>();
    private TimeInterval codeDuplicateFilter = TimeInterval.millis(0);

    public void enableSymbologies(Set<Symbology> symbologies) {
        enabledSymbologies.addAll(symbologies);
    }

    public Set<Symbology> getEnabledSymbologies() {
        return enabledSymbologies;
    }

    public void setCodeDuplicateFilter(TimeInterval codeDuplicateFilter) {
        this.codeDuplicateFilter = codeDuplicateFilter;
    }

    public TimeInterval getCodeDuplicateFilter() {
        return codeDuplicateFilter;
    }
}
