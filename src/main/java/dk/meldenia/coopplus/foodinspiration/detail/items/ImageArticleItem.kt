/*
 * Image variant of the article row, differing from its base only by type.
 */
package dk.meldenia.coopplus.foodinspiration.detail.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration

class ImageArticleItem(
    onClick: (String, String) -> Unit,
    item: FoodInspiration.InspirationItem
) : ArticleItem(onClick, item)
