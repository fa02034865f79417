package dk.meldenia.coopplus.receipts;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class ReceiptConstants {
    public static final int _all = 0;
    public static final int headers = 297;
    public static final int inProgress = 210;
    public static final int items = 360;
    public static final int listEmpty = 371;
    public static final int prefetchDistance = 481;
    public static final int url = 522;
    public static final int viewModel = 534;
    public static final int viewModelId = 534;
}
