// Stand-in for com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot from the ShopGun
// Android SDK, which no registry serves. A tappable area of one catalogue page (bounds in fractions of
// the page, 0..1) and the offer it shows.
package com.shopgun.android.sdk.pagedpublicationkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one offer's tappable rectangle on a 0-based page and hit-tests points against it, edges
 * included; it travels through a Parcel as offer, page, then the four bounds.
 */
public class PagedPublicationHotspot implements Parcelable {

    private final PagedPublicationOffer mOffer;
    private final int mPageIndex;
    private final float mLeft;
    private final float mTop;
    private final float mRight;
    private final float mBottom;

    public PagedPublicationHotspot(PagedPublicationOffer offer, int pageIndex, float left, float top, float right,
                                   float bottom) {
        mOffer = offer;
        mPageIndex = pageIndex;
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    /**
     * Null for a hotspot that shows no offer.
     */
    public PagedPublicationOffer getOffer() {
        return mOffer;
    }

    /**
     * 0-based index of the page the hotspot lies on.
     */
    public int getPageIndex() {
        return mPageIndex;
    }

    public boolean contains(int pageIndex, float x, float y) {
        return pageIndex == mPageIndex && x >= mLeft && x <= mRight && y >= mTop && y <= mBottom;
    }

    public float getCenterX() {
        return (mLeft + mRight) / 2;
    }

    public float getCenterY() {
        return (mTop + mBottom) / 2;
    }

    @Override
    public String toString() {
        return "PagedPublicationHotspot(page=" + mPageIndex + ", " + mOffer + ")";
    }

    /**
     * Must read in the same order that writeToParcel writes.
     */
    protected PagedPublicationHotspot(Parcel in) {
        mOffer = in.readParcelable(PagedPublicationOffer.class.getClassLoader());
        mPageIndex = in.readInt();
        mLeft = in.readFloat();
        mTop = in.readFloat();
        mRight = in.readFloat();
        mBottom = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mOffer, flags);
        dest.writeInt(mPageIndex);
        dest.writeFloat(mLeft);
        dest.writeFloat(mTop);
        dest.writeFloat(mRight);
        dest.writeFloat(mBottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PagedPublicationHotspot> CREATOR = new Creator<PagedPublicationHotspot>() {
        @Override
        public PagedPublicationHotspot createFromParcel(Parcel source) {
            return new PagedPublicationHotspot(source);
        }

        @Override
        public PagedPublicationHotspot[] newArray(int size) {
            return new PagedPublicationHotspot[size];
        }
    };
}
