/*
 * Loads substitute products for productId through the product loader and shows them as a bindable
 * list, leaving out the product itself. The host must set productId, and may set limit and
 * substituteId, before activate runs, because activate reads them. Each list item can swap the
 * outer product for its own product in the basket. The load and every swap write the same
 * isLoading flag, and every subscription is disposed when the view model becomes inactive.
 */
package dk.meldenia.coopplus.coopfood.products

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.infoBannerColor
import dk.meldenia.coopplus.coopfood.data.search.infoBannerText
import dk.meldenia.coopplus.coopfood.data.search.medicineLogo
import dk.meldenia.coopplus.coopfood.data.search.salesOrDiscountPrice
import dk.meldenia.coopplus.coopfood.data.search.showInfoBanner
import dk.meldenia.coopplus.coopfood.data.search.spotText
import dk.meldenia.coopplus.coopfood.factories.RecipeProductLoader
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.error.toAppError
import io.brivafen.utils.bindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class SimilarProductsViewModel(
  private val basketManager: BasketManager,
  private val navigator: FeatureNavigator,
  private val dialogManager: DialogPresenter,
  private val colorResources: ColorResources,
  private val getProductSubstitutes: RecipeProductLoader
) : BaseViewModel<NavigationCommands>() {
  /**
   * Accessing this before it is assigned throws UninitializedPropertyAccessException. Each item's
   * swap also reads it as the product to replace.
   */
  lateinit var productId: String
  var substituteId: String? = null
  /**
   * Passed unchanged to loadProducts and defaults to Int.MAX_VALUE.
   */
  var limit: Int = Int.MAX_VALUE

  @get:Bindable
  var isLoading: Boolean by bindableField(false, BR.loading)
    private set

  @get:Bindable
  var items: List<ProductItem> by bindableField(emptyList(), BR.items)
    private set

  @get:Bindable
  var showNoItemsText: Boolean by bindableField(false, BR.showNoItemsText)
    private set

  override fun activate() {
    super.activate()
    getProductSubstitutes.loadProducts(productId, limit, substituteId)
      .map {
        // Drops the screen's own product from the results. For example, results A, B, C with
        // productId B give items for A and C.
        it.mapNotNull { product ->
          when {
            product.id != productId -> ProductItem(product)
            else -> null
          }
        }
      }
      .doOnSubscribe { isLoading = true }
      .doFinally { isLoading = false }
      .subscribe(
        { items ->
          this.items = items
          // Set only on success, so after an error the list and this flag keep their previous
          // values.
          showNoItemsText = items.isEmpty()
        },
        ::showErrorDialog
      )
      .disposeOnInactive()
  }

  /**
   * Returns whatever shouldPopBackStack reports.
   */
  fun canNavigateBack() = navigator.shouldPopBackStack()

  /**
   * Converts the throwable with toAppError and logs it when the dialog subscription starts.
   */
  private fun showErrorDialog(throwable: Throwable) = dialogManager
    .showErrorDialog(throwable.toAppError())
    .doOnSubscribe { Timber.d(throwable) }
    .subscribe()
    .disposeOnInactive()

  /**
   * Declared inner so it can read basketManager, colorResources and the outer productId and
   * substituteId.
   */
  inner class ProductItem(val product: Product) : DiffableItem {

    val productId get() = product.id

    val imageUrl get() = product.imageUrl

    val statusColor get() = product.infoBannerColor(colorResources)

    val priceText get() = product.infoBannerText()

    val stock get() = product.medicineLogo

    // Recomputed on every read, so the price follows the member status at that moment.
    val price get() = product.salesOrDiscountPrice(basketManager.isMember())

    val subtitle get() = product.spotText()

    val title get() = product.displayName

    val isAvailable get() = product.showInfoBanner

    // Replaces the outer productId with this item's product and passes the outer substituteId as
    // recipeId. Errors go to the same error dialog that the load uses.
    fun swapProduct() = basketManager.swapProduct(
      productIdToSwap = this@SimilarProductsViewModel.productId,
      newProductId = productId,
      recipeId = this@SimilarProductsViewModel.substituteId
    )
      .doOnSubscribe { isLoading = true }
      .doOnSuccess { canNavigateBack() }
      .doFinally { isLoading = false }
      .subscribeBy(
        onError = ::showErrorDialog
      )
      .disposeOnInactive()

    // Treats any pair of items as the same item, so only hasSameContents separates them.
    override fun isSameItem(otherItem: DiffableItem) = true

    // A non-ProductItem casts to null, and its null id never equals this product's id.
    override fun hasSameContents(otherItem: DiffableItem) = (otherItem as? ProductItem)
      ?.productId == this.productId
  }
}
