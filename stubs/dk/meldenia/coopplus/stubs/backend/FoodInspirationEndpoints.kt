// Stand-in for the app's backend, gateway "recipesLegacy": the food tips and inspiration articles the
// food inspiration screen shows (foodinspiration/data/FoodInspirationWebService.FoodInspirationApi).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import okhttp3.mockwebserver.MockResponse

/**
 * Answers only GET foodtips below the recipesLegacy gateway, ignoring any query, with whatever
 * foodInspiration holds at that moment; every other call gets null, so other endpoints classes can
 * answer it.
 */
class FoodInspirationEndpoints(gson: Gson) : GatewayEndpoints("recipesLegacy", gson) {

    /** What the next foodtips read returns; a new value replaces it. */
    var foodInspiration = FoodInspiration(
        listOf(
            FoodInspiration.FoodBanner(
                "Today's dinner", FoodInspiration.FoodBannerImage(null, null, null), "A quick dinner for every day",
                "See recipe", "https://recipes.example/dinner", "dinner", (0..6).toList()
            )
        ),
        FoodInspiration.Publication(
            "Food inspiration", 1,
            listOf(
                FoodInspiration.FoodTip(
                    FoodInspiration.HeaderType.IMAGE, "Tip of the week", FoodInspiration.FoodTipImages(null, null, null),
                    "Seasonal vegetables", "Cook with what is in season", "https://recipes.example/season", "season",
                    "Vegetables in season taste better.", "Read more"
                )
            ),
            "Inspiration",
            listOf(
                FoodInspiration.InspirationItem(
                    "Summer dishes", "Light food for warm days",
                    FoodInspiration.InspirationImage("", "", ""),
                    "Summer on the table", "Dishes for the long evenings",
                    listOf(
                        FoodInspiration.InspirationDetail(
                            "Green salad", "Recipe", "20 min", FoodInspiration.DetailThumbnail("", "", ""),
                            "https://recipes.example/salad", "salad"
                        )
                    ),
                    FoodInspiration.InspirationFooterImage(null, null, null),
                    "Enjoy the summer", "More recipes", "https://recipes.example/summer"
                )
            )
        )
    )

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "foodtips") -> ok(foodInspiration)
        else -> null
    }
}
