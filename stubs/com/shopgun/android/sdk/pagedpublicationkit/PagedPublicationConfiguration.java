// Stand-in for com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationConfiguration from the ShopGun
// Android SDK, which no registry serves. Says which publication a PagedPublicationFragment shows and loads
// its pages and hotspots; subclasses name the REST resources.
package com.shopgun.android.sdk.pagedpublicationkit;

import android.os.Parcelable;

import java.util.List;

public abstract class PagedPublicationConfiguration implements Parcelable {

    public abstract String getPublicationId();

    /**
     * True when an intro page comes before the publication's first page; the page numbers the viewer
     * reports are then already shifted by one.
     */
    public boolean hasIntro() {
        return false;
    }

    /**
     * Loads the page image URLs and the hotspots. Runs on the calling thread.
     */
    public abstract Result load() throws PublicationException;

    public static class Result {
        public final List<String> pageImageUrls;
        public final List<PagedPublicationHotspot> hotspots;

        public Result(List<String> pageImageUrls, List<PagedPublicationHotspot> hotspots) {
            this.pageImageUrls = pageImageUrls;
            this.hotspots = hotspots;
        }
    }
}
