/*
 * Base binding for the gifts overview screen. It exposes the coordinator layout, the tabbed
 * toolbar and the view pager as fields set once by the constructor, and holds the overview view
 * model that a subclass binds.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewViewModel;

public abstract class OverviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ToolbarTabView toolbarTabView;
    @Nullable
    public final ViewPager viewPager;
    // variables
    protected GiftsOverviewViewModel overviewViewModel;

    protected OverviewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull CoordinatorLayout coordinatorLayout
            , @NonNull ToolbarTabView toolbarTabView
            , @Nullable ViewPager viewPager) {
        // The views are assigned after the base constructor, so the root is registered before any
        // field is stored.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarTabView = toolbarTabView;
        this.viewPager = viewPager;
    }
}
