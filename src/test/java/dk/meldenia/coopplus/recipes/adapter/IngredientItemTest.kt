/*
 * Checks IngredientItem for two sample ingredients. The amount is scaled from the recipe's
 * servings (third argument) to the chosen servings (fourth) and rounded to one decimal. The name
 * is capitalised and switches to the plural above one, and a zero amount gives an empty quantity
 * text.
 */
package dk.meldenia.coopplus.recipes.adapter

import dk.meldenia.coopplus.recipes.domain.RecipeIngredient
import org.junit.Assert.assertEquals
import org.junit.Test

// RE-4: ingredients scale from the recipe's servings to the chosen ones.
class IngredientItemTest {

    private val flour = RecipeIngredient("mel", null, 1.0, "dl", "dl", "dl", null)
    private val tomato = RecipeIngredient("tomat", "tomater", 1.0, null, null, null, null)

    @Test
    fun `amounts scale to the servings, rounded to one decimal, plural names above one`() {
        // 1.0 dl for 3 servings scaled to 2 is 1.0 × 2 / 3 ≈ 0.667, which rounds to 0.7. The
        // tolerance is zero, so the rounding must be exact.
        assertEquals(0.7, IngredientItem(flour, "dl", 3, 2).scaledAmount, 0.0)
        // 1.0 at 2 servings scaled to 6 is 3, which is above one, so the plural name is shown,
        // capitalised.
        assertEquals("Tomater", IngredientItem(tomato, null, 2, 6).getDisplayName())
        // At the same 2 servings the amount stays 1, so the singular name is used.
        assertEquals("Tomat", IngredientItem(tomato, null, 2, 2).getDisplayName())
    }

    @Test
    fun `an ingredient without amount shows no quantity`() {
        assertEquals("", IngredientItem(flour.copy(amount = 0.0), "dl", 4, 8).getQuantityText())
    }
}
