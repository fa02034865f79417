/*
 * Concrete binding for the subscription amount selector: it observes a
 * SubscriptionSelectorViewModel and drives the amount text, step slider, bubble list, benefits
 * list, continue button, loading view and toolbar from its properties. setSelector registers the
 * view model as observed local field 0, so its property notifications reach onChangeSelector,
 * which sets a dirty bit for each one. executeBindings snapshots and clears the mask under the
 * lock, reads only the properties whose bits are set, then pushes them to the views. Slider moves
 * flow back through sliderValueListener, and continue taps reach onNextClicked through
 * onPositionClick.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitAdapter;
import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;
import dk.meldenia.coopplus.prime.view.AmountSliderView;
import dk.meldenia.coopplus.prime.view.AmountSliderViewKt;
import dk.meldenia.coopplus.prime.view.BubblesContainerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OnboardingSelectorBinding2 extends AbstractSelectorBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts K = null;

  /**
   * Maps the header, amount label and confirm container ids to slots 8 to 10 of the eleven-slot
   * bindings array.
   */
  @Nullable
  private static final SparseIntArray L = new SparseIntArray();

  /**
   * Dirty mask bits: 0x1 view model replaced, 0x2 amountText, 0x4 selectorItems, 0x8 stepCount,
   * 0x10 selectedIndex, 0x20 benefits, 0x40 canProceed, 0x80 actionLabel, 0x100 status, 0x200 full
   * rebind.
   */
  private long J;

  // views
  @NonNull
  private final ConstraintLayout F;

  @NonNull
  private final BubbleLoadView G;

  @NonNull
  private final android.view.View.OnClickListener H;

  static {
    L.put(R.id.headerContainer, 8);
    L.put(R.id.amountLabel, 9);
    L.put(R.id.confirm_button_container, 10);
  }

  public OnboardingSelectorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, K, L));
  }

  private OnboardingSelectorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1 /* number of bindings */,
        (TextView) bindings[2], (TextView) bindings[9], (AmountSliderView) bindings[4],
        (BubblesContainerView) bindings[3], (Button) bindings[6], (FrameLayout) bindings[10],
        (ConstraintLayout) bindings[8], (RecyclerView) bindings[5], (ToolbarView) bindings[1]
    );
    this.J = -1;

    this.titleView.setTag(null);
    this.amountSlider.setTag(null);
    this.bubblesContainer.setTag(null);
    this.continueButton.setTag(null);

    this.F = (ConstraintLayout) bindings[0];
    this.F.setTag(null);

    this.G = (BubbleLoadView) bindings[7];
    this.G.setTag(null);

    this.selectorList.setTag(null);
    this.toolbar.setTag(null);

    setRootTag(root);
    // listeners
    this.H = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 512 is 0x200, the full-rebind bit; it replaces the constructor's -1 so the first pass sets
      // the listeners, the adapter and every property.
      J = 512;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (J != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModelId == variableId) {
      setSelector((SubscriptionSelectorViewModel) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeSelector((SubscriptionSelectorViewModel) object, fieldId);
      }
    }

    return false;
  }

  @Override
  protected void executeBindings() {
    long dirty = 0;
    String actionLabel = null;
    boolean inProgress = false;
    Function0<Unit> saveAction = null;
    List benefits = null;
    String amountText = null;
    int selectedIndex = 0;
    List items = null;
    int stepCount = 0;
    boolean canProceed = false;
    Function0<Unit> changeSubscriptionAction = null;

    synchronized (this) {
      dirty = this.J;
      this.J = 0;
    }

    SubscriptionSelectorViewModel selectorHandler = this.selectorHandler;
    // Every check below includes 0x1 and 0x200, so a replaced view model or a full rebind rereads
    // everything.
    if ((0x3ffL & dirty) != 0) {
      if ((dirty & 0x281L) != 0) {
        if (selectorHandler != null) {
          actionLabel = selectorHandler.getActionLabel();
        }
      }
      if ((dirty & 0x201L) != 0) {
        if (selectorHandler != null) {
          saveAction = selectorHandler.getSaveAction();
          changeSubscriptionAction = selectorHandler.getChangeSubscriptionAction();
        }
      }
      if ((dirty & 0x221L) != 0) {
        if (selectorHandler != null) {
          benefits = selectorHandler.getBenefits();
        }
      }
      // Example: an amountText notification leaves dirty at 0x2; among the reads only 0x203
      // matches, so only amountText is reread and only titleView is updated.
      if ((dirty & 0x203L) != 0) {
        if (selectorHandler != null) {
          amountText = selectorHandler.getAmountText();
        }
      }
      if ((dirty & 0x211L) != 0) {
        if (selectorHandler != null) {
          selectedIndex = selectorHandler.getSelectedIndex();
        }
      }
      if ((dirty & 0x205L) != 0) {
        if (selectorHandler != null) {
          items = selectorHandler.getItems();
        }
      }
      if ((dirty & 0x209L) != 0) {
        if (selectorHandler != null) {
          stepCount = selectorHandler.getStepCount();
        }
      }
      if ((dirty & 0x241L) != 0) {
        if (selectorHandler != null) {
          canProceed = selectorHandler.canProceed();
        }
      }
      // Bit 0x100, set by the status property, drives isInProgress.
      if ((dirty & 0x301L) != 0) {
        if (selectorHandler != null) {
          inProgress = selectorHandler.isInProgress();
        }
      }
    }
    if ((dirty & 0x203L) != 0) {
      this.titleView.setText(amountText);
    }
    // The maximum is applied before the value, so when both change in one pass the new index is
    // set against the new step count.
    if ((dirty & 0x209L) != 0) {
      this.amountSlider.setMaximum(stepCount);
    }
    if ((dirty & 0x211L) != 0) {
      this.amountSlider.setValue(selectedIndex);
    }
    // The slider listener, click listener and BenefitAdapter are set only on a full rebind;
    // sliderValueListener is an instance field that is already initialised when this runs.
    if ((dirty & 0x200L) != 0) {
      AmountSliderViewKt.bindValueChange(this.amountSlider, sliderValueListener);
      this.continueButton.setOnClickListener(this.H);
      this.selectorList.setAdapter(BenefitAdapter.create());
    }
    if ((dirty & 0x205L) != 0) {
      // selectorItems feed the bubbles container, while benefits feed selectorList further down.
      RecyclerViewUtils.setItems(this.bubblesContainer, items);
    }
    if ((dirty & 0x241L) != 0) {
      this.continueButton.setEnabled(canProceed);
    }
    if ((dirty & 0x281L) != 0) {
      TextViewBindingAdapter.setText(this.continueButton, actionLabel);
    }
    if ((dirty & 0x301L) != 0) {
      ViewUtils.setVisible(this.G, inProgress);
    }
    if ((dirty & 0x221L) != 0) {
      RecyclerViewUtils.setItems(this.selectorList, benefits);
    }
    // Back runs the change-subscription action and close runs the save action; both are null when
    // no view model is set.
    if ((dirty & 0x201L) != 0) {
      this.toolbar.setOnBackAction(changeSubscriptionAction);
      this.toolbar.setOnCloseAction(saveAction);
    }
  }

  public void setSelector(@Nullable SubscriptionSelectorViewModel selector) {
    // Moves the observer to the new view model before storing it; bit 0x1 then forces every
    // property to be reread.
    updateRegistration(0, selector);
    this.selectorHandler = selector;
    synchronized (this) {
      J |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModelId);
    super.requestRebind();
  }

  /**
   * Property ids not listed here return false and cause no rebind.
   */
  private boolean onChangeSelector(@Nullable SubscriptionSelectorViewModel viewModel, int fieldId) {
    if (fieldId == BR.viewModel) {
      synchronized (this) {
        this.J |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.amountText) {
      synchronized (this) {
        this.J |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.selectorItems) {
      synchronized (this) {
        this.J |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.stepCount) {
      synchronized (this) {
        this.J |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.selectedIndex) {
      synchronized (this) {
        this.J |= 0x10L;
      }
      return true;
    } else if (fieldId == BR.benefits) {
      synchronized (this) {
        this.J |= 0x20L;
      }
      return true;
    } else if (fieldId == BR.canProceed) {
      synchronized (this) {
        this.J |= 0x40L;
      }
      return true;
    } else if (fieldId == BR.actionLabel) {
      synchronized (this) {
        this.J |= 0x80L;
      }
      return true;
    } else if (fieldId == BR.status) {
      synchronized (this) {
        this.J |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // selector != null
    boolean selectorJavaLangObjectNull = false;
    // selector
    SubscriptionSelectorViewModel selector = OnboardingSelectorBinding2.this.selectorHandler;


    // selectorHandler is read once into a local; sourceId is not read because the continue
    // button's listener is the only one.
    selectorJavaLangObjectNull = (selector) != (null);
    if (selectorJavaLangObjectNull) {
      selector.onNextClicked();
    }
  }
  /**
   * Inverse binding listener that runs when the slider value changes and writes it back as a step
   * index. Instance initialisers run after the superclass constructor returns, so this is set
   * before invalidateAll in the constructor body.
   */
  @NonNull
  private InverseBindingListener sliderValueListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The slider value is read first and the handler second, so with no view model the change is
      // dropped.
      int newValue = AmountSliderViewKt.getSliderValue(amountSlider);
      SubscriptionSelectorViewModel selector = selectorHandler;
      if ((selector) != (null)) {
        selector.selectStep(newValue);
      }
    }
  };
}
