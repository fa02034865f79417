/*
 * Declares the typed binding for the more-info list item layout. It exposes the title view and
 * holds the bound ReadMoreItem for a subclass. The static inflate methods load that layout through
 * ViewDataBinding.inflateInternal; the three-argument form uses DataBindingUtil's default
 * component.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.ReadMoreItem;

public abstract class MoreInfoItemBinding extends ViewDataBinding {
  public final TextView title;

  /**
   * Null until a subclass setter assigns it.
   */
  protected ReadMoreItem mItem;

  /**
   * The title argument is the only one kept as a field.
   */
  protected MoreInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView moreInfoDescription, TextView moreInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static MoreInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prime_more_info_item, root, attachToRoot, component);
  }
}
