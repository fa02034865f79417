/*
 * Binds the animated toolbar layout. mapBindings finds the root and four id-marked views, the
 * private constructor casts them into the base fields, and invalidateAll schedules the first pass.
 * The only binding work is applying window insets to the root container, which happens whenever
 * executeBindings finds bit 0x1 set. No variables are stored and nothing is observed, so only
 * invalidateAll triggers that pass.
 */
package dk.meldenia.coopplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public class AnimatedToolbarBindingImpl extends AnimatedToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so 5
    // slots are requested, and the casts in the private constructor must use these same slots.
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.animation_view, 2);
    viewsWithIds.put(R.id.secondary_text, 3);
    viewsWithIds.put(R.id.primary_text, 4);
  }

  private final ConstraintLayout rootContainer;

  private long dirtyFlags = -1;

  public AnimatedToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private AnimatedToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ToolbarView) bindings[1]
        );
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags instead of OR-ing into them, and 0x1 is the only bit this binding
      // ever checks.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made during this pass sets
      // fresh bits and gets a pass of its own.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      // Passes the root container to the Insetter binding adapter with a fixed set of boolean
      // flags, once per invalidateAll.
      dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.rootContainer, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }
}
