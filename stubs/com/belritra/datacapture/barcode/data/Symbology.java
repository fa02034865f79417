// Stand-in for com.belritra.datacapture.barcode.data.Symbology of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.barcode.data;

public enum Symbology {
    EAN13_UPCA,
    UPCE,
    EAN8,
    CODE39,
    CODE128,
    ITF,
    DATA_MATRIX,
    PDF417,
    QR
}
