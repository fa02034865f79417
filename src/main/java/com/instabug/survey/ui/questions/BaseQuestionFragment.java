/*
 * Base behaviour for survey question screens: it binds the shared dialog views, turns taps,
 * touches and swipes into survey navigation, and sets which buttons the host activity shows.
 * initViews finds the views and registers this fragment as their click and touch listener. onTouch
 * feeds each event both to SurveyGestures and to a GestureDetector that calls onSwipeNext,
 * onSwipePrevious or onClick. Moving forward goes through showSurvey, which picks the button type
 * and replaces the fragment container, while moving back submits or closes through the host.
 * onCreate must load the survey from SurveyActivity first, because the swipe, click and resume
 * handlers return early while it is null.
 */
package com.instabug.survey.ui.questions;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyButtonType;
import com.instabug.survey.ui.SurveyHost;
import com.instabug.survey.ui.gestures.SurveyGestureDetector;
import com.instabug.survey.ui.gestures.SurveyGestures;
import com.instabug.survey.ui.questions.choice.partial.ChoiceQuestionFragment;
import com.instabug.survey.ui.questions.nps.NpsQuestionFragment;
import com.instabug.survey.ui.questions.rating.partial.RatingQuestionFragment;
import com.instabug.survey.ui.questions.storerating.partial.StoreRatingFragment;
import com.instabug.survey.ui.questions.text.partial.TextQuestionFragment;
import com.instabug.survey.utils.KeyboardUtils;

public abstract class BaseQuestionFragment extends InstabugBaseFragment implements View.OnClickListener, View.OnTouchListener, SurveyGestures.SurveyGestureCallback {
    protected RelativeLayout dialogContainer;
    protected TextView questionTextView;
    protected View shadowView;
    protected ImageView partialCloseButton;
    /**
     * Read from SurveyActivity in onCreate; with any other host it stays null and the swipe and
     * click handlers do nothing.
     */
    protected Survey survey;
    protected Question question;

    protected QuestionListener listener;
    /**
     * Created on the first touch that has a context, then reused for every later event.
     */
    private GestureDetector gestureDetector;

    public abstract String getQuestionType();

    @Override
    public void onSwipeNext() {
        if(survey == null){
            return;
        }
        // A forward swipe does the same as a tap on the dialog: it shows the survey with flag
        // false.
        showSurvey(survey, false);
    }

    @Override
    public void onSwipePrevious() {
        if(survey == null){
            return;
        }
        // Swiping back on an NPS question submits the survey, while any other question closes it;
        // either only when the activity implements SurveyHost.
        if(survey.isNPSSurvey() && this instanceof NpsQuestionFragment){
            if(getLifecycleActivity() instanceof SurveyHost){
                ((SurveyHost)getLifecycleActivity()).submitSurvey(survey);
            }
        }
        else if(getLifecycleActivity() instanceof SurveyHost) {
            ((SurveyHost)getLifecycleActivity()).closeSurvey(survey);
        }
    }

    public void setListener(QuestionListener listener){
        this.listener = listener;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if(getLifecycleActivity() == null){
            return;
        }

        // Hides the activity background while this question is shown.
        if(getLifecycleActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getLifecycleActivity()).setBackgroundVisible(false);
        }
        if (getContext() == null) {
            return;
        }
        shadowView = findViewById(R.id.survey_shadow);
        partialCloseButton = findViewById(R.id.survey_partial_close_btn);
        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = findViewById(R.id.instabug_survey_dialog_container);
        if (dialogContainer != null) {
            dialogContainer.setOnTouchListener(this);
            dialogContainer.setOnClickListener(this);
        }
        if (partialCloseButton != null) {
            partialCloseButton.setOnClickListener(this);
        }

