/*
 * Holds the views of a time-slot selector, bound from a TimeSlotViewModel. These are a search
 * field with a hint, clear and close buttons, a store options selector, a selector container and
 * two dividers. The protected constructor stores the views it is handed, and setTimeslot is left
 * abstract for subclasses.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel;
import dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView;

public abstract class TimeslotSelectorBinding extends ViewDataBinding {
  public final ImageButton clearButton;

  public final ImageButton closeButton;

  public final View bottomDivider;

  public final TextView hintView;

  public final StoreOptionsSelectorView optionsSelector;

  public final EditText searchField;

  public final LinearLayout selectorContainer;

  public final View topDivider;

  protected TimeSlotViewModel timeslot;

  /**
   * Parameters are matched by position, not by name, so callers pass the views in exactly this
   * order.
   */
  protected TimeslotSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton, StoreOptionsSelectorView optionsSelector,
      View topDivider, View bottomDivider, ImageButton closeButton, TextView hintView, EditText searchField,
      LinearLayout selectorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.optionsSelector = optionsSelector;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.hintView = hintView;
    this.searchField = searchField;
    this.selectorContainer = selectorContainer;
  }

  /**
   * Abstract, so each subclass decides how the view model is stored and applied to the views.
   */
  public abstract void setTimeslot(TimeSlotViewModel timeslot);

}
