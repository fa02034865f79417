/*
 * Declares a singleton Feature marker for device binding, with no members of its own.
 */
package dk.meldenia.coopplus.devicebinding.domain

import dk.meldenia.coopplus.core.features.Feature

object DeviceBindingFeature : Feature
