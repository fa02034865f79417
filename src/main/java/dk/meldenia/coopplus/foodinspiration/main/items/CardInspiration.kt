/*
 * Subclasses BaseInspiration unchanged, so it shares all field mapping, click handling and
 * diffing.
 */
package dk.meldenia.coopplus.foodinspiration.main.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration

class CardInspiration(onClick: (String, String) -> Unit, item: FoodInspiration.FoodTip?) : BaseInspiration(onClick, item)
