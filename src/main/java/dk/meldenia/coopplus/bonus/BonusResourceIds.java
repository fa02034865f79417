package dk.meldenia.coopplus.bonus;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BonusResourceIds {
    public static final int amount = 27;
    public static final int date = 177;
    public static final int detail = 184;
    public static final int detailVisible = 186;
    public static final int from = 262;
    public static final int history = 534;
    public static final int historyVisible = 302;
    public static final int id = 311;
    public static final int inProgress = 210;
    public static final int purchaseDate = 506;
    public static final int purchaseDateVisible = 507;
    public static final int reference = 523;
    public static final int status = 638;
    public static final int title = 691;
    public static final int type = 707;
    public static final int viewModel = 534;
}
