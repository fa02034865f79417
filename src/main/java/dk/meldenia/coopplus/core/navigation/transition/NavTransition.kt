package dk.meldenia.coopplus.core.navigation.transition

/**
 * The transition of a screen that slides into the view [container] (also passed as
 * [replaceViewId]) while the screen before fades.
 */
fun NavTransition(container: Int = 0, replaceViewId: Int = container): TransitionSettings =
    FadeAndSlideTransitionSettings(slideContainerId = replaceViewId)
