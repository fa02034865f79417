/*
 * Feature flag Co2Repository checks before exposing or refreshing trend data.
 */
package dk.meldenia.coopplus.co2.data

import dk.meldenia.coopplus.core.features.Feature

internal object Co2Feature : Feature
