/*
 * Declares the public views of the switch-with-text layout, a Switch and two text views, plus the
 * nullable checked value that the subclass applies to them. setChecked is abstract, and the
 * subclass implements it by marking the binding dirty. getChecked returns the last value set, or
 * null before any.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.R;

public abstract class ViewSwitchTextBinding extends ViewDataBinding {
  public final Switch toggle;

  public final TextView titleText;

  public final TextView subtitleText;

  protected Boolean checked;

  protected ViewSwitchTextBinding(Object bindingComponent, View root, int localFieldCount,
      Switch toggle, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setChecked(Boolean value);

  public Boolean getChecked() {
    return this.checked;

  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component, like the other inflate helpers.
   */
  public static ViewSwitchTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return inflateWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwitchTextBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    return (ViewSwitchTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_switch_text, root, attachToParent, component);
  }
}
