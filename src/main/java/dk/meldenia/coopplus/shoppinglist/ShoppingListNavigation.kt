/*
 * Builds navigation directions for the shopping list screens. Targets without arguments get a
 * plain action-only direction. Targets with arguments get a private data class that writes its
 * values into a Bundle under fixed keys. Each action id must exist in the navigation graph, and
 * each key must match the argument name the destination reads.
 */
package dk.meldenia.coopplus.shoppinglist

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ShoppingListNavigation {

    companion object {
        fun toShoppingListShareIntroScreen(): NavDirections = ActionOnlyNavDirections(R.id.toShoppingListShareIntroScreen)
        fun toShoppingListShareFlowScreen(): NavDirections = ActionOnlyNavDirections(R.id.toShoppingListShareFlowScreen)
        fun toShoppingListShareCodeScreen(): NavDirections = ActionOnlyNavDirections(R.id.toShoppingListShareCodeScreen)
        fun toShoppingListShareCodeChooseScreen(code: String, itemsCount: Int): NavDirections =
            ToShoppingListShareCodeChooseScreen(code, itemsCount)

        fun toShoppingListShareCodeConfirmationScreen(itemsCount: Int): NavDirections =
            ToShoppingListShareCodeConfirmationScreen(itemsCount)

        fun toShoppingListEditItemScreen(productId: String, isError: Boolean): NavDirections =
            ToShoppingListEditItemScreen(productId, isError)

        fun backToShoppingListOverview(): NavDirections = ActionOnlyNavDirections(R.id.backToShoppingListOverview)
    }

    /**
     * Because these are data classes, two directions with equal arguments compare equal. Each call
     * to getArguments builds a new Bundle.
     */
    private data class ToShoppingListShareCodeChooseScreen(
        val code: String,
        val itemsCount: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toShoppingListShareCodeChooseScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These key strings are the contract with the destination screen: renaming one here
            // without renaming it there drops that argument.
            result.putString("code", code)
            result.putInt("itemsCount", itemsCount)
            return result
        }
    }

    private data class ToShoppingListShareCodeConfirmationScreen(
        val itemsCount: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toShoppingListShareCodeConfirmationScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("itemsCount", itemsCount)
            return result
        }
    }

    private data class ToShoppingListEditItemScreen(
        val productId: String,
        val isError: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toShoppingListEditItemScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("productId", productId)
            result.putBoolean("isError", isError)
            return result
        }
    }
}
