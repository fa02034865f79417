/*
 * Fills a stack of product information sections from the product held by a
 * ProductDetailsViewModel. setViewModel binds the teaser first. It then binds either the two wine
 * sections, or the storage, nutrition, preparation, hazard and medicine group sections, always in
 * that fixed order. Each bind step sets its section's visibility on the binding and passes in its
 * content. All steps share the hasContent flag, and each section reads it before reporting its own
 * content, so it learns whether any earlier section had content.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.MedicineGroup
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.databinding.ProductInfoSectionBinding
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

class ProductInformationView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    // Inflates the section layout and attaches it to this view, so every section exists before the
    // first setViewModel call.
    private val binding = ProductInfoSectionBinding.inflate(AndroidUtils.getLayoutInflater(context), this, true)

    // The last bound product. It is compared with ==, so binding an equal product again does
    // nothing.
    private var product: Product? = null

    // Becomes true once any section bound so far has content
    private var hasContent = false

    // Runs the bind steps only when the product differs from the last one. hasContent is reset
    // first because the steps read it in order. For example, with no teaser, no storage and
    // nutrition present, storage and nutrition both see false, and preparation, hazard and
    // medicine group then see true.
    fun setViewModel(viewModel: ProductDetailsViewModel) {
        if (product == viewModel.product) {
            return
        }
        product = viewModel.product
        hasContent = false
        product?.let {
            bindTeaser(it)
            // A product with wine info gets only the wine and review sections after the teaser.
            // The return skips all the non-wine steps.
            it.wineInfo?.let { _ ->
                val wineConfig = WineInformationConfig(
                    product = it,
                    drawableResources = viewModel.drawableResources
                )
                bindWine(wineConfig)
                bindWineReviews(wineConfig)
                return
            }

            bindStorage(it)
            bindNutrition(it)
            bindPreparation(it)
            bindHazard(it)
            bindMedicineGroup(it)
        }
    }

    // The wine section is always shown and always counts as content, so the reviews section bound
    // next is always passed true.
    private fun bindWine(wineConfig: WineInformationConfig) {

        binding.setStorageVisible(true)

        binding.wineSection.setProduct(wineConfig)
        binding.wineSection.setLoading(false)
        updateHasContent(true)
    }

    private fun bindWineReviews(wineConfig: WineInformationConfig) {
        val hasRatings = wineConfig.hasRatings
        binding.setPreparationVisible(hasRatings)

        binding.reviewsSection.setProduct(wineConfig)
        binding.reviewsSection.setExpanded(hasContent)
        updateHasContent(hasRatings)
    }

    private fun bindTeaser(product: Product) {
        // The teaser counts as present when either the text or the header is non-null.
        val hasTeaser = product.teaserText != null || product.teaserHeader != null
        binding.setProductDetailsVisible(hasTeaser)

        // Carriage returns become newlines, so "a\rb" shows as "a\nb". A null text stays null.
        binding.productDetailsSection.setSubtitleText(product.teaserText?.replace("\r", "\n"))
        binding.productDetailsSection.setHintText(product.teaserHeader)

        updateHasContent(hasTeaser)
    }

    private fun bindStorage(product: Product) {
        val hasStorage = product.storage != null
        binding.setDetailsInfoVisible(hasStorage)

        binding.storageSection.setSubtitleText(product.storage)
        binding.storageSection.setSelectedFlag(hasContent)

        updateHasContent(hasStorage)
    }

    private fun bindPreparation(product: Product) {
        val hasPreparation = product.preparation != null
        binding.setWineProductVisible(hasPreparation)

        binding.preparationSection.setSubtitleText(product.preparation)
        binding.preparationSection.setSelectedFlag(hasContent)

        updateHasContent(hasPreparation)
    }

    private fun bindNutrition(product: Product) {
        val hasNutrition = product.nutrition != null
        binding.setProductInfoVisible(hasNutrition)

        binding.nutritionTable.setNutrition(product.nutrition)
        // The divider flag is read before this section updates hasContent, so it is true only when
        // an earlier section had content.
        binding.setNutritionDividerVisible(hasContent)

        updateHasContent(hasNutrition)
    }

    private fun bindHazard(product: Product) {
        val hasHazard = product.hazard != null
        binding.setDangerousProductVisible(hasHazard)

        binding.dangerousProductSection.setHazard(product.hazard)
        binding.dangerousProductSection.setVisible(hasContent)

        updateHasContent(hasHazard)
    }

    private fun bindMedicineGroup(product: Product) {
        // The section is visible for any group other than NONE.
        val hasMedicineGroup = product.medicineGroup != MedicineGroup.NONE
        binding.setWineReviewsVisible(hasMedicineGroup)

        // The title is the formatted group title with the group's color name string filled in. The
        // text is set even for NONE, because only visibility depends on the group.
        binding.detailsInfoSection.setLabelText(context.getString(
            R.string.cf_medicine_group_title,
            context.getString(product.medicineGroup.colorName)
        ))
        binding.detailsInfoSection.setSubtitleText(context.getString(R.string.cf_medicine_group_body))
        // This last step leaves hasContent unchanged.
        binding.detailsInfoSection.setSelectedFlag(hasContent)
    }

    // Only ever sets the flag to true, so a later false result cannot clear it. setViewModel
    // resets it for each new product.
    private fun updateHasContent(sectionHasContent: Boolean) {
        if (!hasContent && sectionHasContent) hasContent = true
    }
}
