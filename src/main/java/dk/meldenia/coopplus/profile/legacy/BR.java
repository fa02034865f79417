/*
 * Maps each bindable property name of the legacy profile screens to an int id, and binding code
 * compares a notified field id against these with ==. For the numbered inputs the ids rise in text
 * order of the names, so input10 to input13 (325 to 328) come before input2 (329). Where two names
 * share one id, a test for either name matches the same notification.
 */
package dk.meldenia.coopplus.profile.legacy;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    /**
     * Id 0 stands for a change to every property of the observed object, not to one field.
     */
    public static final int _all = 0;
    public static final int addressContactName = 16;
    public static final int addressFloor = 17;
    public static final int addressFloorPlacement = 18;
    public static final int addressHouseLetter = 19;
    public static final int addressHouseNumber = 20;
    public static final int addressStreetName = 21;
    public static final int addressZipCode = 23;
    public static final int associatedStoreName = 40;
    public static final int birthDate = 73;
    public static final int childPosition = 133;
    public static final int children = 134;
    public static final int clickableCheckBoxChecked = 139;
    public static final int clickableInputText = 140;
    public static final int contentVisible = 162;
    public static final int dataLoaded = 176;
    public static final int email = 206;
    public static final int emailOfferAllowed = 212;
    public static final int firstName = 244;
    public static final int formattedBirthDate = 252;
    public static final int hasCar = 265;
    public static final int hasVacationHome = 295;
    public static final int inEditMode = 315;
    public static final int inProgress = 210;
    public static final int input10 = 325;
    public static final int input11 = 326;
    public static final int input12 = 327;
    public static final int input13 = 328;
    public static final int input2 = 329;
    public static final int input3 = 330;
    public static final int input4 = 331;
    public static final int input5 = 332;
    public static final int input6 = 333;
    public static final int input7 = 334;
    public static final int input8 = 335;
    public static final int input9 = 336;
    public static final int inputLayoutVisible = 338;
    public static final int items = 360;
    public static final int lastName = 368;
    public static final int loading = 374;
    public static final int memberId = 382;
    public static final int memberName = 384;
    public static final int mobilePhoneNumber = 397;
    /**
     * Shares 534 with viewModel, so a binding given either name receives the same variable and
     * reacts to the same change.
     */
    public static final int model = 534;
    public static final int option1 = 441;
    public static final int option2 = 442;
    public static final int option3 = 443;
    public static final int option4 = 444;
    public static final int option5 = 445;
    public static final int paperMailContactAllowed = 456;
    public static final int phoneContactAllowed = 464;
    /**
     * Distinct from mobilePhoneNumber (397), so a change notified under one id does not re-read
     * values bound to the other.
     */
    public static final int phoneNumber = 466;
    public static final int titleResId = 695;
    public static final int viewModel = 534;
    public static final int zip = 742;
}
