/*
 * Keeps the success screen views in step with an observed SuccessViewModel and forwards its close
 * and done taps back to that model. setState registers the model as local field 0, so each
 * property change arrives through onFieldChange, which sets one bit per property. setState,
 * BR._all and invalidateAll set broader bits. executeBindings takes and clears the bits under the
 * lock, calls only the getters whose masks match and writes only the views tied to those masks.
 * onPositionClick maps position 1 to onCloseClicked and position 2 to onDoneClicked.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.success.SuccessViewModel;

/**
 * Binds the success screen to SuccessViewModel. Bit 0x1 means the whole state changed, 0x2 to 0x80
 * each mark one property, and 0x100 is set by invalidateAll for listener wiring.
 */
public class SuccessFragmentBindingImpl extends SuccessFragmentBinding implements PositionClickListener.PositionClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * These views have no bound values. They are found by id, placed at indices 15 to 17 of the
   * mapped array and passed to the base constructor.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.noGateContainer, 15);
    viewsWithIds.put(R.id.productCountContainer, 16);
    viewsWithIds.put(R.id.priceContainer, 17);
  }
  // views
  private final ConstraintLayout mboundView0;

  private final TextView mboundView10;

  private final MoneyTextView mboundView11;

  private final ImageView mboundView13;

  private final ImageView mboundView7;

  private final LottieAnimationView mboundView3;

  private final LinearLayout mboundView4;

  private final TextView mboundView5;

  private final TextView mboundView6;

  /**
   * Tagged 1 and attached as the toolbar's close action, so a tap calls onCloseClicked.
   */
  private final View.OnClickListener mboundView1;

  /**
   * Tagged 2 and attached to doneButton, so a tap calls onDoneClicked.
   */
  private final View.OnClickListener mboundView2;

  /**
   * Starts with all bits set; invalidateAll at the end of the constructor replaces it with 0x100.
   */
  private long pendingFlags = -1L;

  public SuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The mapped array holds 18 views. Indices 15 to 17 come from viewsWithIds, and the rest feed
    // the base constructor and the fields set below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
  }

  private SuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single local field; id 0 is the one used by setState and onFieldChange.
    super(bindingComponent, root, 1
        ,(android.widget.LinearLayout) bindings[12]
        ,(android.widget.TextView) bindings[2]
        ,(android.widget.FrameLayout) bindings[15]
        ,(android.widget.LinearLayout) bindings[17]
        ,(android.widget.LinearLayout) bindings[16]
        ,(android.widget.Button) bindings[14]
        ,(dk.meldenia.coopplus.core.ui.TimerView) bindings[9]
        ,(android.widget.TextView) bindings[8]
        ,(dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
    this.containerLayout.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (MoneyTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView3 = (LottieAnimationView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.doneButton.setTag(null);
    this.timerView.setTag(null);
    this.messageView.setTag(null);
    this.toolbarView.setTag(null);
    setRootTag(root);
    // listeners
    this.mboundView1 = new PositionClickListener(this, 1);
    this.mboundView2 = new PositionClickListener(this, 2);
    // Leaves pendingFlags at 0x100, which every mask in executeBindings includes, so the first
    // pass writes every view and attaches the listeners.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the model registered by setState. Changes reported for any other id are
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeStateIs((SuccessViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Each known property id ORs in its own bit and returns true, which asks for a rebind; an
   * unknown id returns false and schedules nothing. A change to BR.title sets 0x8, and the next
   * pass refreshes only titleView.
   */
  private boolean onChangeStateIs(SuccessViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        pendingFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.backgroundColor) {
      synchronized(this) {
        pendingFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.toolbarTitle) {
      synchronized(this) {
        pendingFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
        pendingFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.imageVisible) {
      synchronized(this) {
        pendingFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.message) {
      synchronized(this) {
        pendingFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.timerFinished) {
      synchronized(this) {
        pendingFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.timerProgress) {
      synchronized(this) {
        pendingFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public void setState(SuccessViewModel successState) {
    // Registers the model as local field 0 so its property changes reach onFieldChange, then
    // stores it for executeBindings and the click cases.
    updateRegistration(0, successState);
    this.mSuccessState = successState;
    synchronized(this) {
      // Bit 0x1 is in every value mask, so a new model refreshes all views but does not reattach
      // listeners.
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits in one locked step, so a property change that arrives during
    // the pass is kept for the next one.
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    SuccessViewModel successState = mSuccessState;
    int toolbarTitle = 0;
    String message = null;
    String productCountText = null;
    float totalAmount = 0f;
    boolean containerVisible = false;
    String infoText = null;
    Bitmap image = null;
    int iconRes = 0;
    String infoTitle = null;
    int title = 0;
    boolean imageVisible = false;
    boolean imageHidden = false;
    float timerProgress = 0f;
    boolean timerFinished = false;
    boolean timerRunning = false;
    int backgroundColor = 0;

    // 0x1ff covers all nine bits, so the getter blocks are skipped only when nothing is pending.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // Each mask is 0x101 plus one property bit, so a getter runs for a new model, for BR._all,
      // for invalidateAll, or when its own property changed. For example, a pending 0x4 matches
      // only 0x105, so only the toolbar title is read and written.
      if ((dirtyFlags & 0x105L) != 0) {
          // With a null model the locals keep their zero, false or null defaults, and those
          // defaults are what the views receive.
          if (successState != null) {
            toolbarTitle = successState.getToolbarTitle();
          }
      }

      if ((dirtyFlags & 0x121L) != 0) {
          if (successState != null) {
            message = successState.getMessage();
          }
      }

      // These fields have no property bit of their own, so they refresh only on a new state,
      // BR._all or invalidateAll.
      if ((dirtyFlags & 0x101L) != 0) {
          if (successState != null) {
            productCountText = successState.getProductCountText();
            totalAmount = successState.getTotalAmount();
            containerVisible = successState.isContainerVisible();
            infoText = successState.getInfoText();
            image = successState.getImage();
            iconRes = successState.getIconRes();
            infoTitle = successState.getInfoTitle();
          }
      }

      if ((dirtyFlags & 0x109L) != 0) {
          if (successState != null) {
            title = successState.getTitle();
          }
      }

      if ((dirtyFlags & 0x111L) != 0) {
          if (successState != null) {
            imageVisible = successState.isImageVisible();
          }
        // Computed outside the null check, so a null model leaves imageVisible false and
        // imageHidden true: mboundView3 and mboundView4 show, and mboundView7 hides.
        imageHidden = !(imageVisible);
      }

      if ((dirtyFlags & 0x181L) != 0) {
          if (successState != null) {
            timerProgress = successState.getTimerProgress();
          }
      }

      if ((dirtyFlags & 0x141L) != 0) {
          if (successState != null) {
            timerFinished = successState.isTimerFinished();
          }
        // Likewise, a null model gives timerFinished false, so timerView shows and doneButton
        // hides.
        timerRunning = !(timerFinished);
      }

      if ((dirtyFlags & 0x103L) != 0) {
          if (successState != null) {
            backgroundColor = successState.getBackgroundColor();
          }
      }
    }

    // Each write block uses the same mask as the matching read, so a view is written only when its
    // value was just read.
    if ((dirtyFlags & 0x101L) != 0) {
        ViewUtils.setVisible(this.containerLayout, containerVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, productCountText);
        this.mboundView11.setAmount(totalAmount);
        ViewUtils.setImageResourceIfSet(this.mboundView13, iconRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoText);
        this.mboundView7.setImageBitmap(image);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        // title is an int, so this calls TextView.setText(int), which looks it up as a string
        // resource id.
        this.titleView.setText(title);
    }
    if ((dirtyFlags & 0x103L) != 0) {
        ViewUtils.setBackgroundColorFromResource(this.mboundView0, backgroundColor);
    }
    if ((dirtyFlags & 0x111L) != 0) {
        // mboundView3 and mboundView4 follow imageHidden while mboundView7 follows imageVisible,
        // so the two groups swap as imageVisible flips.
        ViewUtils.setVisible(this.mboundView3, imageHidden);
        ViewUtils.setVisible(this.mboundView4, imageHidden);
        ViewUtils.setVisible(this.mboundView7, imageVisible);
    }
    // Listeners attach only on the invalidateAll bit, not on state changes.
    if ((dirtyFlags & 0x100L) != 0) {
        this.doneButton.setOnClickListener(mboundView2);
        this.toolbarView.setOnClose(mboundView1);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        // doneButton and timerView swap on timerFinished: the button shows once the timer has
        // finished, and the timer shows until then.
        ViewUtils.setVisible(this.doneButton, timerFinished);
        ViewUtils.setVisible(this.timerView, timerRunning);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        this.timerView.setProgress(timerProgress);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
    }
    if ((dirtyFlags & 0x105L) != 0) {
        this.toolbarView.setToolbarTitle(toolbarTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit is still waiting for executeBindings.
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the bits rather than ORing them. Because 0x100 is in every mask, one pass still
      // refreshes every view and attaches the listeners.
      pendingFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted. Other ids return false and change nothing, and a value of
    // another type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setState((SuccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // Each case copies mSuccessState into a local and skips the call when it is null. Positions
    // other than 1 and 2 do nothing.
    switch(position) {
      case 1: {
        SuccessViewModel successState = mSuccessState;
        boolean successStateNonNull = (successState) != (null);
        if (successStateNonNull) {
          successState.onCloseClicked();
        }
        break;
      }
      case 2: {
        SuccessViewModel successState = mSuccessState;
        boolean successStateNonNull = (successState) != (null);
        if (successStateNonNull) {
          successState.onDoneClicked();
        }
        break;
      }
    }
  }
}
