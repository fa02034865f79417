/*
 * Main offers screen: it shows an OfferListFragment plus a search button and a filter button whose
 * look follows a state value (0 normal, 1 searching, 2 filtering). The chain and type filter sets
 * are kept here and handed to fragments and child screens as the "filter_chains" and
 * "filter_types" extras. onFiltersChanged refills these sets in place. Searching, opening offers
 * and applying filters go through the OffersPresenter from createPresenter, and the objects it
 * returns are started with this activity. When a screen opened with request code 2 returns, its
 * result code becomes a list position in the OfferListFragment.
 */
package dk.meldenia.coopplus.offers.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.controller.BasePresenter;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.offers.controller.OffersPresenter;

import java.util.HashSet;

public class OffersActivity extends BaseActivity implements OffersListener, OffersSearchListener {
    /** Widgets **/
    private TextView searchButton;
    private View filterButton;

    /** Current state **/
    int state;
    /**
     * Assigned only in onCreate, where it is always an OfferListFragment; onActivityResult relies
     * on that cast.
     */
    private Fragment currentFragment;

    /** Icons **/
    private Drawable arrowUpRedIcon;
    private Drawable arrowDownIcon;
    private Drawable filterCircleIcon;
    private Drawable searchIcon;
    private Drawable searchIconRed;

    /** Filter **/
    private HashSet filterChains;
    private HashSet filterTypes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createWithLayout(savedInstanceState, R.layout.offers_activity);

        /** Load icons **/
        Resources res = getResources();
        arrowUpRedIcon = res.getDrawable(R.drawable.arrow_up_red);
        arrowDownIcon = res.getDrawable(R.drawable.arrow_down);
        filterCircleIcon = res.getDrawable(R.drawable.filter_circle);
        searchIcon = res.getDrawable(R.drawable.search_icon);
        searchIconRed = res.getDrawable(R.drawable.search_icon_red);

        /** Change title header **/
        setHeaderTitle(res.getString(R.string.offers_title));

        // Must come before setState(0), which uses searchButton and filterButton; called earlier,
        // those fields would still be null.
        bindViews();

        /** State 0 **/
        this.state = 0;

        // Are we restoring state?
        Bundle args = getIntent().getExtras();

        // If coming back from Offer
        if (args != null && args.containsKey("filter_chains")) {
            filterChains = (HashSet) args.getSerializable("filter_chains");
            filterTypes = (HashSet) args.getSerializable("filter_types");
            // The list fragment receives the same filter sets through buildFilterArgs.
            currentFragment = Fragment.instantiate(this, OfferListFragment.class.getName(), buildFilterArgs());
        }
        // Otherwise start without filters
        else {
            // Empty sets give a filter count of 0, so setState(0) shows the down arrow.
            filterTypes = new HashSet<String>();
            filterChains = new HashSet<String>();
            currentFragment = Fragment.instantiate(this, OfferListFragment.class.getName());
        }

        setContentFragment(currentFragment);
        // The field was already set to 0 above; the call is still needed to apply state 0's views,
        // icons and keyboard hiding.
        this.setState(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    };

