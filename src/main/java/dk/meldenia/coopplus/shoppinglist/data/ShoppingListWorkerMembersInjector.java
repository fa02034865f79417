/*
 * Fills the injectable fields of an already created ShoppingListWorker: injectMembers resolves the
 * repository provider, then the authentication manager provider, and writes each value straight
 * into the worker.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import dagger.MembersInjector;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import javax.inject.Provider;

public final class ShoppingListWorkerMembersInjector implements MembersInjector<ShoppingListWorker> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public ShoppingListWorkerMembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  @Override
  public void injectMembers(ShoppingListWorker instance) {
    // The repository is resolved and assigned before the authentication manager. If the second
    // provider throws, the worker is left with only its repository set.
    injectShoppingListRepository(instance, shoppingListRepositoryProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void injectShoppingListRepository(ShoppingListWorker instance,
      ShoppingListRepository shoppingListRepository) {
    // Direct field assignment means these worker fields cannot be private.
    instance.shoppingListRepository = shoppingListRepository;
  }

  public static void injectAuthenticationManager(ShoppingListWorker instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
