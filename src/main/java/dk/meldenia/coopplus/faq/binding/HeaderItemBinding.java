/*
 * Declares the title TextView and the HeaderPresenter slot for a section header item, plus static
 * inflaters for the faq_item_header layout. The three-argument inflate uses DataBindingUtil's
 * default component. The deprecated four-argument overload passes a caller-given component to
 * inflateInternal.
 */
package dk.meldenia.coopplus.faq.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.R;
import dk.meldenia.coopplus.faq.list.HeaderPresenter;

public abstract class HeaderItemBinding extends ViewDataBinding {
  protected HeaderPresenter presenter;
  public final TextView title;

  protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.faq_item_header, root, attachToRoot, component);
  }
}
