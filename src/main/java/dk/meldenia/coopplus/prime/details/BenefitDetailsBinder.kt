/*
 * Fills a LinearLayout bound through the "benefitDetails" attribute with one inflated detail row
 * per BenefitDetail, in list order.
 */
@file:JvmName("BenefitDetailsBinder")

package dk.meldenia.coopplus.prime.details

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import dk.meldenia.coopplus.prime.data.BenefitDetail
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitDetailsDetailBinding

@BindingAdapter("benefitDetails")
fun bindBenefitDetails(view: LinearLayout, benefitDetails: List<BenefitDetail>) {
    val inflater = view.context.layoutInflater
    // Clearing first keeps a rebind from stacking rows on top of old ones; an empty list leaves
    // the layout with no children.
    view.removeAllViews()

    benefitDetails.forEach { benefitDetail ->
        view.addView(PrimeBenefitDetailsDetailBinding.inflate(inflater).apply {
            setBenefitDetails(benefitDetail)
        }.root)
    }
}
