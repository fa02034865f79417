/*
 * The ids are assigned in a static block, so they are not compile-time constants and callers never
 * inline them.
 */
package dk.meldenia.coopplus.sandbox;

public class SandboxConstants {
    public static final int DEFAULT_ID;
    public static final int TEST_ID;

    static {
        DEFAULT_ID = 0;
        TEST_ID = 534;
    }
}
