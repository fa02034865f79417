/*
 * Builds BasketManager objects from six providers: the basket web service, stock, product search,
 * time slot and recipe integration repositories, and the UserSession. get resolves all six on
 * every call and passes them in constructor order to newInstance. This makes the cost of get
 * include resolving all of these dependencies, each of which may in turn build its own web service
 * or other objects, depending on how it is bound.
 */
package dk.meldenia.coopplus.coopfood.data.basket;

import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BasketFactory implements Factory<BasketManager> {
    private final Provider<BasketWebService> basketWebService;

    private final Provider<StockRepository> searchService;

    private final Provider<ProductSearchRepository> searchIndex;

    private final Provider<TimeSlotRepository> timeslotService;

    private final Provider<RecipeIntegrationRepository> recipeService;

    private final Provider<UserSession> currentUser;

    /**
     * Stores the six providers without resolving them; construction of the dependency chain waits
     * until get.
     */
    public BasketFactory(Provider<BasketWebService> basketWebService, Provider<StockRepository> searchService, Provider<ProductSearchRepository> searchIndex, Provider<TimeSlotRepository> timeslotService, Provider<RecipeIntegrationRepository> recipeService, Provider<UserSession> currentUser) {
        this.basketWebService = basketWebService;
        this.searchService = searchService;
        this.searchIndex = searchIndex;
        this.timeslotService = timeslotService;
        this.recipeService = recipeService;
        this.currentUser = currentUser;
    }

    public static BasketFactory create(Provider<BasketWebService> basketWebService, Provider<StockRepository> searchService, Provider<ProductSearchRepository> searchIndex, Provider<TimeSlotRepository> timeslotService, Provider<RecipeIntegrationRepository> recipeService, Provider<UserSession> currentUser) {
        return new BasketFactory(basketWebService, searchService, searchIndex, timeslotService, recipeService, currentUser);
    }

    /**
     * Concrete-argument route for building a BasketManager outside the graph, for example with
     * substitute repositories.
     */
    public static BasketManager newInstance(BasketWebService basketWebService, StockRepository searchService, ProductSearchRepository searchIndex, TimeSlotRepository timeslotService, RecipeIntegrationRepository recipeService, UserSession currentUser) {
        return new BasketManager(basketWebService, searchService, searchIndex, timeslotService, recipeService, currentUser);
    }

    @Override
    public BasketManager get() {
        // Resolves the six providers left to right, so if one of them throws, the providers after
        // it are never called and no BasketManager is built.
        return newInstance(basketWebService.get(), searchService.get(), searchIndex.get(), timeslotService.get(), recipeService.get(), currentUser.get());
    }
}
