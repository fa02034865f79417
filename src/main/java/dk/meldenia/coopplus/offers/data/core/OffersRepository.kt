/*
 * Gives reactive access to several kinds of offers by pairing each with a CacheLoader built in the
 * init block: personal and campaign activable offers, member and paper offers, weekly leaflets,
 * e-paper catalogues, an app campaign and store-local offers. Each loader fetches from one web
 * service and hands the result to a ListSynchronizer-based function that writes it into a local
 * store. A supplier reads that store back, and the expiry is tracked through
 * syncTimestampProvider. Public load methods start a load on one cache, and query properties map a
 * cache's values stream into domain items on the computation scheduler. The associated store's
 * kardex id is shared state: the profile store stream sets it, and the local-offer loader, filters
 * and tracking read it.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.suppliers.Function
import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.optional.toOptional
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore
import dk.meldenia.coopplus.offers.data.LocalOfferDao
import dk.meldenia.coopplus.offers.data.LocalOffersLoadedEvent
import dk.meldenia.coopplus.offers.data.BaseOfferRepository
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore
import dk.meldenia.coopplus.offers.data.mappers.toActivableOfferItems
import dk.meldenia.coopplus.offers.data.mappers.toActivatedOfferItems
import dk.meldenia.coopplus.offers.data.mappers.toAppKupCampaignItem
import dk.meldenia.coopplus.offers.data.mappers.toEpaperOfferPublication
import dk.meldenia.coopplus.offers.data.mappers.toEpaperOfferPublications
import dk.meldenia.coopplus.offers.data.mappers.toLeafletOfferPublications
import dk.meldenia.coopplus.offers.data.mappers.toLocalOfferItem
import dk.meldenia.coopplus.offers.data.mappers.toLocalOfferItems
import dk.meldenia.coopplus.offers.data.mappers.toMemberOfferItems
import dk.meldenia.coopplus.offers.data.toOfferType
import dk.meldenia.coopplus.offers.data.marketing.MarketingOfferWebService
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer
import dk.meldenia.coopplus.offers.data.shopgun.ShopGunWebService
import dk.meldenia.coopplus.offers.domain.OffersRepository as OffersProvider
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferPublication
import dk.meldenia.coopplus.offers.domain.models.LeafletOfferPublication
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * OffersRepository — fetches and caches offers for remote and local contexts.
 */
