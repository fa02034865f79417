/*
 * Dagger factory for EanScannedCodeResolver, which has no dependencies; get() builds a new
 * resolver on every call.
 */
package dk.meldenia.coopplus.scanner.codes;

public final class ScanResultFactory implements dagger.internal.Factory<EanScannedCodeResolver> {
    @Override
    public EanScannedCodeResolver get() {
        return newInstance();
    }

    public static ScanResultFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EanScannedCodeResolver newInstance() {
        return new EanScannedCodeResolver();
    }

    private static final class InstanceHolder {
        /**
         * The holder class defers creating the shared factory until create() first reads INSTANCE.
         */
        private static final ScanResultFactory INSTANCE = new ScanResultFactory();

    }
}
