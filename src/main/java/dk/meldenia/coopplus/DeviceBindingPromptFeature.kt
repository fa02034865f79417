package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.features.SplitFeature

/**
 * A singleton, so every check refers to the one "device_binding_prompt" flag.
 */
object DeviceBindingPromptFeature : SplitFeature("device_binding_prompt")
