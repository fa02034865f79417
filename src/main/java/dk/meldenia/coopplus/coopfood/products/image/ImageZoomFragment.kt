/*
 * Shows one product image full screen, with a loading flag and a way back. Injection runs first,
 * so the provider is set before the view model factory lambda uses it. The lambda copies the
 * navigation argument's image URL into the fresh view model.
 */
package dk.meldenia.coopplus.coopfood.products.image

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.FoodCodes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.ProductImageBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

class ImageZoomFragment : BaseViewModelFragment<ImageZoomViewModel, ProductImageBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<ImageZoomViewModel>

    override fun onAttach(context: Context) {
        // Must come before initViewModel, because the factory lambda reads the injected provider.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.cf_image_zoom_screen, FoodCodes.VIEW_MODEL) { 
            viewModelProvider.get().apply {
                // The navArgs delegate reads this fragment's arguments, so it only works after
                // they are set on the fragment.
                val args: ImageZoomFragmentArgs by navArgs()
                imageUrl = args.imageUrl
            }
        }

        super.onAttach(context)
    }
}
