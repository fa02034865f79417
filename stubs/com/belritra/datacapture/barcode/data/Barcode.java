// Stand-in for com.belritra.datacapture.barcode.data.Barcode of the Belritra data capture SDK, which no registry serves: a recognised code, its text and kind.
package com.belritra.datacapture.barcode.data;

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;

public final class Barcode {

    private final NativeBarcode impl;

    public Barcode(NativeBarcode impl) {
        this.impl = impl;
    }

    public String getData() {
        return impl.getData();
    }

    public Symbology getSymbology() {
        return impl.getSymbology();
    }
}
