/*
 * An abstract binding that exposes three views of a tabbed screen as final fields set once by the
 * constructor: a CoordinatorLayout root, a ToolbarTabView and a ViewPager. It holds no view model
 * and binds no data itself.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;

public abstract class OffersTabsBinding extends ViewDataBinding {
    public final CoordinatorLayout rootView;
    public final ToolbarTabView toolbarTabView;
    public final ViewPager viewPager;

    protected OffersTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout rootView
            , ToolbarTabView toolbarTabView
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.toolbarTabView = toolbarTabView;
        this.viewPager = viewPager;
    }

}
