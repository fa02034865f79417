/*
 * Base class that keeps the loading view and the basket view model for AnimationBinding and passes
 * the observed-field count to ViewDataBinding. Of the views it receives, only loadingView is
 * stored as a field.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class AnimationBindingBase extends ViewDataBinding {

    @NonNull
    public final BubbleLoadView loadingView;

    /**
     * Written by AnimationBinding.setViewModel; read in executeBindings and by the click callback.
     */
    protected dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel mViewModel;

    protected AnimationBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final LottieAnimationView animationView
            , final BubbleLoadView loadingView
            , final ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }
}
