/*
 * Converts fetched image URLs to domain images; a picture type name absent from Image.Type makes
 * valueOf throw IllegalArgumentException.
 */
package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.domain.models.Image

fun ImageUrl.toImage() =
    Image(
        pictureType = Image.Type.valueOf(pictureType.name),
        url = url
    )

fun List<ImageUrl>.toImages() = map { it.toImage() }
