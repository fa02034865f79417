/*
 * Holds static binding helpers that data-binding layouts call to load images, fill containers with
 * inflated rows and animate views. Image helpers fall back to a placeholder resource on a null or
 * empty URL. Otherwise they size the request to the view's pixel dimensions before loading it.
 * List helpers clear their container and inflate one child binding per item. The rest toggle
 * focus, the keyboard, strikethrough and quantity or amount animations.
 */
package dk.meldenia.coopplus.coopfood

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.blobs.ScaleInAnimation
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel
import dk.meldenia.coopplus.coopfood.data.search.Hazard
import dk.meldenia.coopplus.coopfood.data.search.RatingType
import dk.meldenia.coopplus.coopfood.databinding.BasketRecipeItemBinding
import dk.meldenia.coopplus.coopfood.databinding.WineProductReviewBinding
import dk.meldenia.coopplus.coopfood.databinding.WineProductNumericalReviewBinding
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import dk.meldenia.coopplus.coopfood.utils.ImageProcessingMode
import dk.meldenia.coopplus.core.ui.MoneyTextView
import dk.meldenia.coopplus.core.ui.utils.loadWithTag
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.hideSoftKeyboard
import dk.meldenia.coopplus.core.utils.extensions.pixelHeight
import dk.meldenia.coopplus.core.utils.extensions.pixelWidth
import dk.meldenia.coopplus.core.utils.extensions.showSoftKeyboard

