/*
 * Search-only version of the offers screen, built on the same offers_activity layout, with the
 * search input and cancel button visible and the search button shown in red from the start. When
 * started with extras, it fills the input from "search_key" and shows an OfferResultsFragment that
 * receives those extras plus state 1; without extras, onCreate sets no content fragment. Searches
 * and opened offers go to an OffersPresenter with the same bundle keys and request codes as
 * OffersActivity.
 */
package dk.meldenia.coopplus.offers.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.controller.BasePresenter;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.offers.controller.OffersPresenter;

/**
 * Offer Search Activity
 * Is used for searching offers and directly activate the search inputfield and items.
 */
public class OffersSearchActivity extends BaseActivity implements OffersSearchListener {
    private TextView searchButton;
    private Drawable searchIcon;
    private int state;
    /**
     * Set to true only by showSearchInput.
     */
    boolean searching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createWithLayout(savedInstanceState, R.layout.offers_activity);
        /** Make sure cancel button is visible */
        findViewById(R.id.search_cancel_btn).setVisibility(View.VISIBLE);
        /** Search icon */
        this.searchIcon = getResources().getDrawable(R.drawable.search_icon_red);

        // Must follow loading searchIcon, because bindButtons puts that drawable on the search
        // button.
        this.bindButtons();
        /** Changes ActionBar title **/
        this.setHeaderTitle(getResources().getString(R.string.offers_title));
        /** Search state **/
        this.state = 0;
        /** Setup listeners and restore state **/
        EditText search = (EditText) findViewById(R.id.search_inputfield);
        search.setVisibility(View.VISIBLE);
        search.setOnTouchListener(new SearchTouchListener(this));

        // ARGS
        Bundle args = getIntent().getExtras();
        // If search arguments go directly to that state
        if (args != null) {
            // Any extras at all switch to state 1, even without a search_key entry.
            state = 1;
            // Passes the state and sets the search text
            args.putInt("state_key", state);
            search.setText(args.getString("search_key"));
            this.setContentFragment(Fragment.instantiate(this, OfferResultsFragment.class.getName(), args));
        }
    }

    private void bindButtons() {
        this.searchButton = (TextView) findViewById(R.id.search_btn);
        searchButton.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIcon, null);
        searchButton.setTextColor(getResources().getColor(R.color.coop_red));
        // Cancel button
        View cancelBtn = findViewById(R.id.search_cancel_btn);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setOnClickListener(new SearchCancelListener(this));
        // Search button
        searchButton.setOnClickListener(new SearchButtonListener(this));
    }

    /**
     * Shows the search input and the search fragment without the animations or state change that
     * OffersActivity uses.
     */
    final void showSearchInput() {
        this.searching = true;
        this.findViewById(R.id.search_inputfield).setVisibility(View.VISIBLE);
        this.showFragment(Fragment.instantiate(this, OfferSearchFragment.class.getName()), false);
    }

    /**
     * OffersSearchListener method
     */
    @Override
    public void openOfferWithSearch(int position, long offerId, String query) {
        // Uses the same keys and request code 2 as OffersActivity, so the offer screen filters by
        // the query.
        Bundle args = new Bundle();
        args.putLong("dk.meldenia.offeridkey", offerId);
        args.putInt("dk.meldenia.offerpositionkey", position);
        args.putString("dk.meldenia.offersearchterm", query);
        ((OffersPresenter) this.activityPresenter).openOffer(args, 2).start(this);
    }

    /**
     * OffersSearchListener method
     */
    @Override
    public void search(String query) {
        // Starts a new search under "search_key", the key onCreate reads to refill the input.
        OffersPresenter presenter = (OffersPresenter)this.activityPresenter;
        Bundle args = new Bundle();
        args.putString("search_key", query);
        presenter.search(args, 1).start(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new OffersPresenter(this);
    }
}
