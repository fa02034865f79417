/*
 * Shows a product's ingredients and a table of nutrient values per unit inside an inflated section
 * layout. setNutrition skips values equal to the current one and otherwise calls updateNutrition.
 * That method decides visibility, writes the ingredients body as HTML with a warning appended,
 * then rebuilds the rows through fillRows. fillRows calls addRowIfPresent and addRow, and the
 * order of those calls sets the row order.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Nutrition
import dk.meldenia.coopplus.coopfood.databinding.NutritionSectionBinding
import dk.meldenia.coopplus.coopfood.databinding.NutritionRowBinding
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater

class NutritionTableView : FrameLayout {
    private val binding: NutritionSectionBinding
    private val ingredientsWarning: String

    /**
     * The last value bound, compared by setNutrition. It starts as null, so a first call of
     * setNutrition(null) returns without touching the views.
     */
    private var nutrition: Nutrition? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = -1) : super(
        context,
        attributeSet,
        defStyle
    ) {
        binding = NutritionSectionBinding.inflate(
            context.getLayoutInflater(),
            this,
            true
        )
        ingredientsWarning =
            context.getString(R.string.cf_basket_details_ingredients_warning)
    }

    fun setNutrition(nutrition: Nutrition?) {
        // Equal nutrition (by equals) is not bound again.
        if (this.nutrition == nutrition) return
        updateNutrition(nutrition)
    }

    private fun bindEnergy(nutrition: Nutrition) {
        val per100Value = context.getString(
            R.string.cf_product_details_nutrition_energy,
            nutrition.energy,
            nutrition.calories
        )
        addRow(R.string.cf_product_nutrition_energy, per100Value, false)
    }

    private fun addRow(@StringRes name: Int, per100Value: String?, indent: Boolean) {
        // Indented rows get five leading spaces to show them as sub-items, such as saturated fat
        // under fat.
        val nameValue = if (indent) "     ${context.getString(name)}" else context.getString(name)
        // The colour alternates with the child count read before inflating: with 0 rows present
        // the new row gets cf_nutrition_row_background, with 1 it gets white, with 2 the first
        // colour again.
        val backgroundRes =
            if (binding.container.childCount % 2 == 0) R.color.cf_nutrition_row_background else R.color.white

        val rowBinding =
            NutritionRowBinding.inflate(context.getLayoutInflater(), binding.container, true)
        rowBinding.root.setBackgroundResource(backgroundRes)
        rowBinding.name.text = nameValue
        rowBinding.quantity.text = per100Value
    }


    private fun addRowIfPresent(@StringRes name: Int, per100Value: String?, indent: Boolean) {
        // Null or empty values add no row. Other values are wrapped in the contents format string
        // before addRow.
        val value = if (per100Value.isNullOrEmpty()) return else context.getString(
            R.string.cf_product_details_nutrition_contents,
            per100Value
        )

        addRow(name, value, indent)
    }

    /**
     * Sets the per-unit title, then always adds the energy row first. It adds the other nutrients
     * only when present, with saturated fat and sugar indented.
     */
    private fun fillRows(nutrition: Nutrition) {
        binding.setTitle(
            context.getString(
                R.string.cf_product_details_nutrition_per,
                nutrition.unit.abbreviation
            ))
        bindEnergy(nutrition)
        addRowIfPresent(R.string.cf_product_nutrition_fat, nutrition.fat, false)
        addRowIfPresent(R.string.cf_product_nutrition_saturated_fat, nutrition.saturatedFat, true)
        addRowIfPresent(R.string.cf_product_nutrition_carbonhydrates, nutrition.carbohydrates, false)
        addRowIfPresent(R.string.cf_product_nutrition_sugar, nutrition.sugar, true)
        addRowIfPresent(R.string.cf_product_nutrition_protein, nutrition.protein, false)
        addRowIfPresent(R.string.cf_product_nutrition_salt, nutrition.salt, false)
        addRowIfPresent(R.string.cf_product_nutrition_sodium, nutrition.sodium, false)
        addRowIfPresent(R.string.cf_product_nutrition_fibers, nutrition.fibers, false)
    }

    /**
     * True when any of the eight nutrient fields is non-empty; ingredientsText is not counted.
     */
    private fun hasNutrition(nutrition: Nutrition) =
        !nutrition.energy.isNullOrEmpty() || !nutrition.protein.isNullOrEmpty() || !nutrition.carbohydrates.isNullOrEmpty() || !nutrition.sugar.isNullOrEmpty() || !nutrition.fat.isNullOrEmpty() || !nutrition.fibers.isNullOrEmpty() || !nutrition.salt.isNullOrEmpty() || !nutrition.sodium.isNullOrEmpty()

    private fun updateNutrition(nutrition: Nutrition?) {
        this.nutrition = nutrition
        // The content shows when there is ingredients text or at least one nutrient value.
        val isTextVisible =
            !nutrition?.ingredientsText.isNullOrEmpty() || nutrition != null && hasNutrition(
                nutrition
            )
        binding.setContentVisible(isTextVisible)

        // When nutrition is null, only content visibility changes, and the body text and rows from
        // an earlier bind stay in the views.
        if (nutrition != null) {
            binding.bodyView.setText(
                SpannableString(
                    Html.fromHtml(
                        nutrition.ingredientsText +
                                ingredientsWarning
                    )
                ), TextView.BufferType.SPANNABLE
            )
            // Old rows are removed before rebuilding, so repeated binds do not stack rows and a
            // product without nutrients leaves the table empty.
            binding.container.removeAllViews()
            if (!hasNutrition(nutrition)) return
            binding.setContainerVisible(hasNutrition(nutrition))
            fillRows(nutrition)
        }
    }

    fun setShowDivider(show: Boolean) {
        binding.setDividerVisible(show)
    }
}
