/*
 * Base of a data-binding class whose layout includes the web toolbar layout; it holds that
 * included binding and the BaseWebViewModel that the implementation hands down to it.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;

public abstract class ContainerBinding extends ViewDataBinding {
    public final WebToolbarBinding webBinding;
    /** The included web binding under the include's id, the name most screens read. */
    public final WebToolbarBinding base;
    protected BaseWebViewModel viewModel;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebToolbarBinding webBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webBinding = webBinding;
        this.base = webBinding;
        // Marks the include as contained, so its rebind requests go through this binding.
        setContainedBinding(webBinding);
    }
}
