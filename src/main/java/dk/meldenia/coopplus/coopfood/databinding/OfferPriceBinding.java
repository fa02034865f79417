/*
 * Abstract base that stores a single action button and declares a setter for an
 * OrderTrackingStatusViewModel, which subclasses implement.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel;

public abstract class OfferPriceBinding extends ViewDataBinding {
    public final Button actionButton;
    protected FoodMainViewModel.OrderTrackingStatusViewModel mViewModel;

    protected OfferPriceBinding(Object bindingComponent, View root,
            int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(FoodMainViewModel.OrderTrackingStatusViewModel ViewModel);
}
