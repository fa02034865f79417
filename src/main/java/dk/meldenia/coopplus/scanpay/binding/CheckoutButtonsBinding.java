/*
 * Abstract binding contract for a row with four Boolean selection flags and three click listeners.
 * A subclass such as OptionRowBinding implements each setter by storing into the matching
 * protected field below and scheduling a rebind.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutButtonsBinding extends ViewDataBinding {

    protected CheckoutButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setThirdSelected(Boolean thirdSelected);
    public abstract void setFourthSelected(Boolean fourthSelected);
    public abstract void setFirstSelected(Boolean firstSelected);
    public abstract void setSecondSelected(Boolean secondSelected);
    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);
    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);
    public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);

    /**
     * These fields may hold null; OptionRowBinding unboxes a null flag as false when binding.
     */
    protected Boolean secondSelected;
    protected Boolean thirdSelected;
    protected Boolean fourthSelected;
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;
    protected Boolean firstSelected;
}
