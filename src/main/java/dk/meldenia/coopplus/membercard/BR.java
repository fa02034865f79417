package dk.meldenia.coopplus.membercard;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int associatedStore = 39;
    public static final int barcode = 55;
    public static final int barcodeImage = 56;
    public static final int barcodeText = 57;
    public static final int dialogCompleted = 192;
    public static final int inProgressState = 319;
    public static final int k = 534;
    public static final int notSignedIn = 417;
    public static final int readyToShow = 514;
    public static final int scanner = 534;
    public static final int signedIn = 627;
    public static final int userId = 718;
    public static final int viewModel = 534;
}
