/*
 * Binds a SurveyFeedItem to the feedback card's views and passes button clicks back to that item.
 * setViewModel and invalidateAll set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step, reads each item value
 * once, and writes the values to the views. Only a full invalidation also installs the two click
 * listeners and the comment length limit. Clicks reach _internalCallbackOnItemClick with the id
 * each listener was created with, and both paths do nothing when no item is bound.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.home.BR;
import dk.meldenia.coopplus.home.feed.items.SurveyFeedItem;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;

public class FeedbackRatingBindingImpl extends FeedbackRatingBinding implements ItemClickListener.Callback  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no views that are located by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView ratingLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public FeedbackRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a 7-slot array from the root views, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private FeedbackRatingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order decides which view each field receives: 0 is the feedback layout, 1 the
        // rating label, 2 the rating bar, 3 the rating layout, 4 the comment field, and 5 and 6
        // the two buttons. The local field count is 0 because no observable fields are watched,
        // which matches onFieldChange always returning false.
        super(bindingComponent, roots[0], 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RatingBar) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.ratingLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.commentEdit.setTag(null);
        this.ratingLabel = (android.widget.TextView) bindings[1];
        this.ratingLabel.setTag(null);
        this.ratingBar.setTag(null);
        // Tags the root views with this binding so it can be found from them later.
        setRootTag(roots);
        // listeners
        this.submitClickListener = new ItemClickListener(this, 1);
        this.cancelClickListener = new ItemClickListener(this, 2);
        // Queues the first bind, which installs the listeners and the length limit even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones start value. 0x2 still
                // passes the 0x3 checks in executeBindings, so a full pass also re-reads the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of another type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SurveyFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SurveyFeedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0 is set, so a new item refreshes the view values but does not reinstall
            // the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the item is null: rating 0, no listener, resource id 0 and
        // every flag false. Clearing the item therefore resets the views to those values.
        int viewModelRating = 0;
        android.widget.RatingBar.OnRatingBarChangeListener viewModelRatingChangeListener = null;
        boolean viewModelIsRatingRequired = false;
        int viewModelSurveyMessageResId = 0;
        SurveyFeedItem viewModel = mViewModel;
        boolean viewModelIsRated = false;
        boolean viewModelIsFeedbackRequired = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.surveyMessageResId
                    viewModelSurveyMessageResId = viewModel.getSurveyMessageResId();
                    // read ViewModel.isRatingRequired()
                    viewModelIsRatingRequired = viewModel.isRatingRequired();
                    // read ViewModel.isFeedbackRequired()
                    viewModelIsFeedbackRequired = viewModel.isFeedbackRequired();
                    // read ViewModel.rating
                    viewModelRating = viewModel.getRating();
                    // read ViewModel.ratingChangeListener
                    viewModelRatingChangeListener = viewModel.getRatingChangeListener();
                    // read ViewModel.isRated()
                    viewModelIsRated = viewModel.isRated();
                }
        }
        // This block depends on no item value, so it runs only when bit 1 marks a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.positiveButton.setOnClickListener(cancelClickListener);
            this.negativeButton.setOnClickListener(submitClickListener);
            ViewUtils.setMaxLength(this.commentEdit, 512);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.setVisible(this.ratingLayout, viewModelIsFeedbackRequired);
            ViewUtils.setTextResource(this.ratingLabel, viewModelSurveyMessageResId);
            // A rated item turns the bar into an indicator, so the user can no longer change the
            // rating.
            this.ratingBar.setIsIndicator(viewModelIsRated);
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRating);
            ViewUtils.setVisible(this.ratingBar, viewModelIsRatingRequired);
            // The inverse-binding argument is null, so only the item's own change listener is
            // attached; with no item, that listener is null.
            RatingBarBindingAdapter.setListeners(this.ratingBar, viewModelRatingChangeListener, null);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        SurveyFeedItem viewModel = mViewModel;
        // commentEdit != null
        boolean commentEditJavaLangObjectNull = false;

        // Id 1 sends the comment text and id 2 submits without feedback; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {

                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    // commentEdit.getText()
                    java.lang.CharSequence commentEdit1getText = null;
                    // commentEdit != null
                    commentEditJavaLangObjectNull = (commentEdit) != (null);
                    if (commentEditJavaLangObjectNull) {

                        // read commentEdit.getText()
                        commentEdit1getText = commentEdit.getText();

                        // feedback is only submitted when there is text to read
                        commentEditJavaLangObjectNull = (commentEdit1getText) != (null);
                        if (commentEditJavaLangObjectNull) {

                            // Only null is filtered out, so an empty field still submits an empty
                            // string.
                            viewModel.submitFeedback(commentEdit1getText.toString());
                        }
                    }
                }
                break;
            }
            case 2: {

                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    viewModel.submitWithoutFeedback();
                }
                break;
            }
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): listeners need binding
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
