/*
 * Abstract base for bindings driven by an OfferDisplay; it holds the model in mViewModel for
 * subclasses and requires them to implement setViewModel.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.model.OfferDisplay;

public abstract class OfferBindingBase extends ViewDataBinding {

    protected OfferDisplay mViewModel;

    protected OfferBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable OfferDisplay mViewModel);
}
