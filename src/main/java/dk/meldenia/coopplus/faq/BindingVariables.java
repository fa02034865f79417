package dk.meldenia.coopplus.faq;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BindingVariables {
    public static final int faqType = 233;
    public static final int headers = 297;
    public static final int IN_PROGRESS = 210;
    public static final int inProgress = 210;
    public static final int url = 522;
    public static final int VIEW_MODEL = 534;
    public static final int viewModel = 534;
}
