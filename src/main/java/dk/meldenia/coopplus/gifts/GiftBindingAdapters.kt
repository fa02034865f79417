/*
 * Binding adapters for the gift layouts. One group rebuilds a LinearLayout as an image for each
 * voucher chain logo followed by a text view for each store name, and two other names delegate to
 * it with the same arguments. There is also a plain text setter. Another adapter loads a Lottie
 * composition into a view, wires optional start and repeat callbacks to it, and starts it.
 */
package dk.meldenia.coopplus.gifts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStore

/**
 * Binding adapters of the gift layouts: the chains and stores a voucher holds, as the chain logos
 * followed by the store names.
 */
object GiftBindingAdapters {

    /**
     * Clears the layout first, so rebinding replaces the rows instead of appending duplicates.
     */
    @JvmStatic
    fun setChainsAndStores(layout: LinearLayout, chains: List<VoucherChain>?, stores: List<VoucherStore>?) {
        layout.removeAllViews()
        // A null list counts as empty, and chains whose chain is null are skipped. All logos are
        // added before any store name.
        chains.orEmpty().mapNotNull { it.chain }.forEach { chain ->
            layout.addView(ImageView(layout.context).apply {
                setImageResource(chain.logoResId)
                contentDescription = chain.printableName
            })
        }
        stores.orEmpty().forEach { store ->
            layout.addView(TextView(layout.context).apply { text = store.storeName })
        }
    }

    /**
     * Same behaviour as setChainsAndStores under another adapter name.
     */
    @JvmStatic
    fun setVoucherChains(layout: LinearLayout, chains: List<VoucherChain>?, stores: List<VoucherStore>?) =
        setChainsAndStores(layout, chains, stores)

    /**
     * Third name for the same rebuild, taking the same arguments.
     */
    @JvmStatic
    fun bindChains(layout: LinearLayout, chains: List<VoucherChain>?, stores: List<VoucherStore>?) =
        setChainsAndStores(layout, chains, stores)

    /**
     * A null text clears the view.
     */
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text
    }

    /**
     * Plays the composition repeatCount more times (-1 loops); onStart runs when it starts and
     * onRepeat at the end of each loop.
     */
    @JvmStatic
    fun setUnwrapAnimation(
        view: LottieAnimationView,
        composition: LottieComposition?,
        repeatCount: Int,
        onStart: (() -> Unit)?,
        onRepeat: (() -> Unit)?
    ) {
        // Old listeners go before the null check, so a null composition still detaches the
        // previous callbacks.
        view.removeAllAnimatorListeners()
        composition ?: return
        view.setComposition(composition)
        view.repeatCount = repeatCount
        // Only start and repeat are overridden; end and cancel do nothing here.
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
                onRepeat?.invoke()
            }
        })
        view.playAnimation()
    }
}
