/*
 * Binds a SurveyFeedItem to the bonus card's views and routes clicks on the card's button back to
 * that item. setItem, or setVariable with BR.viewModel, stores the item, raises a bit in
 * mDirtyFlags and requests a rebind. Later, executeBindings copies and clears those bits, reads
 * the item's properties once, writes them into the views and the nested survey binding, and then
 * flushes the survey binding. The three bits mean survey changed, item changed and first bind, and
 * the click listener is attached only on the first bind.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.home.BR;
import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;

public class NewsFeedItemBonusBindingImpl extends NewsFeedItemBonusBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 11 slots: 0 is the root, 1 to 6 are the bound views, 7 is the
        // included survey layout, and 8 to 10 are views found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root view (index 0) and its binding goes to slot 7, which the
        // private constructor casts to FeedbackRatingBinding.
        sIncludes.setIncludes(0, new String[] {"news_feed_survey"}, new int[] {7}, new int[] {R.layout.news_feed_survey});
        // Views that carry an id but no binding expression are given fixed slots 8 to 10 so that
        // mapBindings can place them too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.information_container, 8);
        sViewsWithIds.put(R.id.receipt_information_container, 9);
        sViewsWithIds.put(R.id.space_support, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;

    public NewsFeedItemBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11-slot array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single id, 0, that onFieldChange handles for
        // surveyBinding.
        super(bindingComponent, root, 1
            , (dk.meldenia.coopplus.home.feeditem.FeedbackRatingBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags that marked these views for binding are cleared once the views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.receipt.setTag(null);
        this.price.setTag(null);
        this.button.setTag(null);
        this.description.setTag(null);
        // Stores this binding as the root's tag so that it can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Invalidate for first time after binding. This allows variables
        // and bindings to affect each other, such as depth-first in trees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only the first-bind bit 0x4 remains. That
                // is enough, because the 0x6 mask in executeBindings includes 0x4 and the first
                // pass therefore reads the item too.
                mDirtyFlags = 0x4L;
        }
        // The reset is forwarded to the nested survey binding so that it also redraws fully.
        surveyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the survey binding also counts, because executeBindings flushes it as
        // part of this binding.
        if (surveyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel, the id the news feed adapter sets, is accepted. Any other id is ignored
        // and reported as false.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the item.
            setItem((dk.meldenia.coopplus.home.feed.items.SurveyFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable dk.meldenia.coopplus.home.feed.items.SurveyFeedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed, and the OR keeps any first-bind or survey bit
            // that is already set.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame cost only one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the survey binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSurvey((dk.meldenia.coopplus.home.feeditem.FeedbackRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurvey(dk.meldenia.coopplus.home.feeditem.FeedbackRatingBinding Survey, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change reported for a single
        // property returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setItem that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at their defaults, so a null item binds null text, a logo id of 0, and
        // false for survey and title visibility.
        int itemLogoResId = 0;
        dk.meldenia.coopplus.home.feed.items.SurveyFeedItem item = mItem;
        Spanned itemFormattedText = null;
        java.lang.String itemItemTitle = null;
        boolean itemThanked = false;
        java.lang.String itemFormatDate = null;
        dk.meldenia.coopplus.home.feed.BonusFeedItem itemItem = null;
        java.lang.String itemActionText = null;
        boolean itemSurveyShown = false;
        java.lang.String itemShopName = null;

        // The 0x6 mask covers item changed (0x2) and first bind (0x4), so a survey-only change
        // skips reading the item: flags of 0x1 give 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.logoResId
                    itemLogoResId = item.getLogoResId();
                    // read item.item
                    itemItem = item.getItem();
                    // read item.surveyShown
                    itemSurveyShown = item.isSurveyShown();
                    // read item.formattedText
                    itemFormattedText = item.getFormattedText();
                    // read item.formatDate()
                    itemFormatDate = item.formatDate();
                    // read item.shopName
                    itemShopName = item.getShopName();
                    // read item.actionText
                    itemActionText = item.getActionText();
                    // read item.hasText()
                    itemThanked = item.hasText();
                }


                // The nested item can be null even when the item is not, and in that case the
                // description is set to null text.
                if (itemItem != null) {
                    // read item.item.title
                    itemItemTitle = itemItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The survey view's visibility comes from isSurveyShown(), and the same SurveyFeedItem
            // is handed to the survey binding as its view model.
            ViewUtils.setVisible(this.surveyBinding.getRoot(), itemSurveyShown);
            this.surveyBinding.setViewModel(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFormattedText);
            // The title's visibility follows item.hasText(), which is held in the local named
            // itemThanked.
            ViewUtils.setVisible(this.title, itemThanked);
            ViewUtils.setImageResourceIfSet(this.image, itemLogoResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receipt, itemShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemFormatDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemItemTitle);
        }
        // Only the first bind (0x4) attaches the click listener. Later item changes reuse it,
        // because the callback reads mItem at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        // Runs the survey binding's pending bindings now, after setViewModel above, so the nested
        // views update in the same pass.
        executeBindingsOn(surveyBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int position, android.view.View callbackArg_0) {
        // localize instance field
        dk.meldenia.coopplus.home.feed.items.SurveyFeedItem javaLangObjectNullItem = mItem;
        // javaLangObjectNullItem != null
        boolean javaLangObjectNullItemJavaLangObjectNull = false;



        // mItem is read into a local once, so the check and the call use the same reference; a
        // click before any item is bound does nothing.
        javaLangObjectNullItemJavaLangObjectNull = (javaLangObjectNullItem) != (null);
        if (javaLangObjectNullItemJavaLangObjectNull) {


            javaLangObjectNullItem.performAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): surveyBinding
        flag 1 (0x2L): item
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
