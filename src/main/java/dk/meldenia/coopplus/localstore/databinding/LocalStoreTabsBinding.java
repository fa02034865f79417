/*
 * Abstract data-binding holder for a screen with a tab toolbar above a view pager. A subclass
 * finds both views in the inflated layout and passes them to the constructor, which keeps them in
 * public final fields.
 */
package dk.meldenia.coopplus.localstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;

/**
 * This class holds all the views and data properties of the screen.
 */
@SuppressWarnings("unused")
public abstract class LocalStoreTabsBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarTabView toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The first three arguments go unchanged to ViewDataBinding, where the local field count sets
     * how many observable slots the base class tracks.
     */
    protected LocalStoreTabsBinding (Object _bindingComponent, View _root, int _localFieldCount, ToolbarTabView toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
