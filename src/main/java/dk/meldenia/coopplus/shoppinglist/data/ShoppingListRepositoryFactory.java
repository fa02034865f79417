/*
 * Builds ShoppingListRepository from seven dependencies held as providers. The constructor and
 * create only store the providers. get() resolves each one and passes the values to newInstance,
 * which calls the repository constructor. Nothing is resolved until get() runs, so the factory can
 * be wired up before any of these objects exist.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import android.content.Context;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.services.NetworkManager;
import javax.inject.Provider;

public final class ShoppingListRepositoryFactory implements Factory<ShoppingListRepository> {
  private final Provider<Context> context;

  private final Provider<NetworkManager> networkManager;

  private final Provider<CleanableDatabase> database;

  private final Provider<ShoppingListWebService> webService;

  private final Provider<ShoppingListDao> localCache;

  private final Provider<StorePreferences> analytics;

  private final Provider<ShoppingListPreferences> preferences;

  public ShoppingListRepositoryFactory(Provider<Context> context,
      Provider<NetworkManager> networkManager, Provider<CleanableDatabase> database,
      Provider<ShoppingListWebService> webService, Provider<ShoppingListDao> localCache,
      Provider<StorePreferences> analytics, Provider<ShoppingListPreferences> preferences) {
    this.context = context;
    this.networkManager = networkManager;
    this.database = database;
    this.webService = webService;
    this.localCache = localCache;
    this.analytics = analytics;
    this.preferences = preferences;
  }

  @Override
  public ShoppingListRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // context first and preferences last. If one throws, the later ones are never asked and no
    // repository is built.
    return newInstance(context.get(), networkManager.get(), database.get(), webService.get(), localCache.get(), analytics.get(), preferences.get());
  }

  public static ShoppingListRepositoryFactory create(Provider<Context> context,
      Provider<NetworkManager> networkManager, Provider<CleanableDatabase> database,
      Provider<ShoppingListWebService> webService, Provider<ShoppingListDao> localCache,
      Provider<StorePreferences> analytics, Provider<ShoppingListPreferences> preferences) {
    return new ShoppingListRepositoryFactory(context, networkManager, database, webService, localCache, analytics, preferences);
  }

  public static ShoppingListRepository newInstance(Context context, NetworkManager networkManager,
      CleanableDatabase database, ShoppingListWebService webService, ShoppingListDao localCache,
      StorePreferences analytics, ShoppingListPreferences preferences) {
    // Always constructs a new object. Values are passed by position, not by name, so the order
    // must follow the ShoppingListRepository constructor.
    return new ShoppingListRepository(context, networkManager, database, webService, localCache, analytics, preferences);
  }
}
