/*
 * Abstract binding base for a toggle cell that holds a MobilePayViewModel item as state, which a
 * concrete subclass fills and binds into its own views.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToggleCellBinding extends ViewDataBinding {

    // variables
    protected dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel mItem;

    protected BaseToggleCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    /**
     * ToggleCellBinding's implementation stores the item in mItem, marks it dirty and schedules a
     * rebind; null is accepted.
     */
    public abstract void setItem(@Nullable dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel Item);

}
