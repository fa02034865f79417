/*
 * Holds the state behind the product details screen. The fragment sets product and substitutionId
 * before activate runs. activate loads full details and stock in parallel and applies them
 * together, then calls notifyChange. It also shows pending basket errors as dialogs, and on each
 * basket emission rebuilds the quantity controller from that basket's quantities. Every
 * subscription is tied to disposeOnInactive.
 */
package dk.meldenia.coopplus.coopfood.products.details

import android.graphics.drawable.Drawable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.addingItemsAllowed
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.data.search.ProductStock
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.data.search.getAvailabilityBannerText
import dk.meldenia.coopplus.coopfood.data.search.infoBannerColor
import dk.meldenia.coopplus.coopfood.data.search.infoBannerText
import dk.meldenia.coopplus.coopfood.data.search.isMedicine
import dk.meldenia.coopplus.coopfood.data.search.getLabelImages
import dk.meldenia.coopplus.coopfood.data.search.medicineLogo
import dk.meldenia.coopplus.coopfood.data.search.salesOrDiscountPrice
import dk.meldenia.coopplus.coopfood.data.search.spotText
import dk.meldenia.coopplus.coopfood.data.search.volumeAmountText
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.ui.QuantityController
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Singles
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProductDetailsViewModel(
  private val productSearchRepository: ProductSearchRepository,
  private val productStockRepository: StockRepository,
  private val navigator: FeatureNavigator,
  private val basketManager: BasketManager,
  private val dialogManager: DialogPresenter,
  private val tracker: ShopTracking,
  private val colorResources: ColorResources,
  val drawableResources: DrawableResources
) : BaseViewModel<NavigationCommands>() {

  /**
   * Only logs the failure, so a failed details load keeps the fields' earlier values.
   */
  private object ErrorLogger : Consumer<Throwable> {
    override fun accept(err: Throwable) = Timber.e(err, "Failed to fetch product details")
  }

  /**
   * The defaults are evaluated once at construction. quantityState is a snapshot from the current
   * basket's quantity map, or a fresh QuantityState when there is no basket or no entry, which is
   * why a new instance is built on each basket emission.
   */
  inner class QuantityControllerImpl(
    override val id: String = product.id,
    private val quantityState: QuantityState = basketManager.currentBasket?.quantityMap?.get(id) ?: QuantityState()
  ) : QuantityController {

    override val stock: Int
      get() = when {
        hasSubstitutionId() -> quantityState.recipeDeltaQ
        else -> quantityState.basketDeltaQ
      }

    /**
     * Updates the basket and tracks the delta only when a basket exists and allows adding;
     * otherwise the user is sent to the basket instead.
     */
    override fun changeQuantity(quantityDelta: Int) {
      Timber.d("Adjusting basket item with quantity: $quantityDelta")
      val basket = basketManager.currentBasket
      if (basket != null && basket.addingItemsAllowed()) {
        basketManager.updateItemQuantity(id, quantityDelta, product, substitutionId)
        tracker.trackCartChange(quantityDelta)
      } else {
        navigator.openBasket()
      }
    }

    override val minQuantity: Int
      get() = when {
        hasSubstitutionId() -> quantityState.recipeQuantity
        else -> quantityState.basketQuantity
      }

    /**
     * With basketQuantity 2, recipeDeltaQ 1 and basketDeltaQ 3 and no substitution id, the result
     * is 2 + 1 + 3 = 6. With a substitution id, recipeQuantity 2 and recipeDeltaQ 1 give 3.
     */
    override val quantity: Int
      get() = when {
        hasSubstitutionId() -> minQuantity + stock
        else -> minQuantity + quantityState.recipeDeltaQ + stock
      }
  }

  var substitutionId: String? = null

  /**
   * Becomes true in activate only when the loaded product has no availability text.
   */
  var canAdjustQuantity: Boolean = false
    private set

  // Placeholder controller until the first basket emission replaces it
  var quantityController: QuantityController by createBindableFields(
    QuantityControllerImpl("dummy"),
    *intArrayOf(BR.quantityController, BR.g0), notifyOnChange =
    false
  )

  /**
   * Seeded from the navigation args, then replaced by the fully loaded product in activate.
   */
  lateinit var product: Product

  private var availabilityText: String? = null

  private var hasSubtitle: Boolean = false
  private var imageDrawables: List<Drawable> = emptyList()

  fun displayUnit(): String? = product.spotText()

  fun availabilityText(): String? = availabilityText

  fun hasAvailabilityText(): Boolean = !availabilityText.isNullOrEmpty()

  fun hasSubtitle(): Boolean = hasSubtitle

  fun labelImages(): List<Drawable> = imageDrawables

  fun description(): String? = product.volumeAmountText()

  /**
   * Which price is returned depends on whether the basket manager reports a member.
   */
  fun pricePerUnit() = product.salesOrDiscountPrice(basketManager.isMember())

  fun packageCount() = product.medicineLogo

  fun imageUrl() = product.imageUrl

  /**
   * A new config is built on each call when the product has wine info, and null is returned
   * otherwise; isWineWarningShown calls this again.
   */
  fun wineInfo() = product.wineInfo?.run { WineInformationConfig(product, drawableResources) }

  fun displayName() = product.displayName

  fun brand() = product.brand

  fun recepteksNeeded() = product.isMedicine

  fun isWineWarningShown() = wineInfo()?.hasRatings ?: false

  fun navigationAvailable() = navigator.shouldPopBackStack()

  fun openImage() {
    navigator.openImageViewer(product.imageUrl)
  }

  private fun hasSubstitutionId() = substitutionId != null

  /**
   * Needs both an available product and a positive quantity in the current controller.
   */
  fun canAddToBasket() = canAdjustQuantity && quantityController.quantity > 0

  fun icon() = product.infoBannerColor(colorResources)

  fun unitText() = product.infoBannerText()

  fun clearQuantity() {
    quantityController.also {
      // Passing the negated quantity as the delta aims for zero, but it goes through
      // changeQuantity, so without an editable basket this opens the basket instead.
      it.changeQuantity(-it.quantity)
    }
  }

  fun openOnlinePharmacyInfo() {
    content?.navigateTo(
      UrlNavTarget("https://laegemiddelstyrelsen.dk/da/apoteker/koeb-og-salg-af-medicin-paa-internettet/detailforhandlere-der-lovligt-saelger-medicin-paa-nettet")
    )
  }

  override fun activate() {
    super.activate()
    val productDetailsSingle = productSearchRepository.getProduct(product.id)
    // A stock failure is replaced by uninitialized stock so the zip still emits; a details failure
    // reaches ErrorLogger instead.
    val productStockSingle = productStockRepository.getStock(product.id).onErrorReturnItem(ProductStock.getUninitializedStock())
    // The zip waits for all three sources, so the screen updates no sooner than 1200 ms after
    // activation even if both loads finish earlier.
    val timerSingle = Single.timer(1200, TimeUnit.MILLISECONDS)
    disposeOnInactive(
      Singles.zip(productDetailsSingle, productStockSingle, timerSingle).subscribe({ (productWithDetails, stock) ->
        product = productWithDetails
        val currentTimeSlot = basketManager.timeSlot
        // The banner text depends on the basket's current time slot start, which is null when no
        // slot is chosen.
        availabilityText = product.getAvailabilityBannerText(currentTimeSlot?.start, stock)
        hasSubtitle = !unitText().isNullOrEmpty()
        canAdjustQuantity = availabilityText.isNullOrEmpty()
        // At most three label images are kept.
        imageDrawables = product.getLabelImages(drawableResources).take(3)
        // Refreshes every binding at once, because all the fields above change together.
        notifyChange()
      }, ErrorLogger)
    )

    disposeOnInactive(
      basketManager.getPendingErrors()
        .flatMapCompletable { pendingActionError ->
          Timber.d("PendingActionError received $pendingActionError")
          dialogManager.showError(pendingActionError.error)
        }.subscribe()
    )

    disposeOnInactive(
      basketManager.basketObservable
        .subscribe {
          // The no-argument constructor takes a fresh quantity snapshot from the basket as it is
          // now.
          this.quantityController = QuantityControllerImpl()
        }
    )
  }
}
