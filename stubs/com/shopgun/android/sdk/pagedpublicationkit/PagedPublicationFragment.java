// Stand-in for com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment from the ShopGun
// Android SDK, which no registry serves. Loads the publication its configuration names (pages and
// hotspots, off the main thread) and shows one page at a time in a ViewPager: the page image's URL as the
// page's description, and each hotspot as a button labelled with its offer's heading. Tapping a hotspot
// reports every hotspot of that page lying under the tapped point (its centre), as the SDK reports the
// hotspots under a tap; a long tap goes to the long-tap listener.
package com.shopgun.android.sdk.pagedpublicationkit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shopgun.android.verso.VersoFragment;

import java.util.ArrayList;
import java.util.List;

public class PagedPublicationFragment extends VersoFragment {

    public static final String ARG_CONFIGURATION = "arg_config";
    public static final String ARG_PAGE = "arg_page";

    private PagedPublicationConfiguration mConfig;
    private PagedPublicationConfiguration.Result mData;
    private PublicationException mError;
    private boolean mLoading;

    private OnHotspotTapListener mHotspotTapListener;
    private OnHotspotLongTapListener mHotspotLongTapListener;
    private OnLoadCompleteListener mLoadCompleteListener;

    private FrameLayout mFrame;
    private ViewPager mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static PagedPublicationFragment newInstance(PagedPublicationConfiguration config) {
        return newInstance(config, 0);
    }

    public static PagedPublicationFragment newInstance(PagedPublicationConfiguration config, int page) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONFIGURATION, config);
        args.putInt(ARG_PAGE, page);
        PagedPublicationFragment f = new PagedPublicationFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mConfig = getArguments().getParcelable(ARG_CONFIGURATION);
            setInitialPosition(getArguments().getInt(ARG_PAGE, 0));
        }
        load();
    }

    public PagedPublicationConfiguration getPublicationConfiguration() {
        return mConfig;
    }

    public void setOnHotspotTapListener(OnHotspotTapListener listener) {
        mHotspotTapListener = listener;
    }

    public void setOnHotspotLongTapListener(OnHotspotLongTapListener listener) {
        mHotspotLongTapListener = listener;
    }

    /**
     * Told once the publication has loaded or failed to load; a listener set afterwards is told at once.
     */
    public void setOnLoadCompleteListener(OnLoadCompleteListener listener) {
        mLoadCompleteListener = listener;
        if (listener != null && !mLoading && (mData != null || mError != null)) {
            listener.onLoadComplete(mData != null, mError);
        }
    }

    private void load() {
        if (mConfig == null || mLoading || mData != null) {
            return;
        }
        mLoading = true;
        final PagedPublicationConfiguration config = mConfig;
        new Thread(() -> {
            PagedPublicationConfiguration.Result data = null;
            PublicationException error = null;
            try {
                data = config.load();
            } catch (PublicationException e) {
                error = e;
            }
            final PagedPublicationConfiguration.Result loaded = data;
            final PublicationException failed = error;
            mHandler.post(() -> onLoaded(loaded, failed));
        }, "PagedPublicationLoader").start();
    }

    private void onLoaded(PagedPublicationConfiguration.Result data, PublicationException error) {
        mLoading = false;
        mData = data;
        mError = error;
        showContent();
        if (mLoadCompleteListener != null) {
            mLoadCompleteListener.onLoadComplete(data != null, error);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mFrame = new FrameLayout(inflater.getContext());
        mFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showContent();
        return mFrame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFrame = null;
        mPager = null;
    }

    private void showContent() {
        if (mFrame == null) {
            return;
        }
        mFrame.removeAllViews();
        Context context = mFrame.getContext();
        if (mData == null) {
            TextView message = new TextView(context);
            message.setGravity(Gravity.CENTER);
            message.setText(mError != null ? mError.getMessage() : "Loading\u2026");
            mFrame.addView(message);
            return;
        }
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        mPager.setAdapter(new PageAdapter(mData));
        mPager.setCurrentItem(Math.min(getPosition(), Math.max(mData.pageImageUrls.size() - 1, 0)), false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dispatchPageChanged(position);
            }
        });
        mFrame.addView(mPager);
    }

    /**
     * The hotspots of [pageIndex] under the point (x, y) of the page.
     */
    private List<PagedPublicationHotspot> findHotspots(int pageIndex, float x, float y) {
        List<PagedPublicationHotspot> found = new ArrayList<>();
        for (PagedPublicationHotspot hotspot : mData.hotspots) {
            if (hotspot.contains(pageIndex, x, y)) {
                found.add(hotspot);
            }
        }
        return found;
    }

    private class PageAdapter extends PagerAdapter {

        private final PagedPublicationConfiguration.Result mPages;

        PageAdapter(PagedPublicationConfiguration.Result pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.pageImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Context context = container.getContext();
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            // The page's image view never gets a picture, so each page shows only its URL as a
            // description, whereas the SDK's viewer draws the page images.
            ImageView image = new ImageView(context);
            image.setContentDescription(mPages.pageImageUrls.get(position));
            page.addView(image);
            for (final PagedPublicationHotspot hotspot : mPages.hotspots) {
                if (hotspot.getPageIndex() != position) {
                    continue;
                }
                Button button = new Button(context);
                button.setText(hotspot.getOffer() != null ? hotspot.getOffer().getHeading() : "");
                button.setOnClickListener(v -> {
                    List<PagedPublicationHotspot> hotspots =
                            findHotspots(position, hotspot.getCenterX(), hotspot.getCenterY());
                    if (mHotspotTapListener != null && !hotspots.isEmpty()) {
                        mHotspotTapListener.onHotspotsTap(hotspots);
                    }
                });
                button.setOnLongClickListener(v -> {
                    List<PagedPublicationHotspot> hotspots =
                            findHotspots(position, hotspot.getCenterX(), hotspot.getCenterY());
                    if (mHotspotLongTapListener != null && !hotspots.isEmpty()) {
                        mHotspotLongTapListener.onHotspotsLongTap(hotspots);
                    }
                    return true;
                });
                page.addView(button);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnHotspotTapListener {
        void onHotspotsTap(List<PagedPublicationHotspot> hotspots);
    }

    public interface OnHotspotLongTapListener {
        void onHotspotsLongTap(List<PagedPublicationHotspot> hotspots);
    }

    public interface OnLoadCompleteListener {
        /**
         * error is null when the publication loaded.
         */
        void onLoadComplete(boolean success, PublicationException error);
    }
}
