package dk.meldenia.coopplus.core.navigation.transition

import dk.meldenia.coopplus.core.navigation.v.FadeAndSlideTransitionSettings
import dk.meldenia.coopplus.core.navigation.v.TransitionSettings

/**
 * The transition of a screen that slides into the view [container] (also passed as
 * [replaceViewId]) while the screen before fades.
 */
fun NavTransition(container: Int = 0, replaceViewId: Int = container): TransitionSettings =
    FadeAndSlideTransitionSettings(slideContainerId = replaceViewId)
