/*
 * Concrete binding for the all-benefits onboarding screen: it observes a PrimeAllBenefitsViewModel
 * and toggles the loading, error, list and toolbar views from its properties. setBenefits
 * registers the view model as observed local field 0, so its property notifications reach
 * onChangeBenefits, which sets a dirty bit for each property it knows. executeBindings snapshots
 * and clears the mask under the lock, reads only the properties whose bits are set, then applies
 * them to the views. Two click listeners route button taps through onPositionClick to refresh or
 * resetSubscription on the current view model.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.CategoryAdapter;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsViewModel;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OnboardingBenefitsBinding extends AbstractBenefitsBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts K = null;

  /**
   * Maps the error title and body ids to slots 8 and 9 of the ten-slot bindings array; the other
   * slots follow the constructor's casts.
   */
  @Nullable
  private static final SparseIntArray L = new SparseIntArray();

  /**
   * Dirty mask: 0x1 view model replaced, 0x2 isLoading, 0x4 items, 0x8 isPrimeNotFound, 0x10
   * isReady, 0x20 full rebind.
   */
  private long J;

  // views
  @NonNull
  private final ConstraintLayout F;

  @NonNull
  private final BubbleLoadView G;

  @NonNull
  private final android.view.View.OnClickListener H;

  @NonNull
  private final android.view.View.OnClickListener I;

  static {
    L.put(R.id.error_title_benefits, 8);
    L.put(R.id.error_body_benefits, 9);
  }

  public OnboardingBenefitsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, K, L));
  }

  private OnboardingBenefitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1 /* number of bindings */,
        (Button) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[9],
        (LinearLayout) bindings[3], (Button) bindings[4], (TextView) bindings[8],
        (RecyclerView) bindings[2], (ToolbarView) bindings[1]
    );
    this.J = -1;

    this.nextButton.setTag(null);
    this.contentFrame.setTag(null);
    this.footerLayout.setTag(null);
    this.actionButton.setTag(null);

    this.F = (ConstraintLayout) bindings[0];
    this.F.setTag(null);

    this.G = (BubbleLoadView) bindings[7];
    this.G.setTag(null);

    this.benefitsList.setTag(null);
    this.toolbar.setTag(null);

    setRootTag(root);
    // listeners
    this.H = new PositionClickListener(this, 2);
    this.I = new PositionClickListener(this, 1);
    // Overwrites the -1 with the full-rebind bit 0x20, so the first pass sets the listeners, the
    // adapter and every property-driven view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      J = 32;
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
      setBenefits((PrimeAllBenefitsViewModel) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Local field 0 is the view model registered in setBenefits; a true result tells
        // ViewDataBinding that the change needs a rebind.
        return onChangeBenefits((PrimeAllBenefitsViewModel) object, fieldId);
      }
    }

    return false;
  }

  @Override
  protected void executeBindings() {
    long dirty = 0;
    boolean isLoading = false;
    boolean primeNotFound = false;
    List items = null;
    Function0<Unit> navigateBackAction = null;
    Function0<Unit> startSubscriptionAction = null;
    boolean condition = false;
    boolean success = false;

    synchronized (this) {
      dirty = this.J;
      this.J = 0;
    }

    PrimeAllBenefitsViewModel benefitsHandler = this.benefitsHandler;
    boolean isNotLoading = false;
    // 0x3f is the union of all six bits, so this block is skipped only when nothing is pending.
    if ((0x3fL & dirty) != 0) {
      // The standalone flag and the toolbar actions have no property bit of their own, so they are
      // reread only when the view model is replaced (0x1) or on a full rebind (0x20).
      if ((dirty & 0x21L) != 0) {
        if (benefitsHandler != null) {
          condition = benefitsHandler.getIsStandalone();
          navigateBackAction = benefitsHandler.navigateBackAction();
          startSubscriptionAction = benefitsHandler.startSubscriptionAction();
        }
      }
      // Example: an isLoading notification leaves dirty at 0x2; 0x23 & 0x2 is nonzero, so
      // isLoading is reread here, while the items, not-found and ready checks are skipped.
      if ((dirty & 0x23L) != 0) {
        if (benefitsHandler != null) {
          isLoading = benefitsHandler.getIsLoading();
        }
        // With no view model, isLoading stays false, so isNotLoading is true and the list is
        // shown.
        isNotLoading = !isLoading;
      }
      if ((dirty & 0x25L) != 0) {
        if (benefitsHandler != null) {
          items = benefitsHandler.getItems();
        }
      }
      if ((dirty & 0x29L) != 0) {
        if (benefitsHandler != null) {
          // read primeNotFound
          primeNotFound = benefitsHandler.getIsPrimeNotFound();
        }
      }
      if ((dirty & 0x31L) != 0) {
        if (benefitsHandler != null) {
          // read success
          success = benefitsHandler.getIsReady();
        }
      }
    }
    // Listeners and the CategoryAdapter are set only on a full rebind, and this comes before the
    // items are pushed further down in the same pass.
    if ((dirty & 0x20L) != 0) {
      this.nextButton.setOnClickListener(this.H);
      this.actionButton.setOnClickListener(this.I);
      this.benefitsList.setAdapter(CategoryAdapter.newInstance());
    }
    if ((dirty & 0x29L) != 0) {
      ViewUtils.setVisible(this.contentFrame, primeNotFound);
    }
    if ((dirty & 0x23L) != 0) {
      // Footer and list are opposites: the footer shows while loading and the list while not
      // loading.
      ViewUtils.setVisible(this.footerLayout, isLoading);
      ViewUtils.setVisible(this.benefitsList, isNotLoading);
    }
    if ((dirty & 0x31L) != 0) {
      ViewUtils.setVisible(this.G, success);
    }
    if ((dirty & 0x25L) != 0) {
      RecyclerViewUtils.setItems(this.benefitsList, items);
    }
    if ((dirty & 0x21L) != 0) {
      ViewUtils.setVisible(this.toolbar, condition);
      this.toolbar.setOnBackAction(navigateBackAction);
      this.toolbar.setOnCloseAction(startSubscriptionAction);
    }
  }

  /**
   * Moves the observer to the new view model, or drops it for null, before storing it; bit 0x1
   * then makes every view-model-dependent value reread.
   */
  public void setBenefits(@Nullable PrimeAllBenefitsViewModel benefits) {
    updateRegistration(0, benefits);
    this.benefitsHandler = benefits;
    synchronized (this) {
      J |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModelId);
    super.requestRebind();
  }

  /**
   * Property ids not listed here return false and cause no rebind.
   */
  private boolean onChangeBenefits(@Nullable PrimeAllBenefitsViewModel viewModel, int fieldId) {
    if (fieldId == BR.viewModel) {
      synchronized (this) {
        this.J |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.isLoading) {
      synchronized (this) {
        this.J |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.items) {
      synchronized (this) {
        this.J |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.isPrimeNotFound) {
      synchronized (this) {
        this.J |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.isReady) {
      synchronized (this) {
        this.J |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Each case reads benefitsHandler once into a local for the null check and the call; case 1
    // comes from actionButton and reloads, case 2 from nextButton.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // benefits != null
        boolean benefitsJavaLangObjectNull = false;
        // benefits
        PrimeAllBenefitsViewModel benefits = OnboardingBenefitsBinding.this.benefitsHandler;


        benefitsJavaLangObjectNull = (benefits) != (null);
        if (benefitsJavaLangObjectNull) {
          benefits.refresh();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // benefits != null
        boolean benefitsJavaLangObjectNull = false;
        // benefits
        PrimeAllBenefitsViewModel benefits = OnboardingBenefitsBinding.this.benefitsHandler;


        benefitsJavaLangObjectNull = (benefits) != (null);
        if (benefitsJavaLangObjectNull) {
          benefits.resetSubscription();
        }
        break;
      }
    }
  }
}
