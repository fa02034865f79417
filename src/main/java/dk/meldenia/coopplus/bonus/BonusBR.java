package dk.meldenia.coopplus.bonus;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BonusBR {
    public static final int _all = 0;
    public static final int bodyText = 77;
    public static final int bonusAmount = 80;
    public static final int bonusBalance = 81;
    public static final int bonusFeatureEnabled = 82;
    public static final int bonusInProgress = 83;
    public static final int bonusMissingAmount = 84;
    public static final int byCategoryItems = 95;
    public static final int byMonthGraphPosition = 96;
    public static final int byMonthItems = 97;
    public static final int ctaText = 165;
    public static final int currency = 166;
    public static final int freemium = 260;
    public static final int hasPartnerBonus = 276;
    public static final int inProgress = 210;
    public static final int item = 227;
    public static final int items = 360;
    public static final int listEmpty = 371;
    public static final int membershipAlpha = 385;
    public static final int missingAmount = 392;
    public static final int partnerBonusBalance = 457;
    public static final int prefetchDistance = 481;
    public static final int remainingBonus = 525;
    public static final int statisticsPeriodHeader = 637;
    public static final int totalBonusAmount = 704;
    public static final int viewModel = 534;
}
