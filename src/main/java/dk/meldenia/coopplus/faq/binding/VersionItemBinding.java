/*
 * Declares the version TextView and the VersionPresenter slot for a version list item, plus static
 * inflaters for the faq_item_version layout. The three-argument inflate passes DataBindingUtil's
 * default component. The deprecated four-argument overload takes a component explicitly and hands
 * it to inflateInternal.
 */
package dk.meldenia.coopplus.faq.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.R;
import dk.meldenia.coopplus.faq.list.VersionPresenter;

public abstract class VersionItemBinding extends ViewDataBinding {
  protected VersionPresenter presenter;
  public final TextView version;

  protected VersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.version = version;
  }

  public static VersionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.faq_item_version, root, attachToRoot, component);
  }
}
