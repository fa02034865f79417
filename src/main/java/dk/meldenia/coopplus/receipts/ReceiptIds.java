package dk.meldenia.coopplus.receipts;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class ReceiptIds {
    public static final int viewModel = 534;
}
