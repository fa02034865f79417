package dk.meldenia.coopplus.core.scan;

import dk.meldenia.coopplus.scanner.codes.RawScannedData;

/*
 * Maps each scanned symbology to its case index in switch statements.
 */
public final class ScanSymbologyMap {
  /**
   * The array is indexed by Symbology ordinal. Only QR maps to case 1; every other symbology stays
   * 0.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$scanner$codes$RawScannedData$Symbology = new int[RawScannedData.Symbology.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$scanner$codes$RawScannedData$Symbology[RawScannedData.Symbology.QR.ordinal()] = 1;
  }
}
