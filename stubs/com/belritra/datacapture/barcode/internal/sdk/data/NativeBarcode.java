// Stand-in for com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode of the Belritra data capture SDK, which no registry serves: a recognised code.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.barcode.data.Symbology;

public final class NativeBarcode {

    private final String data;
    private final Symbology symbology;

    public NativeBarcode(String data, Symbology symbology) {
        this.data = data;
        this.symbology = symbology;
    }

    public String getData() {
        return data;
    }

    public Symbology getSymbology() {
        return symbology;
    }
}
