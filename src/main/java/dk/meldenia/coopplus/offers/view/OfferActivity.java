/*
 * Shows single offers in a swipeable ViewPager, starting from a position chosen by the caller.
 * onCreate reads either a search term or a pair of chain and type filter sets from the intent
 * extras, builds an OfferPresenter with the matching filter and loads it. showOffer puts a loaded
 * offer's cursor into the pager adapter and jumps to the starting page. updateTitle shows the
 * store name of the current page and reports that page as the activity result.
 */
package dk.meldenia.coopplus.offers.view;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.filter.ChainFilter;
import dk.meldenia.coopplus.filter.CompositeFilter;
import dk.meldenia.coopplus.filter.KeywordFilter;
import dk.meldenia.coopplus.filter.TypeFilter;
import dk.meldenia.coopplus.offers.data.Offer;
import dk.meldenia.coopplus.offers.data.OfferPresenter;
import dk.meldenia.coopplus.util.StoreNames;

import java.util.HashSet;

public class OfferActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createWithLayout(savedInstanceState, R.layout.offer_activity);

        Bundle args = getIntent().getExtras();
        // Both sets may be missing, for example when the activity is opened from a search;
        // loadOffers uses them only when both are non-null.
        filterChains = (HashSet)args.getSerializable("filter_chains");
        filterTypes = (HashSet)args.getSerializable("filter_types");
        searchTerm = args.getString("dk.meldenia.offersearchterm");

        // Falls back to -1 when the caller passed no position; the long field is cast to int in
        // showOffer.
        initialPosition = args.getInt("dk.meldenia.offerpositionkey", -1);

        pager = (ViewPager) findViewById(R.id.content_frame);
        pager.setOnPageChangeListener(new OfferPageListener(this));
        // The adapter starts with a null cursor, and showOffer supplies one later.
        pagerAdapter = new OfferPagerAdapter(this, getSupportFragmentManager(), null);
        pager.setAdapter(pagerAdapter);
        // Must run before presenter.load(), because loadOffers is where the presenter is created;
        // in the reverse order load would be called on null.
        this.loadOffers();
        presenter.load();
    }

    /**
     * Shows the initial displayed offer
     */
    private void showOffer(Offer offer) {
        pagerAdapter.changeCursor(offer.getCursor());
        pager.setCurrentItem((int) initialPosition, true);
        updateTitle();
    }

    /**
     * Loads the offers
     */
    private void loadOffers() {
        presenter = new OfferPresenter(new OfferCallback(this));
        // A search term wins over filters; with neither, no filter is set on the presenter.
        if (searchTerm != null) {
            presenter.setFilter(new KeywordFilter(searchTerm));
        } else if (filterChains != null && filterTypes != null) {
                presenter.setFilter(new CompositeFilter(new ChainFilter(filterChains), new TypeFilter(filterTypes)));
            }
    }

    /**
     * Updates the title header and returns position of new offer back to listener
     */
    public void updateTitle() {
        int newOfferPosition = pager.getCurrentItem();
        Cursor cur = pagerAdapter.getCursor();
        // Saves the cursor's row, reads the store id at the pager's page, then moves back, so
        // other users of the shared cursor stay on their row. For example, with the cursor on row
        // 0 and the pager on page 3, row 3's store is read and the cursor returns to row 0.
        int cursor = cur.getPosition();
        cur.moveToPosition(newOfferPosition);
        int storeId = cur.getInt(cur.getColumnIndexOrThrow("store"));
        cur.moveToPosition(cursor);
        String storeName = StoreNames.getName(storeId).toUpperCase();
        setHeaderTitle(storeName);
        // The page index is sent as the result code, which OffersActivity's onActivityResult reads
        // as a list position for request code 2.
        setResult(newOfferPosition);
    }

    private OfferPagerAdapter pagerAdapter;
    private ViewPager pager;
    private OfferPresenter presenter;
    private long initialPosition;

    // Filters
    private HashSet filterChains;
    private HashSet filterTypes;
    private String searchTerm;
    public int index;
}
