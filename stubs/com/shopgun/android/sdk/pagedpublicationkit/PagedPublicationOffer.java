// Stand-in for com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationOffer from the ShopGun Android
// SDK, which no registry serves. The offer behind a catalogue hotspot, as the catalogue's hotspot data
// gives it.
package com.shopgun.android.sdk.pagedpublicationkit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Carries an offer's id, heading and optional run dates, and writes them to a Parcel in field
 * order.
 */
public class PagedPublicationOffer implements Parcelable {

    private final String mId;
    private final String mHeading;
    private final Date mRunFrom;
    private final Date mRunTill;

    public PagedPublicationOffer(String id, String heading, Date runFrom, Date runTill) {
        mId = id;
        mHeading = heading;
        mRunFrom = runFrom;
        mRunTill = runTill;
    }

    public String getId() {
        return mId;
    }

    public String getHeading() {
        return mHeading;
    }

    public Date getRunFrom() {
        return mRunFrom;
    }

    public Date getRunTill() {
        return mRunTill;
    }

    @Override
    public String toString() {
        return "PagedPublicationOffer(" + mId + ", " + mHeading + ")";
    }

    protected PagedPublicationOffer(Parcel in) {
        mId = in.readString();
        mHeading = in.readString();
        long from = in.readLong();
        long till = in.readLong();
        // A null date travels as -1, so a -1 read back gives null.
        mRunFrom = from == -1 ? null : new Date(from);
        mRunTill = till == -1 ? null : new Date(till);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mHeading);
        dest.writeLong(mRunFrom == null ? -1 : mRunFrom.getTime());
        dest.writeLong(mRunTill == null ? -1 : mRunTill.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PagedPublicationOffer> CREATOR = new Creator<PagedPublicationOffer>() {
        @Override
        public PagedPublicationOffer createFromParcel(Parcel source) {
            return new PagedPublicationOffer(source);
        }

        @Override
        public PagedPublicationOffer[] newArray(int size) {
            return new PagedPublicationOffer[size];
        }
    };
}
