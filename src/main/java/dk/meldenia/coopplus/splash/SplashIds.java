/*
 * Holds one int constant for other code to refer to by name.
 */
package dk.meldenia.coopplus.splash;

public class SplashIds {
    public static final int SPLASH_ID = 534;
}
