/*
 * Abstract binding base that keeps the frame and the RecyclerView of an offers list for callers to
 * use directly.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OffersListBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final RecyclerView list;

  protected OffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RecyclerView list, ConstraintLayout root, TextView title) {
    // The root and title views are accepted here but not stored, so callers can reach only frame
    // and list.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.list = list;
  }
}
