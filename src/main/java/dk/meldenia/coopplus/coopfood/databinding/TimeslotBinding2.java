/*
 * Abstract data-binding class for a timeslot screen. It stores the views a subclass hands to its
 * constructor: a load view, a container, title and subtitle texts, a list, an empty-state text, a
 * toolbar and an included timeslot selector binding. It also declares a bindable TimeSlotViewModel
 * field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class TimeslotBinding2 extends ViewDataBinding {
  @NonNull
  public final BubbleLoadView loadView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView timeslotList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TimeslotSelectorBinding timeslotHeader;

  /**
   * Protected, so a subclass can read it while binding.
   */
  @Bindable
  protected TimeSlotViewModel mTimeSlot;

  protected TimeslotBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView loadView, LinearLayout container, TextView titleView, TextView subtitleView,
      RecyclerView timeslotList, TextView emptyView, TimeslotSelectorBinding timeslotHeader,
      ToolbarView toolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeslotList = timeslotList;
    this.emptyView = emptyView;
    this.timeslotHeader = timeslotHeader;
    // Registers the included selector binding as contained, so ViewDataBinding routes its rebind
    // requests through this binding.
    this.setContainedBinding(timeslotHeader);
    this.toolbar = toolbar;
  }
}
