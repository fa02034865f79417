/*
 * Abstract base for one tutorial page indicator item, holding a Boolean selection flag that
 * subclasses set through setIndicatorSelected. The inflate methods always inflate
 * stamp_card_offer_tutorial_page_indicator_item with no parent and without attaching it, so the
 * caller must add the root view to a container.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;

public abstract class StampCardTutorialIndicatorItemBinding extends ViewDataBinding {
    /**
     * Boxed, so it can be null as well as true or false.
     */
    protected Boolean selected;
    protected StampCardTutorialIndicatorItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static StampCardTutorialIndicatorItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StampCardTutorialIndicatorItemBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view.
        return (StampCardTutorialIndicatorItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.stamp_card_offer_tutorial_page_indicator_item, null, false, bindingComponent);
    }

    public abstract void setIndicatorSelected(Boolean indicatorSelected);
}
