/*
 * Holds three fixed integer id constants, with zero named as none.
 */
package dk.meldenia.coopplus.localstore;

public class LocalStoreIds {
    public static final int ID_NONE = 0;

    public static final int ID_LIST_ITEM = 522;

    public static final int ID_HEADER = 534;
}
