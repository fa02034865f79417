/*
 * Fronts the profile web service for the signed-in user, and each web-service call passes the
 * session's user id. Most calls also subscribe on the IO scheduler. Two CacheLoaders sit in front
 * of the service: one keeps the member profile for one minute, the other keeps the associated
 * store for one hour and mirrors it in preferences. The stream properties expose cached values,
 * and the refresh methods reload them. Updating the store writes to the server first and then
 * forces a reload.
 */
package dk.meldenia.coopplus.profile.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.toChain
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProfileRepository(
        private val profileWebService: ProfileWebService,
        private val preferences: AssociatedStorePrefs,
        private val storesRepository: StoresRepository,
        private val userRepository: UserSession,
        syncTimestampProvider: KeyValueStore
) {
	private val profileLiveData: CacheLoader<Profile>
	private val associatedStoreLiveData: CacheLoader<Store>


	init {
		// One minute converts to 60000 ms here, and one hour below converts to 3600000 ms; both
		// loaders are given the same key-value store with their expiry.
		profileLiveData = CacheLoader.Builder<Profile>("user-profile")
				.loader { profileWebService.getMemberProfile(userRepository.getUserId()) }
				.expiry(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES), syncTimestampProvider)
				.build()

		// The associated store is mirrored in the preferences so it can be rebuilt without a network call
		associatedStoreLiveData = CacheLoader.Builder<Store>("user-associated-store")
				.loader(::fetchAssociatedStore)
				.cache(::saveStoreToPreferences, ::buildStoreFromPreferences)
				.expiry(TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS), syncTimestampProvider)
				.build()
	}

	/**
	 * Missing id or name become empty strings, and only the street is restored into the location,
	 * so other Store fields are not rebuilt from preferences.
	 */
	private fun buildStoreFromPreferences(): Store =
			Store(
					id = preferences.associatedStoreId ?: "",
					kardexId = preferences.associatedStoreKardexId,
					name = preferences.associatedStoreName ?: "",
					chain = RetailGroup.fromName(preferences.associatedStoreChainId).toChain(),
					location = dk.meldenia.coopplus.stores.factory.Location(
							street = preferences.associatedStoreAddress
					)
			)

	/**
	 * First asks the profile service for the user's store, then looks up the full store by its
	 * kardex id; a response without a kardex makes !! throw and fails the Single.
	 */
	private fun fetchAssociatedStore(): Single<Store> =
			profileWebService.getAssociatedStore(userRepository.getUserId()).flatMap { storesRepository.getStoreByKardexId(it.kardex!!.kardexId) }
					.subscribeOn(Schedulers.io())


	/**
	 * Writes every field that buildStoreFromPreferences reads back, and returns true
	 * unconditionally as the save result handed to the cache.
	 */
	private fun saveStoreToPreferences(store: Store): Boolean {
		preferences.associatedStoreKardexId = store.kardexId
		preferences.associatedStoreName = store.name
		preferences.associatedStoreId = store.id
		preferences.associatedStoreChainId = store.chain.id
		preferences.associatedStoreAddress = store.location.street

		return true
	}

	val associatedStoreStream: Observable<Store>
		get() = associatedStoreLiveData.values()

	// Uses the cached profile when available, otherwise asks the web service
	val shortProfile: Single<ShortProfile>
		get() = try {
			// With no cached profile, !! throws and the catch falls back to the network call; an
			// exception from toShortProfile takes the same path.
			Single.just(profileLiveData.getValue()!!.toShortProfile())
		} catch (e: Exception) {
			profileWebService.getShortMemberInfo(userRepository.getUserId()).subscribeOn(Schedulers.io())
		}

	fun fetchMobilePhone(): Single<Boolean> =
		profileWebService.getMobileAppConsent(userRepository.getUserId())
			.subscribeOn(Schedulers.io())

	fun fetchProfile(): Single<WebRequestConfig> =
		profileWebService.getLoginUrl(userRepository.getUserId())
			.subscribeOn(Schedulers.io())

	/**
	 * Read once from preferences at construction; assigning it later changes only this field and
	 * does not write back.
	 */
	var isConsented: Boolean = preferences.awareOfEmployee
	fun giveMobileConsent(): Completable =
			profileWebService.giveMobileAppConsent(userRepository.getUserId())
					.subscribeOn(Schedulers.io())

	fun fetchMemberCard(): Single<MemberCard> = profileWebService.getBarcode(userRepository.getUserId())
		.subscribeOn(Schedulers.io())

	val profileStream: Observable<Profile>
		get() = profileLiveData.values()

	/**
	 * Both return the loader's Completable; updateAssociatedStore passes true to expire the cache
	 * before loading.
	 */
	fun refreshAssociatedStore(expireCacheFirst: Boolean): Completable = associatedStoreLiveData.load(expireCacheFirst)
	fun refreshProfile(expireCacheFirst: Boolean): Completable = profileLiveData.load(expireCacheFirst)


	fun updateAssociatedStore(store: Store): Completable {
		// Choosing the store that is already cached completes at once with no web call. Otherwise
		// the server update is chained before the forced refresh, so the reload only runs after
		// the update completes.
		if (store.kardexId == associatedStoreLiveData.getValue().kardexId) {
			return Completable.complete()
		}

		return profileWebService
				.updateAssociatedStore(store.kardexId, userRepository.getUserId())
				.andThen(refreshAssociatedStore(true))
				.subscribeOn(Schedulers.io())
	}

	fun updateContactDetails(mobilePhoneNumber: String, email: String): Completable =
		profileWebService
			.updateContactInfo(mobilePhoneNumber, email, userRepository.getUserId())
			.subscribeOn(Schedulers.io())

	fun updateHouseholdInformation(info: HouseholdInformation): Completable =
		profileWebService.updateHouseholdInfo(info, userRepository.getUserId())
			.subscribeOn(Schedulers.io())

	fun updateProfileInformation(info: PersonalInformation): Completable =
			profileWebService.updatePersonalInfo(info, userRepository.getUserId())
					.subscribeOn(Schedulers.io())

}
