/*
 * Supplies ReceiptScreens, which needs no dependencies. getInstance returns one shared factory
 * kept in a nested holder class that the JVM initializes on first access, yet each get() still
 * builds a new ReceiptScreens.
 */
package dk.meldenia.coopplus.receipts.domain;

public final class ReceiptModelFactory implements dagger.internal.Factory<ReceiptScreens> {
    public ReceiptModelFactory() {
        super();
    }

    public static ReceiptModelFactory getInstance() {
        return ReceiptModelFactory.InstanceHolder.INSTANCE;
    }

    public static ReceiptScreens newInstance() {
        return new ReceiptScreens();
    }

    @Override
    public ReceiptScreens get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final ReceiptModelFactory INSTANCE;

        static {
            INSTANCE = new ReceiptModelFactory();
        }
    }
}
