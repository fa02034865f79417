/*
 * Backs the store detail screen: activate loads one store by storeId, puts it in a bindable field
 * and turns its opening hours into list rows, while the getters format the address, phone and link
 * for the layout. storeId must be set before activate runs, because it is a lateinit read there.
 * Load errors are logged and shown as a generic error dialog.
 */
package dk.meldenia.coopplus.storefinder.detail

import android.net.Uri
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.formatStreetAddress
import io.brivafen.utils.bindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class StoreDetailViewModel(
    private val navigator: StoreFinderNavigator,
    private val storesRepository: StoresRepository,
    private val dialogManager: DialogPresenter,
    private val stringResources: StringResolver) : BaseViewModel<OverlayCommands>() {

  lateinit var storeId: String

  /**
   * Each assignment notifies the listed binding ids, so all the getters that read store refresh
   * together.
   */
  var store: Store? by bindableFields<Store?>(null, BR.storeName, BR.addressText, BR.websiteUri, BR.phoneText, BR.hasPhone)
  /**
   * Also notifies hasOpeningHours, because that value is derived from this list.
   */
  var openingHoursItems: List<DiffableItem> by bindableFields(listOf<DiffableItem>(), BR.openingHoursItems, BR.hasOpeningHours)

  val storeName: String?
    get() = store?.name

  fun hasOpeningHours() = openingHoursItems.isNotEmpty()

  /**
   * True only when a phone number exists and it formats to a non-empty string.
   */
  fun hasPhone() = !getPhoneText().isNullOrEmpty()

  fun getAddressText() = store
      ?.location
      ?.let {
        stringResources.getStringFormatted(R.string.format_address, it.formatStreetAddress(), it.postalCode, it.city)
      }

  val websiteUri: Uri?
    get() = store
        ?.chain
        ?.logoUrl
        ?.let { Uri.parse(it) }

  fun getPhoneText(): String? = store
      ?.contactInfo
      ?.phoneNumber
      ?.let { stringResources.getStringFormatted(R.string.format_phone, it) }

  fun onBackClicked() {
    navigator.navigateBack()
  }

  fun onPhoneClicked() {
    store
        ?.contactInfo
        ?.phoneNumber
        ?.let(::PhoneNavTarget)
        ?.let {
          content?.navigateTo(it)
        }
  }

  override fun activate() {
    super.activate()

    storesRepository
        .getStoreById(storeId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          store = it
          buildOpeningHours(it)
        }, ::handleError)
        .let(this::disposeOnInactive)

  }

  private fun buildOpeningHours(store: Store) {
    // Example: on a Monday the cutoff is the next Sunday, so entries dated Monday through Saturday
    // pass, as would any entry with an earlier date.
    val cutoff = org.threeten.bp.LocalDate.now().plus(6L, ChronoUnit.DAYS)
    openingHoursItems = store.openingHours
        .filter {
          it.fromDate.toLocalDate().isBefore(cutoff) // Show only next 6 days
        }
        .map {
          OpeningHoursItem(it, stringResources)
        }
  }

  private fun handleError(e: Throwable) {
    Timber.e(e, "Error while loading stores")

    dialogManager.showError(GenericDataLoadError).subscribe()
  }
}
