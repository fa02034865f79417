/*
 * Supplies ReceiptNavigator, which takes no dependencies. getInstance hands out a single factory
 * held in a nested holder class that the JVM creates on first use, while every get() call makes a
 * separate ReceiptNavigator through newInstance.
 */
package dk.meldenia.coopplus.receipts.domain;

public final class ReceiptRepositoryFactory implements dagger.internal.Factory<ReceiptNavigator> {
    public ReceiptRepositoryFactory() {
        super();
    }

    public static ReceiptRepositoryFactory getInstance() {
        return ReceiptRepositoryFactory.InstanceHolder.INSTANCE;
    }

    public static ReceiptNavigator newInstance() {
        return new ReceiptNavigator();
    }

    @Override
    public ReceiptNavigator get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final ReceiptRepositoryFactory INSTANCE;

        static {
            INSTANCE = new ReceiptRepositoryFactory();
        }
    }
}
