/*
 * Builds a BasketRepository around a BasketManager resolved from the single injected provider,
 * producing a new wrapper on each get call.
 */
package dk.meldenia.coopplus.coopfood.data.basket;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BasketWrapperFactory implements Factory<BasketRepository> {
    private final Provider<BasketManager> basketFactory;

    public BasketWrapperFactory(Provider<BasketManager> basketFactory) {
        this.basketFactory = basketFactory;
    }

    public static BasketWrapperFactory create(Provider<BasketManager> basketFactory) {
        return new BasketWrapperFactory(basketFactory);
    }

    public static BasketRepository newInstance(BasketManager basketFactory) {
        return new BasketRepository(basketFactory);
    }

    @Override
    public BasketRepository get() {
        // The wrapper shares a BasketManager with others only if that provider is bound to return
        // the same instance.
        return newInstance(basketFactory.get());
    }
}
