/*
 * Holds the integer ids that identify binding variables in setVariable and notifyPropertyChanged
 * calls.
 */
package dk.meldenia.coopplus.ui;

public class BindingVariables {

    public static final int title = 73;
    public static final int buttonText = 74;
    public static final int screen = 534;
    public static final int bottomSheetBehaviorState = 86;
    public static final int bottomSheetHideable = 87;
    public static final int item = 227;
}
