/*
 * Turns lists of native barcode results into Barcode wrappers and copies symbology sets, all
 * through one shared instance that holds no state.
 */
package com.belritra.datacapture.barcode.conversion;

import com.belritra.datacapture.barcode.data.Barcode;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BarcodeMapper {
    public static final BarcodeMapper INSTANCE = new BarcodeMapper();

    private BarcodeMapper() {}

    public final List<Barcode> toBarcodes(ArrayList<NativeBarcode> source) {
        // The list is presized to the source size, and each native barcode is wrapped in input
        // order, so output index i matches source index i.
        ArrayList<Barcode> list = new ArrayList<>(source.size());
        for (NativeBarcode barcode : source) {
            list.add(new Barcode(barcode));
        }
        return list;
    }

    public final HashSet<Symbology> copySymbologies(Set<? extends Symbology> src) {
        // Returns a new mutable HashSet, so later changes to the result do not touch the caller's
        // set.
        return new HashSet<>(src);
    }
}
