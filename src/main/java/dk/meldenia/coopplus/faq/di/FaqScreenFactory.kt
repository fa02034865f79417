/*
 * Builds start arguments for opening the FAQ category or details screen directly. Each method
 * packs its single argument into the matching generated args bundle, names that screen as the
 * start destination and attaches a slide transition.
 */
package dk.meldenia.coopplus.faq.di

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.SlideTransitionSettings
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.faq.category.FaqCategoryArgs
import dk.meldenia.coopplus.faq.details.FaqDetailsFragmentArgs

class FaqScreenFactory {
    fun categoryScreen(type: String): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(args = FaqCategoryArgs(type).toBundle(), startDestination = R.id.faqCategoryScreen, transitionSettings = SlideTransitionSettings())
    }

    fun detailsScreen(url: String): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(args = FaqDetailsFragmentArgs(url).toBundle(), startDestination = R.id.faqDetailsScreen, transitionSettings = SlideTransitionSettings())
    }
}
