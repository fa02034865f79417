/*
 * Serves stores and chains by combining two web services, two DAOs and a key-value store of sync
 * timestamps. Geo store markers and chains each pass through a CacheLoader that fetches from the
 * web, writes the result to a DAO through a ListSynchronizer, reads it back from that DAO and
 * expires by the timestamps in syncTimestampProvider. Radius searches go straight to the web, and
 * their results are added to an in-memory set that the id lookups read. The chain list keeps the
 * fixed default chains but takes their ranks from the web.
 */
package dk.meldenia.coopplus.stores.data.coop

import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreEntity
import dk.meldenia.coopplus.stores.data.coop.dao.toGeoStoreEntities
import dk.meldenia.coopplus.stores.data.coop.dao.toStores
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebService
import dk.meldenia.coopplus.stores.data.coop.web.chains.toChains
import dk.meldenia.coopplus.stores.data.coop.web.stores.GeoStoreMarker
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoreFilterModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoreFilterRadiusModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoreFilterRetailGroupModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoreModel
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService
import dk.meldenia.coopplus.stores.data.coop.web.stores.toLocatedStore
import dk.meldenia.coopplus.stores.data.coop.web.stores.toStore
import dk.meldenia.coopplus.stores.data.coop.web.stores.toStores
import dk.meldenia.coopplus.stores.data.dao.ChainDao
import dk.meldenia.coopplus.stores.data.dao.ChainEntity
import dk.meldenia.coopplus.stores.data.dao.toChainEntities
import dk.meldenia.coopplus.stores.data.dao.toChains
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.Coordinates
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.minus
import dk.meldenia.coopplus.stores.factory.toChains
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CoopStoreRepository internal constructor(
  private val chainsWebService: ChainsWebService,
  private val storesWebService: StoresWebService,
  private val chainsDao: ChainDao,
  private val geoStoreDao: GeoStoreDao,
  private val syncTimestampProvider: KeyValueStore
) : StoresRepository {

  /**
   * Filled from the geo stores web call. It is persisted as GeoStoreEntity rows and read back from
   * geoStoreDao.
   */
  private val geoStoresData: CacheLoader<List<Store>>
  private val chains: CacheLoader<List<Chain>>
  private val defaultChains: List<Chain>

  init {
    // The cache writer converts the fetched stores to entities and lets a ListSynchronizer swap
    // them into geoStoreDao, using the loader and replacer adapters below. The cache reader maps
    // every stored row back to a Store.
    geoStoresData = with(CacheLoader.Builder<List<Store>>("stores")) {
      loader(FunctionSupplier { fetchGeoStores() })
      cache(
          { stores ->
          val entities = stores.toGeoStoreEntities()
          val dao = geoStoreDao
          ListSynchronizer.Builder(entities, GeoStoreEntity::class.java.simpleName).apply {
            withLoader(GeoStoreDaoLoader(dao))
            withReplacer(GeoStoreDaoReplacer(dao))
          }.build() },
          object : Supplier<List<Store>> {
          override fun get() = geoStoreDao.loadAll().toStores()
        })
      expiry(TimeUnit.HOURS.toMillis(24), syncTimestampProvider)
      build()
    }
    // Disable Chains data caching if analytics is disabled.
    chains = if (AppInfo.isAnalyticsDisabled()) {
      // The loader here only returns defaultChains. No cache or expiry is set, so neither the
      // chains web service nor chainsDao is used for chains.
      with(CacheLoader.Builder<List<Chain>>("coop-chains-data")) {
        loader(object : Supplier<Single<List<Chain>>> {
          override fun get(): Single<List<Chain>> = Single.just(defaultChains)
        })
        build()
      }
    } else {
      // Fetches ranked chains from the web, stores them with replaceChainEntities and reads them
      // back through loadChainEntitiesFromDao.
      with(CacheLoader.Builder<List<Chain>>("coop-chains-data")) {
        loader(object : Supplier<Single<List<Chain>>> {
          override fun get(): Single<List<Chain>> = fetchChainsFromWeb()
        })
        cache(
            { chains -> replaceChainEntities(chains) },
            object : Supplier<List<Chain>> {
            override fun get() = loadChainEntitiesFromDao()
          })
        expiry(TimeUnit.DAYS.toMillis(1), syncTimestampProvider)
        build()
      }
    }

    // With analytics disabled the only default is the BRUGSENI chain. Otherwise there are ten
    // retail groups, sorted by rank with ChainOrderComparator.
    defaultChains = if (AppInfo.isAnalyticsDisabled()) {
      listOf(RetailGroup.BRUGSENI).toChains()
    } else {
      listOf(
          RetailGroup.BRUGSEN, RetailGroup.SUPER_BRUGSEN, RetailGroup.KVICKLY, RetailGroup.DAGLI_BRUGSEN,
          RetailGroup.FAKTA, RetailGroup.IRMA, RetailGroup.COOP365, RetailGroup.SHOPPING,
          RetailGroup.COOP_DK_MAD, RetailGroup.FAKTA_GERMANY)
        .toChains()
        .sortedWith(ChainOrderComparator())
    }
  }

  // Populate the chains table with all default chains in case the web fetch fails.
  private fun seedChainsIfFirstRun() {
    // Seeds only while the key reads -1. It then writes 1, so later failures do not reseed.
    if (syncTimestampProvider.getLong("coop-chains-data") == -1L) {
      replaceChainEntities(defaultChains)
      syncTimestampProvider.putLong("coop-chains-data", 1L)
    }
  }

  /**
   * If the web call fails, the defaults are seeded into the DAO on the first run, and the error
   * still reaches the subscriber.
   */
  private fun fetchChainsFromWeb(): Single<List<Chain>> {
    // Example: the web returns FAKTA with rank 3 and IRMA with rank 7. The result is the FAKTA and
    // IRMA default chains with ranks 3 and 7, followed by every other default chain in
    // defaultChains order, ranked 8, 9 and so on.
    return chainsWebService.fetchChains()
      .map { list ->
        val webChains = list.toChains()
        // Web chains whose retail group is not among the defaults are dropped.
        val knownWebChains = webChains.filter { defaultChains.map { c -> c.toRetailGroup() }.contains(it.toRetailGroup()) }
        var maxRank = 0
        // Give each default chain the rank returned by the web.
        val orderedDefaults = knownWebChains.map { webChain ->
          if (webChain.rank > maxRank) maxRank = webChain.rank
          // first cannot fail here, because the filter above kept only chains whose retail group
          // has a default. The result keeps the web order, not rank order.
          defaultChains.first { defaultChain -> defaultChain.toRetailGroup() == webChain.toRetailGroup() }
            .copy(rank = webChain.rank)
        }
        // Append remaining default chains not returned by the web after all ranked chains, in
        // the original order.
        val remainingDefaults = (defaultChains - orderedDefaults).mapIndexed { index, chain ->
          chain.copy(rank = maxRank + index + 1)
        }
        // When the web returns no known chains, maxRank stays 0 and the defaults are ranked from
        // 1.
        orderedDefaults + remainingDefaults
      }
      .doOnError { seedChainsIfFirstRun() }
      .subscribeOn(Schedulers.io())
  }

  private fun fetchGeoStores(): Single<List<Store>> {
    // Makes one request with the arguments 1 and 100_000 and converts each marker with
    // toLocatedStore.
    return storesWebService.fetchGeoStores(1, 100_000)
      .map(StoreListConverter)
      .subscribeOn(Schedulers.io())
  }

  private fun loadChainEntitiesFromDao() = chainsDao.loadAll().toChains()

  /**
   * Wraps the chains as ChainEntity rows and builds a ListSynchronizer over chainsDao to replace
   * the stored rows with them.
   */
  private fun replaceChainEntities(chains: List<Chain>): Boolean {
    return with(ListSynchronizer.Builder(
          chains.toChainEntities(),
          ChainEntity::class.java.simpleName)) {
      withLoader(ChainEntityLoader(chainsDao))
      withReplacer(ChainEntityReplacer(chainsDao))
      withLoader { loadChainEntitiesFromDao().toChainEntities() }
      withReplacer(ChainEntityDaoReplacer(chainsDao))
      build()
    }
  }

  override fun getStores(): Single<List<Store>> {
    // The cache's values never complete: the load runs first, then its first list is taken.
    return geoStoresData.load(false).andThen(geoStoresData.values().firstOrError())
  }

  /**
   * Reads only the in-memory set, which is filled by the radius search in getStores(coordinates,
   * radius, ids). Before that search has run, the result is empty. Ids that are not found are
   * skipped.
   */
  override fun getStoresByIds(ids: List<String>): Single<List<Store>>  {
    return Single.fromCallable { synchronized(stores) { stores.filter { ids.contains(it.id) } } }
      .subscribeOn(Schedulers.io())
  }

  /**
   * Fetches the store by its kardex id from the web every time, without using the caches or the
   * in-memory set.
   */
  override fun getStoreByKardexId(kardexId: Long): Single<Store> {
    return storesWebService.fetchStore(kardexId)
      .map(StoreSingleMapper)
      .subscribeOn(Schedulers.io())
  }

  /**
   * Starts a load that is not forced, then takes the first chain list the cache emits.
   */
  override fun getChains(): Single<List<Chain>> = chains.load(false)
    .andThen(chains.values().firstOrError())

  /**
   * Guarded by synchronizing on itself, because doOnSuccess adds to it on an io thread while the
   * lookups read it on others.
   */
  private val stores: MutableSet<Store> = mutableSetOf()

  override fun getStores(
    coordinates: Coordinates,
    radius: Int,
    ids: List<String>
  ): Single<List<Store>> {
    // Combines a radius filter around the coordinates with a retail group filter on the given ids.
    // The request passes the arguments 1 and 400.
    val filters = listOf(
      StoreFilterRadiusModel(coordinates.latitude, coordinates.longitude, radius),
      StoreFilterRetailGroupModel(ids))
    return storesWebService
      .fetchStores(StoreFilterModel(filters), 1, 400)
      .subscribeOn(Schedulers.io())
      .map(StoreListMapper)
      .doOnSuccess { synchronized(stores) { stores.addAll(it) } }
  }

  /**
   * Searches the full chain list for the chain whose id equals the canonical name of
   * RetailGroup.fromName(id). If none matches, firstOrError emits NoSuchElementException.
   */
  override fun getChain(id: String): Single<Chain> {
    return getChains()
      .toObservable()
      .flatMapIterable()
      .filter(ChainByNamePredicate(id))
      .firstOrError()
  }

  /**
   * A store that has not been added by a radius search makes the Single fail with
   * IllegalArgumentException.
   */
  override fun getStoreById(id: String): Single<Store> =
    Single.fromCallable { synchronized(stores) { stores.firstOrNull { it.id == id } } ?: throw IllegalArgumentException("Store $id not found") }
      .subscribeOn(Schedulers.io())

  /**
   * Orders by ascending rank.
   */
  private class ChainOrderComparator : Comparator<Chain> {
    override fun compare(chain1: Chain, chain2: Chain) = compareValues(chain1.rank, chain2.rank)
  }

  private object StoreListMapper : Function<List<StoreModel>, List<Store>> {
    override fun apply(list: List<StoreModel>) = list.toStores()
  }

  private object StoreListConverter : Function<List<GeoStoreMarker>, List<Store>> {
    override fun apply(list: List<GeoStoreMarker>): List<Store> = list.map { it.toLocatedStore() }
  }

  private object StoreSingleMapper : Function<StoreModel, Store> {
    override fun apply(model: StoreModel) = model.toStore()
  }

  private class ChainByNamePredicate(private val chainName: String) : Predicate<Chain> {
    /**
     * The name is resolved on every test, so each chain is compared against the same canonical
     * name.
     */
    override fun test(it: Chain) = it.id == RetailGroup.fromName(chainName).canonicalName
  }

  /**
   * Adapts a DAO to the loader and replacer function types that ListSynchronizer.Builder takes.
   * The classes below do the same for replacers and for geo store rows.
   */
  private class ChainEntityLoader(private val dao: BaseDao<ChainEntity>) : () -> List<ChainEntity> {
    override fun invoke(): List<ChainEntity> = dao.loadAll()
  }

  private class ChainEntityReplacer(private val dao: BaseDao<ChainEntity>) :
    (List<ChainEntity>, List<ChainEntity>) -> Unit {
    override fun invoke(old: List<ChainEntity>, new: List<ChainEntity>) =
      dao.replace(old, new)
  }

  private class ChainEntityDaoReplacer(private val dao: ChainDao) :
    (List<ChainEntity>, List<ChainEntity>) -> Unit {
    override fun invoke(old: List<ChainEntity>, new: List<ChainEntity>) =
      dao.replace(old, new)
  }

  private class GeoStoreDaoLoader(private val dao: BaseDao<GeoStoreEntity>) :
    () -> List<GeoStoreEntity> {
    override fun invoke() = dao.loadAll()
  }

  private class GeoStoreDaoReplacer(private val dao: BaseDao<GeoStoreEntity>) :
    (List<GeoStoreEntity>, List<GeoStoreEntity>) -> Unit {
    override fun invoke(
      old: List<GeoStoreEntity>,
      new: List<GeoStoreEntity>
    ) = dao.replace(old, new)
  }
}
