/*
 * Binds two wine ratings from a WineInformationConfig, each to a title, a text and a drawable
 * list. setDetails stores the configuration and sets bit 1. executeBindings reads both ratings,
 * adds local-only bits that record which branch each rating took, and uses them to decide which of
 * a rating's views are visible. A rating without an entry hides all three of its views; one with
 * an entry shows its title and either its text or its drawables.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineRating;
import dk.meldenia.coopplus.coopfood.ui.DrawableListView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class WineReviewBinding extends ProductDetailsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the guideline's id to slot 7, the one view mapBindings locates by id rather than by
        // tag, which gives the array eight slots, 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wine_review_middle_guideline, 7);
    }

    /**
     * Bits: 1 means details were set and 2 means a full rebind. Bits 4 to 512 are never stored
     * here; they are only added to the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WineReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDetails(@Nullable WineInformationConfig details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(FoodCodes.details);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WineInformationConfig wineDetails = details;
        WineRating firstRating = null;
        WineRating secondRating = null;
        List<Drawable> firstDrawables = null;
        List<Drawable> secondDrawables = null;
        String firstName = null;
        String secondName = null;
        String firstText = null;
        String secondText = null;
        boolean hasFirstRating = false;
        boolean hasSecondRating = false;
        // Mask 3 is bit 1 or bit 2, so any set or full rebind recomputes everything; with null
        // details both ratings count as absent.
        if ((flags & 3L) != 0L) {
            if (wineDetails != null) {
                hasSecondRating = wineDetails.getHasSecondRating();
                secondRating = wineDetails.getSecondRating();
                hasFirstRating = wineDetails.getHasFirstRating();
                firstRating = wineDetails.getFirstRating();
            }
            // Mark which of the dependent expressions below have to be evaluated
            if ((flags & 3L) != 0L) {
                // The second rating adds 32 and 128 when present, or 16 and 64 when absent; the
                // first rating below adds 8 and 512, or 4 and 256.
                long extra1;
                long extra2;
                if (hasSecondRating) {
                    extra1 = (long) 32;
                    extra2 = (long) 128;
                } else {
                    extra1 = (long) 16;
                    extra2 = (long) 64;
                }
                flags |= extra1 | extra2;
            }
            if ((flags & 3L) != 0L) {
                long extra1;
                long extra2;
                if (hasFirstRating) {
                    extra1 = (long) 8;
                    extra2 = (long) 512;
                } else {
                    extra1 = (long) 4;
                    extra2 = (long) 256;
                }
                flags |= extra1 | extra2;
            }
            if (secondRating != null) {
                secondDrawables = secondRating.getDrawables();
                secondText = secondRating.getRatingText();
                secondName = secondRating.getName();
            }
            if (firstRating != null) {
                firstText = firstRating.getRatingText();
                firstDrawables = firstRating.getDrawables();
                firstName = firstRating.getName();
            }
        }
        boolean firstHasText = false;
        boolean firstDrawablesVisible = false;
        // Mask 520 is 512 or 8, and both bits are set only when the first rating is present.
        // Example: if that rating's getHasRatingType is true, firstHasText becomes true, so its
        // drawables are hidden and, further down, its text is shown.
        if ((flags & 520L) != 0L) {
            if (firstRating != null) {
                firstHasText = firstRating.getHasRatingType();
            }
            firstDrawablesVisible = (flags & 8L) != 0L ? !firstHasText : false;
        }
        boolean secondTextVisible = false;
        boolean secondDrawablesVisible = false;
        // Mask 160 is 128 or 32, set only when the second rating is present; here the rating's
        // type flag is used directly as the text visibility.
        if ((flags & 160L) != 0L) {
            if (secondRating != null) {
                secondTextVisible = secondRating.getHasRatingType();
            }
            secondDrawablesVisible = (flags & 32L) != 0L ? !secondTextVisible : false;
        }
        boolean firstTextVisible = false;
        // An absent rating ends with both its text and its drawables hidden. A present first
        // rating shows its text exactly when firstHasText is true.
        if ((flags & 3L) != 0L) {
            // The drawables are shown instead of the text when a rating has no text
            if (!hasFirstRating) {
                firstDrawablesVisible = false;
            }
            if (!hasSecondRating) {
                secondDrawablesVisible = false;
            }
            if (!hasSecondRating) {
                secondTextVisible = false;
            }
            firstTextVisible = hasFirstRating ? firstHasText : false;
        }
        // All view updates share mask 3, so a details change rewrites every view, including the
        // drawable lists while they are hidden.
        if ((flags & 3L) != 0L) {
            ViewUtils.setVisible(this.firstRatingDrawables, firstDrawablesVisible);
            // A null rating passes null drawables to setDrawablesRes.
            this.firstRatingDrawables.setDrawablesRes(firstDrawables);
            ViewUtils.setVisible(this.secondRatingDrawables, secondDrawablesVisible);
            this.secondRatingDrawables.setDrawablesRes(secondDrawables);
            TextViewBindingAdapter.setText(this.firstRatingTitle, firstName);
            ViewUtils.setVisible(this.firstRatingTitle, hasFirstRating);
            TextViewBindingAdapter.setText(this.secondRatingTitle, secondName);
            ViewUtils.setVisible(this.secondRatingTitle, hasSecondRating);
            TextViewBindingAdapter.setText(this.firstRatingText, firstText);
            ViewUtils.setVisible(this.firstRatingText, firstTextVisible);
            TextViewBindingAdapter.setText(this.secondRatingText, secondText);
            ViewUtils.setVisible(this.secondRatingText, secondTextVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches mask 3, so the first pass binds every view even while details is
            // still null.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (FoodCodes.details == variableId) {
            setDetails((WineInformationConfig) variable);
        } else {
            return false;
        }
        return true;
    }

    private WineReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, so the local field count is 0. The guideline from slot 7
        // gets no setTag(null) call because it was found by id rather than by tag.
        super(bindingComponent, root, 0, (DrawableListView) bindings[2], (DrawableListView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (Guideline) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0]);
        this.firstRatingDrawables.setTag(null);
        this.secondRatingDrawables.setTag(null);
        this.firstRatingTitle.setTag(null);
        this.secondRatingTitle.setTag(null);
        this.firstRatingText.setTag(null);
        this.secondRatingText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
