/*
 * Builds ZipCodeUpdater objects by resolving four providers, for AccountWebService, BasketManager,
 * ProfileRepository and StoresRepository, and passing the results to its constructor. Every get
 * call resolves all four again and returns a new updater.
 */
package dk.meldenia.coopplus.coopfood.data.account;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountFactory implements Factory<ZipCodeUpdater> {
    private final Provider<AccountWebService> accountWebService;

    private final Provider<BasketManager> basket;

    private final Provider<ProfileRepository> profileRepository;

    private final Provider<StoresRepository> storeRepository;

    public AccountFactory(Provider<AccountWebService> accountWebService, Provider<BasketManager> basket, Provider<ProfileRepository> profileRepository, Provider<StoresRepository> storeRepository) {
        this.accountWebService = accountWebService;
        this.basket = basket;
        this.profileRepository = profileRepository;
        this.storeRepository = storeRepository;
    }

    public static AccountFactory create(Provider<AccountWebService> accountWebService, Provider<BasketManager> basket, Provider<ProfileRepository> profileRepository, Provider<StoresRepository> storeRepository) {
        return new AccountFactory(accountWebService, basket, profileRepository, storeRepository);
    }

    /**
     * Direct construction path for callers that already hold the four objects; the argument order
     * matches the ZipCodeUpdater constructor.
     */
    public static ZipCodeUpdater newInstance(AccountWebService accountWebService, BasketManager basket, ProfileRepository profileRepository, StoresRepository storeRepository) {
        return new ZipCodeUpdater(accountWebService, basket, profileRepository, storeRepository);
    }

    @Override
    public ZipCodeUpdater get() {
        // Resolving accountWebService here may build a web service through its own factory,
        // depending on how it is bound in the graph.
        return newInstance(accountWebService.get(), basket.get(), profileRepository.get(), storeRepository.get());
    }
}
