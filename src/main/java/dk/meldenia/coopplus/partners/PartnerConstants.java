/*
 * Partner ids set in a static block, so they are not compile-time constants and cannot be used as
 * switch labels.
 */
package dk.meldenia.coopplus.partners;

public class PartnerConstants {
    public static final int NONE;
    public static final int FIRST_PARTNER_ID;
    public static final int SECOND_PARTNER_ID;

    static {
        NONE = 0;
        FIRST_PARTNER_ID = 210;
        SECOND_PARTNER_ID = 534;
    }
}
