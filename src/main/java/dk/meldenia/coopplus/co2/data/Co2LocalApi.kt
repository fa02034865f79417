/*
 * Serves the CO2 trend from bundled JSON assets, and Co2WebService swaps it in when mock data is
 * enabled. The mock feature's "co2_trend" attribute is uppercased and mapped to a Direction, which
 * picks the asset file that Gson parses.
 */
package dk.meldenia.coopplus.co2.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.MockDataFeature
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

import io.reactivex.Single

internal class Co2LocalApi(api: Co2WebService.CO2Api,
                          private val featureManager: FeatureToggles,
                          private val context: Context,
                          private val gson: Gson) : Co2WebService.CO2Api {

  override val trend: Single<Co2Trend>
    get() = Single.fromCallable{
      val attributes = featureManager.getAttributes(MockDataFeature)
      // Check if we have var that matches
      val direction: Direction? = (attributes["co2_trend"]?.toString()?.takeIf { it.isNotEmpty() })?.run { Direction.fromValue(uppercase()) }
      // With no direction set, the inactive trend asset is used.
      val path = direction?.run { assetPathFor(this) } ?: "trend/inactive.json"
      gson.fromJson<Co2Trend>(AndroidUtils.readAssetFile(context, path), object: TypeToken<Co2Trend>() {}.type)
    }

  private fun assetPathFor(direction: Direction): String {
    return when(direction) {
      Direction.POSITIVE -> "trend/active_positive.json"
      Direction.NEUTRAL -> "trend/active_neutral.json"
      Direction.NEGATIVE -> "trend/active_negative.json"
    }
  }
}
