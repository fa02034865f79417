/*
 * Builds the navigation actions for the FAQ screens. Each factory wraps one string in a private
 * NavDirections whose action id picks the destination. Its Bundle carries that string under the
 * key the target reads: "type" for a category, "url" for details.
 */
package dk.meldenia.coopplus.faq

import android.os.Bundle
import androidx.navigation.NavDirections

class FaqDirections {
    companion object {
        fun actionToFaqCategory(type: String): NavDirections =
            ToFaqCategoryAction(type)

        fun actionToFaqDetails(url: String): NavDirections = ToFaqDetailsAction(url)
    }

    private data class ToFaqCategoryAction(val type: String) : NavDirections {
        override fun getActionId(): Int = R.id.toFaqCategoryScreen

        override fun getArguments(): Bundle = Bundle().apply {
            // This key must match the one FaqCategoryArgs.fromBundle reads, or the category screen
            // throws on a missing argument.
            putString("type", this@ToFaqCategoryAction.type)
        }

        override fun toString(): String = "ToFaqCategoryScreen(type=$type)"
    }

    private data class ToFaqDetailsAction(val url: String) : NavDirections {
        override fun getActionId(): Int = R.id.toFaqDetailsScreen

        override fun getArguments(): Bundle = Bundle().apply {
            putString("url", this@ToFaqDetailsAction.url)
        }

        override fun toString(): String = "ToFaqDetailsScreen(url=$url)"
    }
}
