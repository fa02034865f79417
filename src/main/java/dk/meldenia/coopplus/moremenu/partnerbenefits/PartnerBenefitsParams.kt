/*
 * Defines the two fixed partner pages a web view can show, each pairing a title string resource, a
 * path relative to a base URL and a tracking page.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits

import android.os.Parcelable
import androidx.annotation.Keep
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.R
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so an instance can travel in the fragment's argument Bundle.
 */
@Keep sealed class PartnerBenefitsParams(
    val title: Int, val url: String, val trackingPage: TrackingPage
) : Parcelable {

    @Parcelize object EnergyParams : PartnerBenefitsParams(
        R.string.energy_title, "webviews/energi/?content=webview", TrackingPage("coop-energy", "Acme Energi")
    )

    @Parcelize object InsuranceParams : PartnerBenefitsParams(
        R.string.insurance_title, "webviews/forsikringer/?content=webview",
        TrackingPage("coop-insurance", "Acme Forsikringer")
    )
}
