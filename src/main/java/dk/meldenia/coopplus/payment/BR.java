package dk.meldenia.coopplus.payment;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int amountToPay = 29;
    public static final int bonusPaymentMethod = 85;
    public static final int clickable = 138;
    public static final int confirmationSliderVisible = 155;
    public static final int eMoneyPaymentMethod = 204;
    public static final int externalPaymentMethod = 232;
    public static final int formattedAmountToPay = 251;
    public static final int fullyCovered = 264;
    public static final int hasPayableAmount = 277;
    public static final int inProgress = 210;
    public static final int item = 227;
    public static final int items = 360;
    public static final int mobilePayPaymentMethod = 396;
    public static final int payableAmount = 458;
    public static final int paymentMethods = 460;
    public static final int pinCode = 473;
    public static final int viewModel = 534;
}