@Suppress("unused")
object ViewBindings {

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholderResId: Int?) {
        // Both null and "" take the placeholder path; with no placeholder the view keeps whatever
        // image it had.
        if (url.isNullOrEmpty()) {
            if (placeholderResId != null) {
                imageView.setImageResource(placeholderResId)
            }
            return
        }
        // The requested image is cropped to the view's pixel width and height, so the view should
        // already have a size when this runs.
        val imageUrl = CoopFoodUtils.buildImageUrl(
            url,
            imageView.pixelWidth(),
            imageView.pixelHeight(),
            processingMode = ImageProcessingMode.CROP
        )
        loadWithTag(imageView, imageUrl, placeholderRes = placeholderResId)
    }

    @JvmStatic
    fun bindBlob(view: BlobView, blob: Blob?) {
        // A null blob hides the view; otherwise the blob is scaled by screen density and played
        // with a scale-in animation.
        if (blob == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.scaleRatio = view.context.resources.displayMetrics.density
            view.setBlob(blob)
            view.playBlobAnimation(ScaleInAnimation(blob))
        }
    }

    @JvmStatic
    fun bindHazards(gridlayout: GridLayout, hazard: Hazard?) {
        // The grid is cleared first so repeated bindings do not stack icons; a null hazard leaves
        // it empty.
        gridlayout.removeAllViews()
        hazard ?: return
        for (label in hazard.labels) {
            val imageView = ImageView(gridlayout.context)
            imageView.setImageResource(label.resId)
            gridlayout.addView(imageView)
        }
    }

    @JvmStatic
    fun loadImageWithPlaceholder(
        imageView: ImageView,
        url: String?,
        placeholder: String?,
        placeholderResId: Int?,
        scale: Boolean?
    ) {
        if (url.isNullOrEmpty()) {
            if (placeholderResId != null) {
                imageView.setImageResource(placeholderResId)
            }
            return
        }

        loadWithTag(
            imageView,
            CoopFoodUtils.buildImageUrl(
                url,
                imageView.pixelWidth(),
                imageView.pixelHeight(),
                scale ?: false
            ),
            placeholder,
            placeholderResId
        )
    }

    @JvmStatic
    fun bindBasketRecipes(
        linearLayout: LinearLayout,
        recipes: List<RecipesContainerViewModel.RecipeViewModel>?
    ) {
        // The tag holds the hash of the last bound list, so an unchanged list is not rebuilt
        if (linearLayout.tag == (recipes?.hashCode() ?: 0).toString()) return
        // A null list stores "0". Lists with equal contents share a hash code, so a new but equal
        // list also skips the rebuild.
        linearLayout.tag = (recipes?.hashCode() ?: 0).toString()
        linearLayout.removeAllViews()
        recipes ?: return
        for (recipe in recipes) {
            // Inflated with the container as parent but not attached, so addView below is the only
            // attach.
            val binding = BasketRecipeItemBinding.inflate(
                AndroidUtils.getLayoutInflater(linearLayout.context),
                linearLayout,
                false
            )
            binding.setRecipeItem(recipe)
            linearLayout.addView(binding.root)
        }
    }

    @JvmStatic
    fun bindWineProducts(
        linearLayout: LinearLayout,
        recipes: List<WineRating>?
    ) {
        // Unlike the recipe list there is no tag check, so every binding rebuilds all rows.
        linearLayout.removeAllViews()
        recipes ?: return
        for (ratingDetails in recipes) {
            // Numerical ratings get the numerical review layout; every other rating type uses the
            // general review layout.
            val view = if (ratingDetails.ratingType == RatingType.Numerical) {
                val bindingNumerical = WineProductNumericalReviewBinding.inflate(
                    AndroidUtils.getLayoutInflater(linearLayout.context)
                )
                bindingNumerical.setDetails(ratingDetails)
                bindingNumerical.root

            } else {
                val binding =
                    WineProductReviewBinding.inflate(
                        AndroidUtils.getLayoutInflater(linearLayout.context)
                    )
                binding.setViewModel(ratingDetails)
                binding.root
            }
            linearLayout.addView(view)
        }
    }

    @JvmStatic
    fun bindSearchText(view: EditText, relay: com.jakewharton.rxrelay2.Relay<String>) {
        // Each call adds another watcher, so binding twice sends every edit to the relay twice.
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                relay.accept(editable.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    @JvmStatic
    fun bindFocus(view: EditText, focused: Boolean) {
        // false does nothing, so focus is never cleared here.
        if (focused) view.requestFocus()
    }

    @JvmStatic
    fun animateQuantityExpand(view: ConstraintLayout, expanded: Boolean) {
        val constraintSet = ConstraintSet()
        // Target constraints come from one of two layout files; the view must contain the
        // add_button, quantity and remove ids.
        constraintSet.clone(
            view.context,
            if (expanded) R.layout.cf_product_details_quantity_expanded else R.layout.cf_product_details_quantity
        )
        val transition = TransitionSet()
        transition.addTransition(
            ChangeBounds().run {
                addTarget(R.id.add_button)
                addTarget(R.id.quantity)
                // Expanding moves the buttons at once and fades remove in after 300 ms; collapsing
                // fades first and moves after 300 ms.
                startDelay = if (expanded) 0L else 300L
                this
            }
        )
        transition.addTransition(
            Fade().apply {
                addTarget(R.id.remove)
                startDelay = if (expanded) 300L else 0L
            }
        )
        // beginDelayedTransition must come before applyTo so the constraint change is animated
        // rather than applied instantly.
        TransitionManager.beginDelayedTransition(view, transition)
        constraintSet.applyTo(view)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) {
            view.showSoftKeyboard()
        } else {
            view.hideSoftKeyboard()
        }
    }

    @JvmStatic
    fun setStrikethrough(view: TextView, strikethrough: Boolean) {
        if (strikethrough) {
            view.paintFlags = (view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            // Clearing uses AND with the inverted flag, so other paint flags are kept.
            view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }


    @JvmStatic
    fun setAmountAnimated(view: MoneyTextView, amount: Number?) {
        val previous = view.amount
        // The first value after null sets the amount without animating; a later change, e.g. 10 to
        // 12, triggers the pulse. Comparison uses equals, so 10 and 10.0 count as different.
        val changed = previous != null && previous != amount
        view.amount = amount

        if (changed) {
            AnimatorSet().apply {
                // The parent, not the text view, pulses in scale from 1 to 1.3 and back over 400
                // ms.
                playTogether(
                    ObjectAnimator.ofFloat(view.parent, "scaleX", 1f, 1.3f, 1f),
                    ObjectAnimator.ofFloat(view.parent, "scaleY", 1f, 1.3f, 1f)
                )
                duration = 400L
                start()
            }
        }
    }
}
