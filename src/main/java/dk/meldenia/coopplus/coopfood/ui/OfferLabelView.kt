/*
 * Draws a product's offer label by setting title and subtitle text, colours, an icon and text
 * style on a data-binding layout. setProduct chooses the path: a splash type goes to applySplash,
 * otherwise an offer goes to applyOffer, otherwise clearLabel runs. applySavingsStyle sets the
 * base style, and applySaveStyle, applyFixedLowPrice or applyCoupOfMonth then override some
 * fields. No method resets every binding field, so values a call leaves unset carry over from the
 * previous product. The useTransparentBackground flag, read once from XML, picks other colours in
 * several styles.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.DiscountType
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSplashType
import dk.meldenia.coopplus.coopfood.data.search.formatPrice
import dk.meldenia.coopplus.coopfood.data.search.savings
import dk.meldenia.coopplus.coopfood.databinding.LabelsBinding
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater

class OfferLabelView : ConstraintLayout {
    private val binding: LabelsBinding
    /**
     * Read once in the constructor from the useTransparentBackground attribute; false when the
     * view is built without attributes.
     */
    private val useTransparentBackground: Boolean

    /**
     * The last product bound, used to skip rebinding an equal product.
     */
    private var product: Product? = null

    /**
     * A null product is ignored and the previous label stays. A splash type takes precedence over
     * an offer.
     */
    fun setProduct(product: Product?) {
        if (product != null && this.product != product) {
            this.product = product
            if (product.productSplashType != null) {
                applySplash(product)
            } else if (product.offer != null) {
                applyOffer(product)
            } else {
                clearLabel()
            }
        }
    }

    @JvmOverloads
    constructor(context: Context, defStyleAttributeSet: AttributeSet? = null, defStyle: Int = -1) :
            super(
                context,
                defStyleAttributeSet,
                defStyle
            ) {
        val booleanVal: Boolean

        binding =
            DataBindingUtil.inflate(
                context.getLayoutInflater(),
                R.layout.cf_offer_label_view,
                this,
                true
            )
        // Attributes are read only when an AttributeSet is given. Only in that case is visibleFlag
        // set, from the same boolean.
        if (defStyleAttributeSet != null) {
            val typedArray = context.obtainStyledAttributes(
                defStyleAttributeSet,
                R.styleable.OfferLabelView,
                defStyle,
                0
            )
            booleanVal =
                typedArray.getBoolean(R.styleable.OfferLabelView_useTransparentBackground, false)
            binding.visibleFlag = booleanVal
            typedArray.recycle()
        } else {
            booleanVal = false
        }
        useTransparentBackground = booleanVal
        // Despite its name, subtitleResId receives a resolved colour int, as does primaryRes
        // below.
        binding.subtitleResId =
            ContextCompat.getColor(
                context,
                if (booleanVal) R.color.transparent else R.color.coop_cayenne_50
            )
        binding.primaryRes =
            ContextCompat.getColor(
                context,
                if (useTransparentBackground) R.color.transparent else R.color.coop_red
            )
    }

    private fun applyOffer(product: Product) {
        product.offer?.run {
            // The savings style runs first as the base, so each case below only overrides what
            // differs. Italic text follows showSavings.
            applySavingsStyle(showSavings)
            when (discountType) {
                DiscountType.MemberDiscount -> {
                    binding.titleText = context.getString(R.string.cf_product_splash_type_member_offer)
                    // The member, save-amount, buy-X and package cases use savings!!, so they need
                    // a non-null savings value.
                    binding.subtitleText = formatPrice(product.savings!!)
                }
                DiscountType.SavePercentage -> {
                    // value.toInt() truncates, so an offer value of 25.9 shows as 25 percent.
                    binding.titleText = context.getString(
                        R.string.cf_product_offer_save_x_percent,
                        value.toInt().toString()
                    )
                    binding.subtitleText = formatPrice(product.salesPrice)
                    applySaveStyle()
                }
                DiscountType.SaveAmountDkr -> {
                    binding.titleText =
                        context.getString(
                            R.string.cf_product_offer_save_x_discount,
                            formatPrice(product.savings!!)
                        )
                    binding.subtitleText = formatPrice(product.salesPrice)
                    applySaveStyle()
                }
                DiscountType.BuyXForYSaveZDiscount -> {
                    binding.titleText =
                        context.getString(
                            R.string.cf_product_splash_type_buy_x_or_y_save_z_discount,
                            minQuantity,
                            value.formatWithDigits(0)
                        )
                    binding.subtitleText =
                        context.getString(
                            R.string.cf_product_offer_save_x_discount,
                            formatPrice(product.savings!! * minQuantity)
                        )
                }
                DiscountType.PackageOfferDiscount -> {
                    binding.titleText =
                        context.getString(R.string.cf_product_splash_type_package_offer)
                    binding.subtitleText =
                        context.getString(
                            R.string.cf_product_offer_save_x_discount,
                            formatPrice(product.savings!!)
                        )
                }
                DiscountType.None -> {
                    // clearLabel only turns off bold and italic, so the colours from
                    // applySavingsStyle and any earlier text stay.
                    clearLabel()
                }
                else -> {}
            }
        }
    }

    private fun applySplash(product: Product) {
        // Splash types not matched below fall back to applyOffer. applyOffer changes nothing when
        // the product has no offer, so the earlier title stays then.
        product.productSplashType?.run {
            when (this) {
                ProductSplashType.FixedLowPrice -> {
                    binding.titleText =
                        context.getString(R.string.cf_product_splash_type_fixed_low_price)
                    binding.subtitleText = null
                    applyFixedLowPrice()
                }
                ProductSplashType.NewProduct -> {
                    binding.titleText =
                        context.getString(R.string.cf_product_splash_type_new_product)
                    binding.subtitleText = null
                    applySavingsStyle(false)
                }
                ProductSplashType.MonthlyCoup -> {
                    binding.titleText =
                        context.getString(R.string.cf_product_splash_type_coup_of_month)
                    applyCoupOfMonth(product)
                }
                else -> applyOffer(product)
            }
        }
    }

    private fun applyCoupOfMonth(product: Product) {
        // The primary colour is the coup colour whatever the background setting. The title is
        // tinted only on a transparent background, and italic is used only on an opaque one.
        binding.primaryRes =
            ContextCompat.getColor(context, R.color.cf_coup_of_month)
        binding.titleResId =
            ContextCompat.getColor(
                context,
                if (useTransparentBackground) R.color.cf_coup_of_month else R.color.coop_licorice
            )
        binding.subtitleResId = ContextCompat.getColor(
            context,
            R.color.white
        )
        binding.iconResId = ContextCompat.getColor(
            context,
            R.color.coop_licorice
        )
        binding.subtitleText =
            formatPrice(product.salesPrice)
        binding.boldFlag = true
        binding.italicFlag = !useTransparentBackground
        binding.iconDrawable = null
        binding.selectedFlag = true
    }

    /**
     * Only title colour, primary, secondary, icon and text style are set here. selectedFlag,
     * iconResId and subtitleResId keep the values from earlier calls.
     */
    private fun applyFixedLowPrice() {
        binding.titleResId =
            ContextCompat.getColor(
                context,
                if (useTransparentBackground) R.color.cf_offer_orange else R.color.white
            )
        binding.primaryRes =
            ContextCompat.getColor(
                context,
                R.color.cf_offer_orange
            )
        // Unlike the other colour fields, secondaryRes gets a colour resource ID, not a resolved
        // colour.
        binding.secondaryRes =
            if (useTransparentBackground) R.color.cf_offer_orange else R.color.white
        binding.iconDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_cf_arrow_down)
        binding.italicFlag = false
        binding.boldFlag = true
    }

    private fun applySavingsStyle(showSavings: Boolean) {
        binding.subtitleResId =
            ContextCompat.getColor(context, R.color.coop_cayenne_50)
        binding.primaryRes = ContextCompat.getColor(context, R.color.coop_red)
        binding.iconResId = ContextCompat.getColor(context, R.color.coop_red)
        binding.titleResId = ContextCompat.getColor(
            context,
            if (useTransparentBackground) R.color.coop_red else R.color.white
        )
        binding.boldFlag = true
        binding.italicFlag = showSavings
        binding.iconDrawable = null
        binding.selectedFlag = false
    }

    /**
     * Used after applySavingsStyle in the percentage and amount cases. It makes the subtitle
     * background transparent and marks the label selected.
     */
    private fun applySaveStyle() {
        binding.iconResId =
            ContextCompat.getColor(
                context,
                R.color.coop_licorice
            )
        binding.selectedFlag =
            true

        binding.subtitleResId = ContextCompat.getColor(context, R.color.transparent)
    }

    /**
     * Text, colours and icon are left unchanged.
     */
    private fun clearLabel() {
        binding.boldFlag = false
        binding.italicFlag = false
    }
}