        // Only subclasses without the shadow layout are rotated 180 degrees in right-to-left
        // locales.
        if (getContext() != null && !usesShadowLayout()) {
            if (LocaleHelper.isRTL(getContext())) {
                view.setRotation(180);
            }
        }

    }

    /**
     * In landscape the question text is capped at three lines; in portrait, or without a text
     * view, nothing changes.
     */
    protected void limitLinesInLandscape() {
        if (getLifecycleActivity() != null && questionTextView != null && OrientationUtils.isInLandscape(getLifecycleActivity())) {
            questionTextView.setMaxLines(3);
        }
    }

    /**
     * An NPS question fragment submits the survey and every other question finishes it; the
     * activity is cast to SurveyActivity without a type check.
     */
    protected void dismissSurvey(Survey survey) {
        if (getLifecycleActivity() != null) {
            if(survey.isNPSSurvey() && this instanceof NpsQuestionFragment){
                ((SurveyActivity) getLifecycleActivity()).submitSurvey(survey);
            }
            else {
                ((SurveyActivity) getLifecycleActivity()).finishSurvey(survey);
            }
        }
    }

    /**
     * Sets the host buttons from the survey, then swaps in the next fragment built from the same
     * survey and flag. For example, a first question of type 2 with question types [2, 2, 5] gets
     * PRIMARY, then the loop meets 5 and adds SECONDARY; with [2, 2] only PRIMARY is set.
     */
    protected void showSurvey(Survey survey, boolean flag) {
        if (getLifecycleActivity() == null || (getLifecycleActivity() instanceof SurveyActivity) == false) {
            return;
        }

        // A null or empty survey skips the button setup but still reaches the fragment
        // replacement.
        if (survey != null &&
                survey.getQuestions() != null &&
                survey.getQuestions().size() > 0) {

            // survey type 2 or a first question of type 3 only gets the primary button
            if (survey.getType() == 2 ||
                    survey.getQuestions().get(0).getType() == 3) {
                ((SurveyActivity) getLifecycleActivity()).setButtonType(SurveyButtonType.PRIMARY, true);

            } else if (survey.getQuestions().get(0).getType() == 2) {
                ((SurveyActivity) getLifecycleActivity()).setButtonType(SurveyButtonType.PRIMARY, true);

                // any question of another type also needs the secondary button
                for (Question question : survey.getQuestions()) {
                    if (question.getType() != 2) {
                        ((SurveyActivity) getLifecycleActivity()).setButtonType(SurveyButtonType.SECONDARY, true);
                        break;
                    }
                }
            } else {
                ((SurveyActivity) getLifecycleActivity()).setButtonType(SurveyButtonType.SECONDARY, true);
            }
        }
        // The fragment is only replaced while the activity is resumed, so calls made in other
        // states change the buttons but not the shown question.
        if (getLifecycleActivity()!=null && getLifecycleActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            FragmentTransaction transaction = getLifecycleActivity().getSupportFragmentManager().n();
            // Zero resource ids mean the replacement runs without enter or exit animations.
            transaction.setCustomAnimations(0, 0);
            transaction.s(R.id.instabug_fragment_container, Store.newInstance(survey, flag));
            transaction.j();
        }
    }

    /**
     * Decided by concrete subclass: these four use the shadow layout, which also changes RTL
     * handling in initViews and gesture handling in onTouch.
     */
    public boolean usesShadowLayout(){

        return this instanceof StoreRatingFragment ||
                this instanceof TextQuestionFragment ||
                this instanceof RatingQuestionFragment ||
                this instanceof ChoiceQuestionFragment;
    }

    @Override
    public void onClick(View v) {
        if(survey == null){
            return;
        }
        // The close button dismisses the survey; a tap on the container or the question text moves
        // forward only while the button type is not SECONDARY.
        int viewId = v.getId();
        if (viewId == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else if (viewId == R.id.instabug_survey_dialog_container ||
                viewId == R.id.instabug_text_view_question) {
            if (getLifecycleActivity() == null) {
                return;
            }
            if (((SurveyActivity) getLifecycleActivity()).getButtonType() != SurveyButtonType.SECONDARY) {
                showSurvey(survey, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getLifecycleActivity() == null){
            return;
        }
        // The survey must be set before super.onCreate, since later lifecycle steps and handlers
        // depend on it.
        if(getLifecycleActivity() instanceof SurveyActivity) {
            survey = ((SurveyActivity) getLifecycleActivity()).getSurvey();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the shared gesture state when the fragment goes away; onResume resets it for the
        // visible question.
        SurveyGestures.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (survey == null || getLifecycleActivity() == null || (getLifecycleActivity() instanceof SurveyActivity) == false) {
            return;
        }
        // A store rating fragment shows PRIMARY for a store rating survey and PARTIAL otherwise,
        // passing true and false respectively.
        if (this instanceof StoreRatingFragment) {
            if (survey.isStoreRatingSurvey()) {
                ((SurveyActivity) getLifecycleActivity()).setButtonType(SurveyButtonType.PRIMARY, true);
            } else {
                ((SurveyActivity) getLifecycleActivity()).setButtonType(SurveyButtonType.PARTIAL, false);
            }
        }
        // Resetting after the button setup starts gesture tracking fresh for this question.
        SurveyGestures.reset();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(getLifecycleActivity() == null){
            return false;
        }
        // Every touch on the dialog hides the keyboard before the gesture is handled.
        KeyboardUtils.hideKeyboard(getLifecycleActivity());
        // This fragment is passed as the callback, so SurveyGestures can also trigger onSwipeNext
        // or onSwipePrevious.
        SurveyGestures.handleTouch(view, motionEvent, usesShadowLayout(), false, this);

        if(gestureDetector == null && getContext() != null){
            gestureDetector = new GestureDetector(getContext(), new SurveyGestureDetector(new SurveyGestureDetector.GestureCallbacks() {
                @Override
                public void onSwipeLeft() {
                    onSwipeNext();
                }

                @Override
                public void onSwipeRight() {
                    onSwipePrevious();
                }

                // Vertical swipes are ignored.
                @Override
                public void onSwipeUp() {

                }

                @Override
                public void onSwipeDown() {

                }

                // A single tap is routed through onClick as a click on the dialog container, so it
                // follows the same button-type rule as a real click.
                @Override
                public void onSingleTap() {
                    if (dialogContainer != null) {
                        onClick(dialogContainer);
                    }
                }
            }));
        }

        if(gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Every event is consumed once an activity exists, which keeps the whole touch sequence
        // flowing to both gesture handlers.
        return true;
    }


}
