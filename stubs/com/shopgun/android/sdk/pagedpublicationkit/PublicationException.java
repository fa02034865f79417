// Stand-in for com.shopgun.android.sdk.pagedpublicationkit.PublicationException from the ShopGun Android
// SDK, which no registry serves. Why a catalogue could not be loaded.
package com.shopgun.android.sdk.pagedpublicationkit;

public class PublicationException extends Exception {

    public PublicationException(String message) {
        super(message);
    }

    public PublicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
