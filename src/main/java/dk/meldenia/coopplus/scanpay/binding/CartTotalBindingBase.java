/*
 * Base class that exposes totalText and cartContainer to code that holds the binding, and keeps
 * the presenter field used by CartTotalBinding. The constructor passes the observed-field count to
 * ViewDataBinding. Of the title and close-button arguments it receives, neither is stored.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter;

public abstract class CartTotalBindingBase extends ViewDataBinding {

    @NonNull
    public final MoneyTextView totalText;

    @NonNull
    public final FrameLayout cartContainer;

    /**
     * Written by CartTotalBinding.setViewModel and read in its executeBindings.
     */
    protected ScanPayCheckInPresenter mViewModel;

    protected CartTotalBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final MoneyTextView totalText
            , final TextView cartTitleText
            , final ImageView closeButton
            , final FrameLayout cartContainer) {
        super(bindingComponent, root, localFieldCount);
        this.totalText = totalText;
        this.cartContainer = cartContainer;
    }
}
