/*
 * Base of a data-binding class shaped like ContainerBinding: it exposes the included web toolbar
 * binding and holds the BaseWebViewModel passed down to it.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    public final WebToolbarBinding webBinding;
    protected BaseWebViewModel viewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebToolbarBinding webBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webBinding = webBinding;
        setContainedBinding(webBinding);
    }
}
