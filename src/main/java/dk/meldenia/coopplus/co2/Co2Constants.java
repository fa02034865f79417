/*
 * Holds one shared int constant, 534, used as a request code.
 */
package dk.meldenia.coopplus.co2;

public class Co2Constants {

    public static final int REQUEST_CODE = 534;
}
