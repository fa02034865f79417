/*
 * Abstract data binding base for a layout that shows a title and a subtitle text view, with
 * subclasses supplying the setters for the two strings.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  /**
   * Neither string is assigned here; both stay null until a subclass's setter stores them.
   */
  protected String mTitle;

  protected String mSubtitle;

  public final TextView titleView;

  public final TextView subtitleView;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.subtitleView = subtitle;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
