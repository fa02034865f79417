/*
 * Abstract binding for the dashboard screen layout. It exposes the hint overlay and the tab bar
 * views and holds the BaseDashboardFragment bound as viewModel. The navGraphContainer argument is
 * accepted but not kept in a field here.
 */
package dk.meldenia.coopplus.dashboard.base.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import dk.meldenia.coopplus.core.ui.hintview.HintViewOverlay;
import dk.meldenia.coopplus.dashboard.base.BaseDashboardFragment;
import dk.meldenia.coopplus.dashboard.base.tabbar.TabbarView;

public abstract class DashboardScreenBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel and null until then.
     */
    protected BaseDashboardFragment viewModel;

    public final HintViewOverlay hintView;

    public final TabbarView tabbarView;

    protected DashboardScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HintViewOverlay hintView, FragmentContainerView navGraphContainer,
            TabbarView tabbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.tabbarView = tabbarView;
    }
}
