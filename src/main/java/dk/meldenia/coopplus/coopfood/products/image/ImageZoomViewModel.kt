/*
 * Holds the bindable state for the zoomed image screen: the URL and a loading flag that the image
 * loader's callbacks clear.
 */
package dk.meldenia.coopplus.coopfood.products.image

import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import timber.log.Timber

class ImageZoomViewModel internal constructor(
    private val navigator: FeatureNavigator
) : BaseViewModel<Any>() {

    /**
     * Starts true, so the loading state shows until either callback runs.
     */
    var isLoading by createBindableField(true, BR.loading)

    val onLoadSuccess: () -> Unit = {
        isLoading = false
    }

    /**
     * A failed load also ends loading, so the indicator never stays up after an error.
     */
    val onLoadError: (Exception) -> Unit = { exception ->
        isLoading = false
        Timber.e("Image loading failed: $exception")
    }

    /**
     * Starts empty; the fragment sets it from its navigation argument.
     */
    var imageUrl by createBindableField("", BR.imageUrl)

    fun goBack() {
        navigator.shouldPopBackStack()
    }
}
