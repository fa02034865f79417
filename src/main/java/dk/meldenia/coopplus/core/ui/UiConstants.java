package dk.meldenia.coopplus.core.ui;

/**
 * Data binding variable ids.
 */
public class UiConstants {
    /**
     * ViewSwitchTextBindingImpl.setVariable calls setChecked only for this id.
     */
    public final static int checkedFieldId;
    public final static int unusedFieldId;

    static {
        checkedFieldId = 105;
        unusedFieldId = 534;
    }
}
