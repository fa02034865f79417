/*
 * Declares the binding for a benefit space item layout. It holds the layout's container view and
 * offers inflate methods that create the binding through the data-binding library.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;

public abstract class PrimeBenefitSpaceItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    protected PrimeBenefitSpaceItemBinding(Object component, View root, int localFieldCount, ConstraintLayout container) {
        super(component, root, localFieldCount);
        this.container = container;
    }

    /**
     * Inflates R.layout.prime_benefit_space_item with an explicit binding component; the cast
     * relies on that layout producing this binding type.
     */
    @Deprecated
    public static PrimeBenefitSpaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (PrimeBenefitSpaceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefit_space_item, parent, attachToParent, component);
    }

    /**
     * Delegates with the default binding component held by DataBindingUtil.
     */
    public static PrimeBenefitSpaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
