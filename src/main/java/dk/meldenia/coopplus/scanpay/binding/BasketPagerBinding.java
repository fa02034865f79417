/*
 * Abstract binding base for a layout with one ViewPager2, exposing it as pager and holding a
 * BasketOverviewViewModel for subclasses to bind.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel;

public abstract class BasketPagerBinding extends ViewDataBinding {
    public final ViewPager2 pager;

    protected BasketPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    protected BasketOverviewViewModel viewModel;
}
