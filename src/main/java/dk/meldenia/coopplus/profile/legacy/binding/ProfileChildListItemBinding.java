/*
 * Base binding for the profile_child_list_item layout, exposing its two text views and the
 * ChildListItem view model to subclasses; the inflate methods build one from the layout resource.
 */
package dk.meldenia.coopplus.profile.legacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.profile.legacy.R;
import dk.meldenia.coopplus.profile.legacy.children.ChildListItem;

public abstract class ProfileChildListItemBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Nothing in this class assigns it; it is protected so a subclass can set it and read it while
   * binding.
   */
  protected ChildListItem viewModel;

  protected ProfileChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static ProfileChildListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileChildListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast relies on the layout resolving to a subclass of this type; with attachToRoot true,
    // the inflated view is added to root.
    return (ProfileChildListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_child_list_item, root, attachToRoot, bindingComponent);
  }
}
