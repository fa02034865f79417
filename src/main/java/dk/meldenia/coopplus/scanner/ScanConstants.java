/*
 * Holds a single integer request code, 372, as a public constant.
 */
package dk.meldenia.coopplus.scanner;

public class ScanConstants {

    public static final int REQUEST_CODE = 372;

}
