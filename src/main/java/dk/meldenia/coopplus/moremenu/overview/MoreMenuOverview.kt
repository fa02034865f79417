/*
 * Builds the rows of the "more" menu as four sections in a fixed order: personal, shopping,
 * advantages and contact. Each row's presence depends on feature flags from the repository, the
 * device binding state or the member role, checked at the time of building. activate starts a
 * background check for new local offers, whose result badges the local store row. It also keeps
 * associatedStore in step with the profile's store stream. Subscriptions go through addDisposable,
 * and device binding taps decide at click time whether to show info or start the binding flow.
 */
package dk.meldenia.coopplus.moremenu.overview

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.navigation.target.CustomTabNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.DateUtils
import dk.meldenia.coopplus.devicebinding.domain.usecase.CheckDeviceBindingExistsUseCase
import dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.base.BaseMenuViewModel
import dk.meldenia.coopplus.moremenu.base.adapter.MenuHeaderRow
import dk.meldenia.coopplus.moremenu.base.adapter.MenuItemRow
import dk.meldenia.coopplus.moremenu.base.model.MenuHeader
import dk.meldenia.coopplus.moremenu.base.model.MenuItem
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost
import dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.profile.data.ProfileRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant

class MoreMenuOverview(
  private val authenticationManager: AuthenticationManager,
  private val userPreferences: StorePreferences,
  private val offerRepository: OffersRepository,
  private val navigator: MoreMenuNavigationHost,
  private val featureCallbacks: MoreMenuRepository,
  private val checkDeviceBindingExistsUseCase: CheckDeviceBindingExistsUseCase,
  private val profileRepository: ProfileRepository,
  private val userRepository: UserSession,
  dialogManager: DialogPresenter,
  stringResources: StringResolver
) : BaseMenuViewModel(authenticationManager, dialogManager, stringResources) {
  /**
   * Starts as "-" and changes only when activate receives a store with a non-empty name; outside
   * code can read but not set it.
   */
  var associatedStore: String by createBindableField("-", MoreMenuBindingVariables.associatedStore)
    private set

  /**
   * Set by the offers fetch but read only when the personal section is built, so the local store
   * row carries the value current at that build.
   */
  private var isNewOffersAvailable: Boolean by createBindableField(false, MoreMenuBindingVariables.newOffersAvailable)

  /**
   * Each call creates new lists, so flags and states are read again on every rebuild.
   */
  override fun buildMenuItems(): List<DiffableItem> {
    return mutableListOf<DiffableItem>().apply {
      addAll(buildPersonalItems())
      addAll(buildShoppingItems())
      addAll(buildAdvantagesItems())
      addAll(buildContactItems())
    }
  }

  /**
   * The header and magazine rows are always present; bank, energy, insurance and partners depend
   * on the AppInfo analytics flag and mobile on its own flag, giving two to seven rows.
   */
  private fun buildAdvantagesItems(): List<DiffableItem> {
    return mutableListOf<DiffableItem>().apply {
      add(MenuHeaderRow(MenuHeader(2, R.string.more_menu_advantages_header)))

      if (AppInfo.instance.isAnalyticsEnabled()) {
        add(MenuItemRow(MenuItem(11, R.drawable.ic_menu_coop_bank, R.string.menu_coop_bank) { navigator.openCoopBank() }))
      }

      if (featureCallbacks.isMobileEnabled()) {
        add(MenuItemRow(MenuItem(19, R.drawable.ic_menu_coop_mobile, R.string.menu_coop_mobile) { navigator.openCoopMobile() }))
      }

      if (AppInfo.instance.isAnalyticsEnabled()) {
        add(MenuItemRow(MenuItem(12, R.drawable.ic_menu_coop_energy, R.string.menu_coop_energy) { navigator.openCoopEnergy() }))
      }

      if (AppInfo.instance.isAnalyticsEnabled()) {
        add(MenuItemRow(MenuItem(13, R.drawable.ic_menu_coop_insurance, R.string.menu_coop_insurance) { navigator.openCoopInsurance() }))
      }

      if (AppInfo.instance.isAnalyticsEnabled()) {
        add(MenuItemRow(MenuItem(14, R.drawable.ic_menu_partners, R.string.menu_partners) { featureCallbacks.openPartners() }))
      }

      add(MenuItemRow(MenuItem(15, R.drawable.ic_menu_magazine, R.string.menu_magazine) { navigator.openMagazine() }))
    }
  }

  /**
   * Has no conditions: always a header plus store finder and FAQ.
   */
  private fun buildContactItems(): List<DiffableItem> {
    return mutableListOf<DiffableItem>().apply {
      add(MenuHeaderRow(MenuHeader(3, R.string.more_menu_contact_header)))
      add(MenuItemRow(MenuItem(16, R.drawable.ic_menu_store_finder, R.string.menu_stores_finder) { featureCallbacks.openStoreFinder() }))
      add(MenuItemRow(MenuItem(17, R.drawable.ic_menu_faq, R.string.menu_faq) { featureCallbacks.openFaq() }))
    }
  }

  /**
   * Returns null when the feature is off; otherwise the bound or unbound variant reflects the
   * binding state at build time, while both taps run startDeviceBinding, which checks the state
   * again.
   */
  private fun buildDeviceBindingItem(): DiffableItem? {
    return if (featureCallbacks.isDeviceBindingEnabled()) {
      if (checkDeviceBindingExistsUseCase.hasDeviceBinding()) {
        MenuItemRow(MenuItem(0, R.drawable.ic_menu_device_bound, R.string.menu_device_binding_created) { startDeviceBinding() }, true)
      } else {
        MenuItemRow(MenuItem(1, R.drawable.ic_menu_device_not_bound, R.string.menu_device_binding_not_created) { startDeviceBinding() }, true)
      }
    } else {
      null
    }
  }

  /**
   * The header is left out for members, so a member's first row is the device binding row when
   * present, otherwise profile.
   */
  private fun buildPersonalItems(): List<DiffableItem> {
    return mutableListOf<DiffableItem>().apply {
      if (!isMember()) {
        add(MenuHeaderRow(MenuHeader(0, R.string.more_menu_personal_items_header)))
      }

      buildDeviceBindingItem()?.let { add(it) }
      add(MenuItemRow(MenuItem(2, R.drawable.ic_menu_profile, R.string.menu_profile) { featureCallbacks.openProfile() }))
      // The fourth argument passes the new-offers flag so this row can show it.
      add(MenuItemRow(MenuItem(3, R.drawable.ic_menu_local_store, R.string.menu_local_store, isNewOffersAvailable) { featureCallbacks.openLocalStore() }))
      add(MenuItemRow(MenuItem(4, R.drawable.ic_menu_receipts, R.string.menu_receipts) { featureCallbacks.openReceipts() }))
      add(MenuItemRow(MenuItem(5, R.drawable.ic_menu_payment_settings, R.string.menu_payment_settings) { featureCallbacks.openPaymentSettings() }))
    }
  }

  /**
   * Only the header and food inspiration rows are unconditional; each other row follows its own
   * feature flag.
   */
  private fun buildShoppingItems(): List<DiffableItem> {
    return mutableListOf<DiffableItem>().apply {
      add(MenuHeaderRow(MenuHeader(1, R.string.more_menu_shopping_header)))

      if (featureCallbacks.isShoppingListEnabled()) {
        add(MenuItemRow(MenuItem(6, R.drawable.ic_menu_shopping_list, R.string.menu_shoppinglist) { featureCallbacks.openShoppingList() }))
      }

      if (featureCallbacks.isBuyOnlineEnabled()) {
        add(MenuItemRow(MenuItem(7, R.drawable.ic_menu_buy_online, R.string.menu_buy_online) { navigator.openBuyOnline() }))
      }

      if (featureCallbacks.isCoopShoppingEnabled()) {
        // With content null, the safe call makes this tap do nothing.
        add(MenuItemRow(MenuItem(8, R.drawable.ic_menu_buy_online, R.string.menu_coop_shopping) { content?.navigateTo(UrlNavTarget("https://shopping.example/")) }))
      }

      if (featureCallbacks.isQuickCoopEnabled()) {
        add(MenuItemRow(MenuItem(18, R.drawable.ic_menu_quick_coop, R.string.menu_quick_coop) { featureCallbacks.openQuickCoop() }))
      }

      add(MenuItemRow(MenuItem(9, R.drawable.ic_menu_food_inspiration, R.string.menu_food_inspiration) { featureCallbacks.openFoodInspiration() }))

      if (featureCallbacks.isRecipesEnabled()) {
        add(MenuItemRow(MenuItem(10, R.drawable.ic_menu_recipes, R.string.menu_recipes) { featureCallbacks.openRecipes() }))
      }
    }
  }

  private fun fetchNewOffers() {
    // Without a stored timestamp, offers are requested since the epoch
    val since = userPreferences.getLocalStoreLastVisitTimestamp().ifBlank {
      DateUtils.UTC_FORMATTER.format(Instant.ofEpochMilli(0))
    }

    // The request runs on the io scheduler and the result is delivered on the main thread before
    // it sets the bindable field; on error the logger runs and the flag keeps its previous value.
    addDisposable(offerRepository.fetchOffersSince(since)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { isNewOffersAvailable = it },
            LocalOffersErrorLogger
        ))
  }

  /**
   * Rechecks the binding on tap rather than trusting the row variant, since the state may have
   * changed after the menu was built.
   */
  private fun startDeviceBinding() {
    if (checkDeviceBindingExistsUseCase.hasDeviceBinding()) {
      addDisposable(featureCallbacks.showDeviceBindingInfo().subscribe())
    } else {
      // The progress flag is true from subscription until the single completes, fails or is
      // disposed; a false result does not open the flow and instead runs the dismissal
      // completable.
      addDisposable(featureCallbacks.canStartDeviceBinding()
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe { isInProgress = true }
          .doFinally { isInProgress = false }
          .subscribe { startFlow ->
            if (startFlow) {
              featureCallbacks.openDeviceBindingFlow()
            } else {
              addDisposable(featureCallbacks.onDeviceBindingDismissed().subscribe())
            }
          })
    }
  }

  /**
   * Clears feature state before opening the login URI in a custom tab; with content null, only the
   * reset happens.
   */
  override fun onLoggedOut() {
    featureCallbacks.resetState()
    content?.navigateTo(CustomTabNavTarget(authenticationManager.getLoginUri()))
  }

  /**
   * super.activate runs first, then the offers fetch and store subscription are added, so each
   * activation adds a new set of disposables.
   */
  override fun activate() {
    super.activate()
    fetchNewOffers()

    // Empty store names are dropped, so associatedStore keeps "-" or the last non-empty name
    // instead of going blank.
    addDisposable(profileRepository.associatedStoreStream
        .filter(NonEmptyStoreNamePredicate)
        .subscribe { associatedStore = it.name })

    navigator.observeInProgress { isInProgress }
  }

  /**
   * Both conditions are required: a MEMBER role while the analytics flag is off still counts as
   * not a member.
   */
  fun isMember(): Boolean {
    return AppInfo.instance.isAnalyticsEnabled() && userRepository.getRole() == Role.MEMBER
  }

  /**
   * An id of 0 shows as "-", so 0 gives "-" and 4711 gives "4711".
   */
  fun getUserId(): String {
    val userId = userRepository.getUserId()
    return if (userId == 0L) "-" else userId.toString()
  }

  fun refreshCoopFeatures() {
    featureCallbacks.refreshFeatures()
  }
}
