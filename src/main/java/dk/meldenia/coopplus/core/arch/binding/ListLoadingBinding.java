/*
 * Base of the data-binding class for the list_item_loading layout, exposing its BubbleLoadView.
 * Both inflate overloads go through ViewDataBinding.inflateInternal; the shorter one supplies
 * DataBindingUtil's default component.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.R;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class ListLoadingBinding extends ViewDataBinding {
    public final BubbleLoadView loadingView;

    protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BubbleLoadView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public static ListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // The component is whatever was set as the default binding component, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (ListLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_loading, root, attachToRoot, bindingComponent);
    }
}
