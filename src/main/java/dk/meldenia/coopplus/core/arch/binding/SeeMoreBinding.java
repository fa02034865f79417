/*
 * Base of the data-binding class for the list_item_see_more layout; it exposes no views and holds
 * a CollapsibleItem as state for the implementation to bind. The four-argument inflate is
 * deprecated, and the three-argument one passes DataBindingUtil's default component.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.R;
import dk.meldenia.coopplus.core.arch.list.CollapsibleItem;

public abstract class SeeMoreBinding extends ViewDataBinding {
    protected CollapsibleItem state;

    protected SeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No view is passed in, so callers reach the views only through getRoot().
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SeeMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeeMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (SeeMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_see_more, root, attachToRoot, bindingComponent);
    }
}