class OffersRepository(
    private val offerWebService: OfferWebService,
    private val marketingWebService: MarketingOfferWebService,
    private val shopGunWebService: ShopGunWebService,
    private val offerDao: BaseOfferRepository,
    private val activatedOffersDao: ActivatedOfferStore,
    private val weeklyLeafletOfferDao: WeeklyLeafletOfferStore,
    private val epaperOfferDao: EpaperPublicationStore,
    private val localOfferDao: LocalOfferDao,
    private val offerPreferences: OfferPreferences,
    private val tracker: TrackingManager,
    private val userRepository: UserSession,
    private val profileRepository: ProfileRepository,
    private val syncTimestampProvider: KeyValueStore
) : OffersProvider {

    /**
     * Stays -1 until associatedStoreStream first emits. The local-offer loader, getLocalOffers,
     * fetchOffersSince and trackOffersSynced read it at call time, so before the first store
     * emission they all work with -1.
     */
    private var storeKardexId: Long = -1

    // Latest activation state subject
    private val activatedOffersSubject: PublishSubject<Boolean> = PublishSubject.create()

    // Lazy loaders / caches
    private val personalOffersLiveData: CacheLoader<List<Offer>>
    /**
     * These vals, like personalOffersLiveData above, get no initializer here and are assigned once
     * in the init block. In test-only mode, personal and campaign offers share a single loader
     * instance.
     */
    private val campaignOffersLiveData: CacheLoader<List<Offer>>
    private val memberOffersLiveData: CacheLoader<List<Offer>>
    private val leafletOffersLiveData: CacheLoader<List<WeeklyLeafletOffer>>
    private val epaperOffersLiveData: CacheLoader<List<EpaperPublication>>
    private val personalActivatedOffersLiveData: CacheLoader<List<ActivatedOffer>>
    private val campaignActivatedOffersLiveData: CacheLoader<List<ActivatedOffer>>
    private val appKupCampaignLiveData: CacheLoader<Optional<AppKupCampaign>>
    private val localOffersLiveData: CacheLoader<List<LocalOffer>>

    // ---- Cache data accessors ----

    private fun offersOf(type: ActivableOfferType): List<Offer> =
        offerDao.getOffersByType(type.toOfferType())

    /**
     * Concatenates MEMBER then PAPER rows, the same order fetchMemberOffers uses for the remote
     * lists. The member synchronizer therefore compares two lists built the same way.
     */
    private fun memberOffers(): List<Offer> =
        offerDao.getOffersByType(OfferType.MEMBER) + offerDao.getOffersByType(OfferType.PAPER)

    private fun activatedOffersByType(type: ActivableOfferType): List<ActivatedOffer> =
        activatedOffersDao.findActivatedOffers(type.toOfferType())

    private fun weeklyLeafletOffers(): List<WeeklyLeafletOffer> =
        weeklyLeafletOfferDao.loadAll()

    private fun epaperPublications(): List<EpaperPublication> =
        epaperOfferDao.loadAll()

    private fun loadCachedLocalOffers(): List<LocalOffer> =
        localOfferDao.loadAll()

    // ---- Synchronizers ----

    private fun hasChanges(type: ActivableOfferType, offers: List<Offer>): Boolean {
        // Each call builds a new synchronizer for the fetched list. The replacer writes through
        // the offer store, and the loader re-reads only the rows of this type. Personal and
        // campaign offers share one table but are compared separately.
        val dao = offerDao
        val synchronizer = ListSynchronizer.Builder<Offer>(offers, Offer::class.java.simpleName)
        synchronizer.withReplacer(dao::replace)
        synchronizer.withLoader { offersOf(type) }
        // Returns whether the synchronizer reported a change. The CacheLoader receives this flag
        // from the cache function.
        return synchronizer.build()
    }

    /**
     * Same pattern as hasChanges, but over the activated-offer store and filtered by type.
     * Personal and campaign activated lists are synchronized independently.
     */
    private fun hasActivatedChanges(type: ActivableOfferType, offers: List<ActivatedOffer>): Boolean {
        val dao = activatedOffersDao
        val synchronizer = ListSynchronizer.Builder<ActivatedOffer>(offers, ActivatedOffer::class.java.simpleName)
        synchronizer.withReplacer(dao::replace)
        synchronizer.withLoader { activatedOffersByType(type) }
        return synchronizer.build()
    }

    private fun hasEpaperChanges(offers: List<EpaperPublication>): Boolean {
        // The stored publications are deleted before synchronizing. Rows that are missing from the
        // new list therefore do not stay in the table after this sync.
        epaperOfferDao.deleteAll()
        val dao = epaperOfferDao
        val synchronizer = ListSynchronizer.Builder<EpaperPublication>(offers, EpaperPublication::class.java.simpleName)
        synchronizer.withReplacer(dao::replace)
        synchronizer.withLoader { epaperPublications() }
        return synchronizer.build()
    }

    private fun hasLocalChanges(offers: List<LocalOffer>): Boolean {
        val dao = localOfferDao
        val synchronizer = ListSynchronizer.Builder<LocalOffer>(offers, LocalOffer::class.java.simpleName)
        synchronizer.withReplacer(dao::replace)
        synchronizer.withLoader { loadCachedLocalOffers() }
        // The tracking event fires only when the synchronizer reports a change. Its count is the
        // size of the whole fetched list, before any expiry or store filtering.
        val changed = synchronizer.build()
        if (changed) trackOffersSynced(offers.size)
        return changed
    }

    private fun hasMemberChanges(offers: List<Offer>): Boolean {
        val dao = offerDao
        val synchronizer = ListSynchronizer.Builder<Offer>(offers, Offer::class.java.simpleName)
        synchronizer.withReplacer(dao::replace)
        // The loader reads MEMBER plus PAPER rows, matching the combined list that
        // fetchMemberOffers delivers.
        synchronizer.withLoader { memberOffers() }
        return synchronizer.build()
    }

    private fun hasLeafletChanges(offers: List<WeeklyLeafletOffer>): Boolean {
        // As with e-paper, the leaflet table is emptied first, so only offers from the current
        // fetch can be written back.
        weeklyLeafletOfferDao.deleteAll()
        val dao = weeklyLeafletOfferDao
        val synchronizer = ListSynchronizer.Builder<WeeklyLeafletOffer>(offers, WeeklyLeafletOffer::class.java.simpleName)
        synchronizer.withReplacer(dao::replace)
        synchronizer.withLoader { weeklyLeafletOffers() }
        return synchronizer.build()
    }

    // ---- Preferences helpers ----

    private fun saveActivatedOffersCount(offers: List<ActivatedOffer>) {
        // Stored as a string. getActivatedOffersCount returns it unparsed.
        offerPreferences.activatedOffersCount = offers.size.toString()
    }

    private fun saveActivatedOffersKupCount(offers: List<ActivatedOffer>) {
        offerPreferences.activatedOffersKupCount = offers.size.toString()
    }

    private fun readSavedOffersCount(): Int = offerPreferences.personalOffersActivatedMaxNumber

    /**
     * Writes the preference only when the value differs, which avoids a redundant write when the
     * server repeats the same maximum.
     */
    private fun persistPersonalActivatedCount(count: Int) {
        if (count != offerPreferences.personalOffersActivatedMaxNumber) {
            offerPreferences.personalOffersActivatedMaxNumber = count
        }
    }

    /**
     * Reads storeKardexId at the moment of the event. The event reports the store the offers were
     * just synced for, as long as the id has not changed in between.
     */
    private fun trackOffersSynced(count: Int) {
        tracker.trackEventWithParams(
            LocalOffersLoadedEvent.loadedEvent,
            mapOf(
                "store_kardex_id" to storeKardexId.toString(),
                "number_of_offers" to count.toString()
            )
        )
    }

    // ---- Activation ----

    private fun activatePersonalOffer(offerId: String, activatedCount: Int?): Completable =
        activateOfferHelper(offerId, activatedCount)
            .doOnComplete {
                // Runs only after polling has seen a non-pending state with no error message. It
                // calls reloadOffers for the personal offers and resetOffers for the personal
                // activated offers.
                reloadOffers(true)
                resetOffers(true)
            }
            .subscribeOn(Schedulers.io())

    // Activates the offer, then polls its state until the activation is reported back
    private fun activateOfferHelper(offerId: String, activatedCount: Int?): Completable =
        offerWebService.activateOffer(offerId, activatedCount, userRepository.userId)
            .toSingleDefault(false)
            .flatMapObservable { Observable.interval(1, TimeUnit.SECONDS) }
            .flatMapSingle {
                // The first request goes out one second after the activation call completes,
                // because interval waits one period before its first tick. flatMapSingle lets
                // requests overlap if one takes longer than a second. Polling continues each
                // second until a non-pending result arrives or a call fails.
                offerWebService.fetchActivatedOffer(offerId, userRepository.userId)
            }
            .filter { !it.isPendingActivation }
            .doOnNext { offer ->
                if (!offer.errorMessage.isNullOrEmpty()) {
                    // A reported error message turns the whole Completable into an
                    // IllegalStateException error. firstOrError then ends the interval
                    // subscription.
                    throw IllegalStateException(offer.errorMessage)
                }
            }
            .firstOrError()
            .ignoreElement()

    /**
     * Campaign counterpart of activatePersonalOffer. After confirmation it calls updatePreference,
     * which loads campaign offers, and refreshOffers, which loads campaign activated offers.
     */
    private fun activateOfferRequest(offerId: String, activatedCount: Int?): Completable =
        activateOfferHelper(offerId, activatedCount)
            .doOnComplete {
                updatePreference(true)
                refreshOffers(true)
            }
            .subscribeOn(Schedulers.io())

    // ---- Fetch implementations ----

    private fun fetchPersonalOffers(): Single<List<Offer>> =
        offerWebService.fetchPersonalOffers(ActivableOfferType.PERSONAL, userRepository.userId)

    /**
     * Same endpoint as the personal fetch, told apart only by the CAMPAIGN type argument.
     */
    private fun fetchCampaignOffers(): Single<List<Offer>> =
        offerWebService.fetchPersonalOffers(ActivableOfferType.CAMPAIGN, userRepository.userId)

    private fun fetchEpaperPublications(): Single<List<EpaperPublication>> =
        marketingWebService.getEpaperPublications().flatMap { publications ->
            val executor = Executors.newFixedThreadPool(8)
            // A new pool of 8 threads is created for each fetch. Up to 8 image requests run at
            // once, and doFinally shuts the pool down when the list completes, fails or is
            // disposed.
            val scheduler = Schedulers.from(executor)
            // flatMapSingle merges results as they finish, so the list order follows completion
            // order and not the publication order from getEpaperPublications. Each publication is
            // copied with its fetched images; if any image request fails, the whole Single fails.
            Observable.fromIterable(publications).flatMapSingle { publication ->
                shopGunWebService.fetchCatalogImages(publication.id)
                    .subscribeOn(scheduler)
                    .map { publication.copy(images = it) }
            }.toList()
                .doFinally { executor.shutdown() }
        }

    private fun fetchMemberOffers(): Single<List<Offer>> {
        val memberSingle = marketingWebService.getMemberOffers()
        val paperSingle = marketingWebService.getPaperOffers()
        // zip waits for both lists and fails if either fails. The result is member offers followed
        // by paper offers. For example, two member offers and one paper offer give a list of
        // three.
        return Single.zip(memberSingle, paperSingle, BiFunction<List<Offer>, List<Offer>, List<Offer>> { memberList, paperOffers ->
            (memberList + paperOffers)
        })
    }

    /**
     * Used by both activated-offer caches. Only the PERSONAL call also stores the server's
     * activatedMax.
     */
    private fun fetchActivatedOffersRemote(type: ActivableOfferType): Single<List<ActivatedOffer>> =
        offerWebService.fetchActivatedOffers(type, userRepository.userId)
            .map { holder ->
                if (type == ActivableOfferType.PERSONAL) {
                    // This is the value offerCount later returns through readSavedOffersCount.
                    persistPersonalActivatedCount(holder.activatedMax)
                }
                // Offers carrying an error message are only logged. They remain in the returned
                // list and reach the cache.
                holder.listOfActivatedOffers.forEach { offer ->
                    if (!offer.errorMessage.isNullOrEmpty()) {
                        timber.log.Timber.w("Activating offer failed %s", offer)
                    }
                }
                holder.listOfActivatedOffers
            }

    /**
     * Samvirke publications are removed only for offerGroups. getEpaperOffers and
     * loadCatalogue still see them.
     */
    private fun epaperOffersWithoutSamvirke(): Observable<List<EpaperPublication>> =
        epaperOffersLiveData.values().map { publications -> publications.filterNot { it.isSamvirke() } }

    // ---- Public query methods ----

    override val catalogueOffers: Observable<List<LocalOfferItem>> get() =
        getLocalOffers()
            .observeOn(Schedulers.computation())
            .zipWith(
                profileRepository.associatedStoreStream,
                BiFunction<List<LocalOffer>, Store, List<LocalOfferItem>> { offers, store ->
                    offers.toLocalOfferItems(store.chain)
                }
            )

    /**
     * first throws NoSuchElementException when no personal offer has this id, which ends the
     * stream with an error. distinctUntilChanged suppresses re-emitting an equal item after each
     * reload.
     */
    override fun getOfferBySlug(offerId: String): Observable<ActivableOfferItem> =
        offers
            .map { items -> items.first { it.id == offerId } }
            .distinctUntilChanged()

    /**
     * Searches member offers from getDetails. An unknown id errors the stream in the same way as
     * getOfferBySlug.
     */
    override fun getDetail(offerId: String): Observable<MemberOfferItem> =
        getDetails()
            .observeOn(Schedulers.computation())
            .map { items -> items.first { it.id == offerId } }
            .distinctUntilChanged()

    /**
     * Each personal activated list updates the saved count as a side effect before it is mapped.
     * Any subscriber therefore refreshes that preference.
     */
    override val promotions: Observable<List<ActivatedOfferItem>> get() =
        personalActivatedOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .doOnNext { saveActivatedOffersCount(it) }
            .map { it.toActivatedOfferItems() }

    /**
     * Loads the campaign offers cache. isForced is passed straight to CacheLoader.load.
     */
    override fun updatePreference(isForced: Boolean): Completable = campaignOffersLiveData.load(isForced)

    override fun setOfferMarketing(enabled: Boolean) {
        offerPreferences.hasActivatedOffers = enabled
    }

    override val isSubscribed: Boolean get() = offerPreferences.isUserAwareOfPersonalOffers

    /**
     * zipWith pairs emissions by position, so the k-th matching offer is combined with the k-th
     * store emission. A missing id errors the stream.
     */
    fun getOfferById(offerId: String): Observable<LocalOfferItem> =
        localOffersLiveData.values()
            .map { offers -> offers.first { it.id == offerId } }
            .zipWith(
                profileRepository.associatedStoreStream,
                BiFunction<LocalOffer, Store, LocalOfferItem> { offer, store -> offer.toLocalOfferItem(store.chain) }
            )
            .distinctUntilChanged()

    /**
     * Filtering runs on each emission with the storeKardexId current at that moment. For example,
     * offers for store 42 are dropped while the id is still -1 and pass once the store stream has
     * set 42.
     */
    fun getLocalOffers(): Observable<out List<LocalOffer>> =
        localOffersLiveData.values().map { offers ->
            offers.filter { !it.isExpired && it.toStoreKardex == storeKardexId }
        }.distinctUntilChanged()

    /**
     * Same count side effect as promotions, but it keeps the raw ActivatedOffer list.
     */
    fun getPersonalActivatedOffers(): Observable<List<ActivatedOffer>> =
        personalActivatedOffersLiveData.values().doOnNext { saveActivatedOffersCount(it) }

    fun getPersonalOffers(): Observable<List<Offer>> =
        personalOffersLiveData.values()

    /**
     * Takes the first stored publication, or absent when the list is empty. The list includes
     * Samvirke publications.
     */
    fun getEpaperOffers(): Observable<Optional<EpaperPublication>> =
        epaperOffersLiveData.values().map { publications -> publications.firstOrNull().toOptional() }

    override val offers: Observable<List<ActivableOfferItem>> get() =
        personalOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .map { it.toActivableOfferItems() }

    /**
     * Searches the campaign list from savedOffers, not personal offers. A missing id errors the
     * stream.
     */
    override fun getOfferByCode(offerId: String): Observable<ActivableOfferItem> =
        savedOffers
            .map { items -> items.first { it.id == offerId } }
            .distinctUntilChanged()

    override fun hasActivatedOffers(): Boolean = offerPreferences.hasActivatedOffers

    /**
     * Loads the member cache, which covers both member and paper offers.
     */
    override fun updateOffers(forceUpdate: Boolean): Completable = memberOffersLiveData.load(forceUpdate)

    /**
     * Loads the app campaign cache.
     */
    override fun setOffersEnabled(forceUpdate: Boolean): Completable = appKupCampaignLiveData.load(forceUpdate)

    /**
     * Loads the campaign activated-offers cache.
     */
    override fun refreshOffers(forceUpdate: Boolean): Completable = campaignActivatedOffersLiveData.load(forceUpdate)

    /**
     * Same search as getOfferBySlug, over the personal offers stream.
     */
    override fun findOffer(id: String): Observable<ActivableOfferItem> =
        offers
            .map { items -> items.first { it.id == id } }
            .distinctUntilChanged()

    override fun clearCache() {
        // Emits true to current subscribers of activatedOffersUpdates. Because this is a
        // PublishSubject, observers that subscribe later do not receive past signals. No cache is
        // cleared here.
        activatedOffersSubject.onNext(true)
    }

    /**
     * Loads the leaflet cache through loadData, passing both flags through unchanged.
     */
    override fun applyOffers(isForced: Boolean, attachToCurrentSync: Boolean): Completable =
        leafletOffersLiveData.loadData(isForced, attachToCurrentSync)

    override fun setOffersVisible(shown: Boolean) {
        offerPreferences.isUserAwareOfPersonalOffers = shown
    }

    /**
     * Matches on the catalogue field and returns absent when no stored publication has it.
     * Samvirke publications can match here.
     */
    override fun loadCatalogue(catalogue: OfferCatalogue): Observable<Optional<EpaperOfferPublication>> =
        epaperOffersLiveData.values().map { publications ->
            publications.firstOrNull { it.catalogue == catalogue }?.toEpaperOfferPublication().toOptional()
        }

    /**
     * hide keeps callers from casting back to the subject and emitting into it.
     */
    fun activatedOffersUpdates(): Observable<Boolean> = activatedOffersSubject.hide()

    /**
     * Loads the personal offers cache. In test-only mode this is the shared empty loader.
     */
    override fun reloadOffers(forceUpdate: Boolean): Completable = personalOffersLiveData.load(forceUpdate)

    fun getActivatedOffersCount(): String? = offerPreferences.activatedOffersCount

    /**
     * Loads the local offers cache. The store subscription in init calls it with true after each
     * store change.
     */
    override fun toggleOffers(isForced: Boolean): Completable = localOffersLiveData.load(isForced)

    fun getActivatedOffersKupCount(): String? = offerPreferences.activatedOffersKupCount

    /**
     * Loads the personal activated-offers cache.
     */
    override fun resetOffers(isForced: Boolean): Completable =
        personalActivatedOffersLiveData.load(isForced)

    /**
     * Each campaign activated list overwrites the saved kup count before being passed on.
     */
    fun getCampaignActivatedOffers(): Observable<List<ActivatedOffer>> =
        campaignActivatedOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .doOnNext { saveActivatedOffersKupCount(it) }

    /**
     * Loads the e-paper cache through loadData, passing both flags through unchanged.
     */
    override fun syncOffers(isForced: Boolean, attachToCurrentSync: Boolean): Completable =
        epaperOffersLiveData.loadData(isForced, attachToCurrentSync)

    fun getCampaignOffersList(): Observable<List<Offer>> =
        campaignOffersLiveData.values()

    override fun getOffer(id: String): Observable<ActivableOfferItem> =
        savedOffers
            .map { items -> items.first { it.id == id } }
            .distinctUntilChanged()

    /**
     * Member offers include the paper offers merged in by fetchMemberOffers and memberOffers.
     */
    override fun getDetails(): Observable<List<MemberOfferItem>> =
        memberOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .map { it.toMemberOfferItems() }

    override val currentOffer: Observable<Optional<AppKupCampaignItem>> get() =
        appKupCampaignLiveData.values()
            .observeOn(Schedulers.computation())
            .map { campaign ->
                val value = campaign.orNull()
                // Absent stays absent. A failed remote fetch also ends up here as absent, because
                // the loader maps errors to Optional.absent().
                if (value != null) value.toAppKupCampaignItem().toOptional() else Optional.absent()
            }

    override val activeOffers: Observable<List<LeafletOfferPublication>> get() =
        leafletOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .map { it.toLeafletOfferPublications() }

    /**
     * Reads the maximum stored by the last PERSONAL fetch of activated offers.
     */
    override val offerCount: Int get() = readSavedOffersCount()

    /**
     * A direct remote call for any kardex id. It bypasses the local offers cache and its
     * synchronizer.
     */
    fun fetchLocalOffers(kardexId: Long): Single<List<LocalOffer>> =
        marketingWebService.getLocalOffers(kardexId).subscribeOn(Schedulers.io())

    override val featuredPromotions: Observable<List<ActivatedOfferItem>> get() =
        campaignActivatedOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .doOnNext { saveActivatedOffersKupCount(it) }
            .map { it.toActivatedOfferItems() }

    override fun isOfferActive(): Boolean = offerPreferences.isUserAwareOfPrintedOffers

    /**
     * Asks about new local offers for the current storeKardexId since the given timestamp. The
     * result is only the boolean flag from the response.
     */
    fun fetchOffersSince(timeStamp: String): Single<Boolean> =
        marketingWebService.getNewLocalOfferAvailability(storeKardexId, timeStamp)
            .map { it.offer.newLocalOffers }
            .subscribeOn(Schedulers.io())

    /**
     * Both branches pass chainId as the activatedCount argument. They differ only in which caches
     * are reloaded after confirmation.
     */
    override fun activateOffer(activableOfferItem: ActivableOfferItem, type: ActivableOfferType): Completable =
        when (type) {
            ActivableOfferType.PERSONAL ->
                activatePersonalOffer(activableOfferItem.id, activableOfferItem.chainId)
            ActivableOfferType.CAMPAIGN ->
                activateOfferRequest(activableOfferItem.id, activableOfferItem.chainId)
        }

    /**
     * Uses the filtered stream, so Samvirke publications never reach the offer groups.
     */
    override val offerGroups: Observable<List<EpaperOfferPublication>> get() =
        epaperOffersWithoutSamvirke()
            .observeOn(Schedulers.computation())
            .map { it.toEpaperOfferPublications() }

    override fun setOffersLoaded(shown: Boolean) {
        offerPreferences.isUserAwareOfPrintedOffers = shown
    }

    /**
     * A direct search call that is never cached or synchronized.
     */
    fun searchEpaperOffers(query: String, retailGroups: List<RetailGroup>): Single<List<EpaperQueryOffer>> =
        shopGunWebService.fetchOffers(query, retailGroups).subscribeOn(Schedulers.io())

    /**
     * Maps campaign offers, not personal ones, into activable items.
     */
    override val savedOffers: Observable<List<ActivableOfferItem>> get() =
        campaignOffersLiveData.values()
            .observeOn(Schedulers.computation())
            .map { it.toActivableOfferItems() }

    fun getLeafletOffers(): Observable<List<WeeklyLeafletOffer>> =
        leafletOffersLiveData.values().observeOn(Schedulers.computation())

    companion object {
        // Personal, campaign and app campaign caches expire after 3 minutes; member, leaflet and
        // e-paper after 4 hours; local offers after 1 minute. The activated-offer caches reuse the
        // personal and campaign values.
        private val PERSONAL_CACHE_MILLIS: Long = TimeUnit.MINUTES.toMillis(3)
        private val CAMPAIGN_CACHE_MILLIS: Long = TimeUnit.MINUTES.toMillis(3)
        private val MEMBER_CACHE_MILLIS: Long = TimeUnit.HOURS.toMillis(4)
        private val LEAFLET_CACHE_MILLIS: Long = TimeUnit.HOURS.toMillis(4)
        private val EPAPER_CACHE_MILLIS: Long = TimeUnit.HOURS.toMillis(4)
        private val APPKUP_CACHE_MILLIS: Long = TimeUnit.MINUTES.toMillis(3)
        private val LOCAL_OFFERS_CACHE_MILLIS: Long = TimeUnit.MINUTES.toMillis(1)
    }

    init {
        // In test-only mode a single empty-list loader with no cache function or expiry serves
        // both personal and campaign offers. Loading either one loads the same instance.
        if (AppInfo.isTestOnly) {
            // No remote fetches for personal and campaign offers
            val defaultLoader = CacheLoader.Builder<List<Offer>>("default_empty")
                .loader(Supplier { Single.just(emptyList<Offer>()) })
                .build()
            personalOffersLiveData = defaultLoader
            campaignOffersLiveData = defaultLoader
        } else {
            // Each cache is named and given a remote loader, a cache function that synchronizes
            // into the store and returns the change flag, a supplier that reads the store back,
            // and an expiry checked through syncTimestampProvider.
            personalOffersLiveData = CacheLoader.Builder<List<Offer>>("personal-offers")
                .loader(Supplier { fetchPersonalOffers() })
                .cache(Function { hasChanges(ActivableOfferType.PERSONAL, it) }, Supplier { offersOf(ActivableOfferType.PERSONAL) })
                .expiry(PERSONAL_CACHE_MILLIS, syncTimestampProvider)
                .build()

            campaignOffersLiveData = CacheLoader.Builder<List<Offer>>("campaign-offers")
                .loader(Supplier { fetchCampaignOffers() })
                .cache(Function { hasChanges(ActivableOfferType.CAMPAIGN, it) }, Supplier { offersOf(ActivableOfferType.CAMPAIGN) })
                .expiry(CAMPAIGN_CACHE_MILLIS, syncTimestampProvider)
                .build()
        }

        memberOffersLiveData = CacheLoader.Builder<List<Offer>>("member-offers")
            .loader(Supplier { fetchMemberOffers() })
            .cache(Function { hasMemberChanges(it) }, Supplier { memberOffers() })
            .expiry(MEMBER_CACHE_MILLIS, syncTimestampProvider)
            .build()

        leafletOffersLiveData = CacheLoader.Builder<List<WeeklyLeafletOffer>>("weekly-leaflet-offers")
            .loader(Supplier { marketingWebService.getWeeklyLeafletOffers() })
            .cache(Function { hasLeafletChanges(it) }, Supplier { weeklyLeafletOffers() })
            .expiry(LEAFLET_CACHE_MILLIS, syncTimestampProvider)
            .build()

        epaperOffersLiveData = CacheLoader.Builder<List<EpaperPublication>>("epaper-offers")
            .loader(Supplier { fetchEpaperPublications() })
            .cache(Function { hasEpaperChanges(it) }, Supplier { epaperPublications() })
            .expiry(EPAPER_CACHE_MILLIS, syncTimestampProvider)
            .build()

        personalActivatedOffersLiveData = CacheLoader.Builder<List<ActivatedOffer>>("personal-activated-offers")
            .loader(Supplier { fetchActivatedOffersRemote(ActivableOfferType.PERSONAL) })
            .cache(Function { hasActivatedChanges(ActivableOfferType.PERSONAL, it) }, Supplier { activatedOffersByType(ActivableOfferType.PERSONAL) })
            .expiry(PERSONAL_CACHE_MILLIS, syncTimestampProvider)
            .build()

        campaignActivatedOffersLiveData = CacheLoader.Builder<List<ActivatedOffer>>("campaign-activated-offers")
            .loader(Supplier { fetchActivatedOffersRemote(ActivableOfferType.CAMPAIGN) })
            .cache(Function { hasActivatedChanges(ActivableOfferType.CAMPAIGN, it) }, Supplier { activatedOffersByType(ActivableOfferType.CAMPAIGN) })
            .expiry(CAMPAIGN_CACHE_MILLIS, syncTimestampProvider)
            .build()

        // This is the only cache with no cache function or local store, and fetch errors become an
        // absent value instead of an error.
        appKupCampaignLiveData = CacheLoader.Builder<Optional<AppKupCampaign>>("appkup-campaign")
            .loader(Supplier { marketingWebService.getAppKupCampaign().onErrorReturnItem(Optional.absent()) })
            .expiry(APPKUP_CACHE_MILLIS, syncTimestampProvider)
            .build()

        // The loader lambda reads storeKardexId on every load, so each load fetches for the store
        // that is current at that time.
        localOffersLiveData = CacheLoader.Builder<List<LocalOffer>>("local-offers")
            .loader(Supplier { marketingWebService.getLocalOffers(storeKardexId) })
            .cache(Function { hasLocalChanges(it) }, Supplier { loadCachedLocalOffers() })
            .expiry(LOCAL_OFFERS_CACHE_MILLIS, syncTimestampProvider)
            .build()

        // Listen to store association changes
        profileRepository.associatedStoreStream.subscribe { store ->
            storeKardexId = store.kardexId
            // Runs after storeKardexId is updated, so the forced local-offer load and the later
            // filtering both use the new store's id.
            toggleOffers(true)
        }
    }
}