    /**
     * State
     *
     * State controls the behavior of this activity and fragments depending on this.
     * State 0 both filter and search buttons are visible
     * State 1 search is in search mode
     * State 2 filter is in filter mode
     */
    private void setState(int newState) {
        /** Action depends on state **/
        this.state = newState;

        /** State 0 signifies normal behaviour for this activity **/
        if (newState == 0) {
            hideSearchInput();
            // Closes the soft keyboard using the window token of the search input.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.findViewById(R.id.search_inputfield).getWindowToken(), 0);
            // Show filter
            this.filterButton.setVisibility(View.VISIBLE);
            TextView filterText = (TextView) findViewById(R.id.filter_text);
            filterText.setTextColor(getResources().getColor(R.color.text_dark));
            // Show Search
            this.searchButton.setVisibility(View.VISIBLE);
            this.searchButton.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIcon, null);
            this.searchButton.setTextColor(getResources().getColor(R.color.text_dark));
            // Filter count
            int typesCount = this.filterTypes.size();
            // Both filter kinds count together: 2 types and 1 chain give 3, so the filter circle
            // shows "3"; with 0 the text is cleared and the down arrow is shown.
            int count = typesCount + filterChains.size();
            if (count < 1) {
                TextView filterCount = (TextView) findViewById(R.id.filter_count);
                filterCount.setText("");
                // Set arrow down
                ImageView filterImage = (ImageView) findViewById(R.id.filter_image);
                filterImage.setImageDrawable(this.arrowDownIcon);
            } else {
                // Show filter circle
                ImageView filterImage = (ImageView) findViewById(R.id.filter_image);
                filterImage.setImageDrawable(filterCircleIcon);
                TextView filterCount = (TextView) findViewById(R.id.filter_count);
                filterCount.setText("" + count);
            }
            // remove cancel
            this.findViewById(R.id.search_cancel_btn).setVisibility(View.GONE);
        } else if (newState == 1) {
            // Search button, signal active search
            this.searchButton.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIconRed, null);
            // Hide filter button
            this.filterButton.setVisibility(View.GONE);
            // Search text
            this.searchButton.setTextColor(getResources().getColor(R.color.coop_red));
            // Add Cancel
            findViewById(R.id.search_cancel_btn).setVisibility(View.VISIBLE);
        } else if (newState == 2) {
            // search button
            this.searchButton.setVisibility(View.GONE);
            // Filter Text
            TextView filterText = (TextView) findViewById(R.id.filter_text);
            // Filter mode marks the filter label red and swaps in the up arrow; the count is
            // cleared while choosing.
            filterText.setTextColor(getResources().getColor(R.color.coop_red));
            // Filter image
            ImageView filterImage = (ImageView) findViewById(R.id.filter_image);
            filterImage.setImageDrawable(this.arrowUpRedIcon);
            // Filter count
            TextView count = ((TextView) findViewById(R.id.filter_count));
            count.setText("");
            // Search
            this.searchButton.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Copies the new values into the existing sets, so the fields keep the same set objects. Types
     * go to filterTypes and the second argument goes to filterChains.
     */
    private void applyFilters(HashSet newTypes, HashSet newChains) {
        this.filterChains.clear();
        this.filterChains.addAll(newChains);

        this.filterTypes.clear();
        this.filterTypes.addAll(newTypes);
    }

    private void hideSearchInput() {
        this.findViewById(R.id.search_inputfield).setVisibility(View.GONE);
    }

    /**
     * Each click listener receives this activity so it can call back into it.
     */
    private void bindViews() {
        searchButton = (TextView) findViewById(R.id.search_btn);
        filterButton = findViewById(R.id.filter_btn);
        searchButton.setOnClickListener(new SearchClickListener(this));
        filterButton.setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.search_cancel_btn).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Plays the slide-up animations, shows the search input and the search fragment, then records
     * state 1 without setState's button changes.
     */
    final void showSearch() {
        this.setFragmentAnimations(R.anim.in_from_bottom, R.anim.out_at_top, R.anim.in_from_top, R.anim.out_at_bottom);
        this.findViewById(R.id.search_inputfield).setVisibility(View.VISIBLE);
        this.showFragment(Fragment.instantiate(this, OfferSearchFragment.class.getName()), false);
        this.state = 1;
    }

    /**
     * Hands the current filter sets to FilterFragment; the state field is not changed here.
     */
    final void showFilters() {
        this.setFragmentAnimations(R.anim.in_from_bottom, R.anim.out_at_top, R.anim.in_from_top, R.anim.out_at_bottom);
        Bundle args = buildFilterArgs();
        this.showFragment(Fragment.instantiate(this, FilterFragment.class.getName(), args), false);
    }

    private Bundle buildFilterArgs() {
        Bundle args = new Bundle();
        args.putSerializable("filter_chains", filterChains);
        args.putSerializable("filter_types", filterTypes);
        return args;
    }

    /**
     * Sends the filter sets with the position and id. Request code 2 matches the branch in
     * onActivityResult.
     */
    @Override
    public void openOffer(int position, long offerId) {
        Bundle args = buildFilterArgs();
        args.putInt("dk.meldenia.offerpositionkey", position);
        args.putLong("dk.meldenia.offeridkey", offerId);
        ((OffersPresenter) this.activityPresenter).openOffer(args, 2).start(this);
    }

    /**
     * Sends no filter sets, only the query, so OfferActivity filters by keyword.
     */
    @Override
    public void openOfferWithSearch(int position, long offerId, String query) {
        Bundle args = new Bundle();
        args.putString("dk.meldenia.offersearchterm", query);
        args.putInt("dk.meldenia.offerpositionkey", position);
        args.putLong("dk.meldenia.offeridkey", offerId);
        ((OffersPresenter) this.activityPresenter).openOffer(args, 2).start(this);
    }

    @Override
    public void onFiltersChanged(HashSet types, HashSet stores) {
        this.applyFilters(types, stores);
    }

    /**
     * Passes the query under "search_key", the key OffersSearchActivity reads as its search text,
     * with request code 1.
     */
    @Override
    public void search(String query) {
        OffersPresenter presenter = (OffersPresenter)this.activityPresenter;
        Bundle args = new Bundle();
        args.putString("search_key", query);
        presenter.search(args, 1).start(this);
    }

    @Override
    public void requestOffers() {
        ((OffersPresenter) this.activityPresenter).showOffers().start(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new OffersPresenter(this);
    }


    /**
     * Sends the current filter sets to the presenter and starts the result. The transition
     * override comes right after the start, so the switch plays in from the top.
     */
    @Override
    public void submitFilters() {
        Bundle args = buildFilterArgs();
        ((OffersPresenter) this.activityPresenter).applyFilters(args).start(this);
        this.overridePendingTransition(R.anim.in_from_top, R.anim.out_at_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only request code 2, used when opening an offer, is handled; the result code is then
        // used as a list position.
        if (requestCode == 2) {
            ((OfferListFragment) currentFragment).showPosition(resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSearchInput();
        this.setState(0);
    }


    @Override
    protected void onStart() {
        // Every start of this screen, including a return to it, counts as an offers view in Google
        // Analytics.
        super.onStart();
        com.google.analytics.tracking.android.EasyTracker.getTracker().sendView(getResources().getString(R.string.offers_title));
    }
}
