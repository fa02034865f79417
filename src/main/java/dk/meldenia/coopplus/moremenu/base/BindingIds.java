package dk.meldenia.coopplus.moremenu.base;

public class BindingIds {

    /** The generated binding ID for the menuHeaderId variable. */
    public static final int menuHeaderId;
    /** The generated binding ID for the model variable. */
    public static final int modelId;

    static {
        // setVariable compares incoming ids against these values, so callers must pass the same
        // ids.
        menuHeaderId = 210;
        modelId = 534;
    }
}
