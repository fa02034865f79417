/*
 * Base for the tab screen binding: it keeps the tab toolbar and the view pager that the subclass
 * locates by id and passes in. Unlike the other bases, it declares no view model field.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

public abstract class TabBaseBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView toolbar;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    // General
    protected TabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView toolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
