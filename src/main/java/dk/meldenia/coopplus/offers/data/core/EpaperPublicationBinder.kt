/*
 * For each emitted Images value, returns a copy of the bound publication with only its images
 * swapped; the bound publication itself is not modified.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.data.model.Images
import io.reactivex.functions.Function

private class EpaperPublicationBinder(private val publication: EpaperPublication) : Function<Images, EpaperPublication> {
    override fun apply(image: Images): EpaperPublication = publication.copy(images = image)
}
