// Stand-in for com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration from the
// ShopGun Android SDK, which no registry serves. A catalogue of the ShopGun REST API v2: its pages come
// from GET /v2/catalogs/{id}/pages and its hotspots from GET /v2/catalogs/{id}/hotspots on the host that
// ShopGun.getApiBaseUrl() names.
package com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2;

import android.os.Parcel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopgun.android.sdk.ShopGun;
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationConfiguration;
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot;
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationOffer;
import com.shopgun.android.sdk.pagedpublicationkit.PublicationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a catalogue over HTTP: load fetches its pages and hotspots arrays with the session token,
 * keeps each page's view URL and turns each hotspot into an offer area; ShopGun must be built
 * first, since getInstance throws before that.
 */
public class CatalogConfiguration extends PagedPublicationConfiguration {

    private final String mCatalogId;

    public CatalogConfiguration(String catalogId) {
        mCatalogId = catalogId;
    }

    @Override
    public String getPublicationId() {
        return mCatalogId;
    }

    @Override
    public Result load() throws PublicationException {
        ShopGun shopGun = ShopGun.getInstance();
        HttpUrl base = HttpUrl.get(shopGun.getApiBaseUrl());
        String token = shopGun.getSessionManager().getSession().getToken();
        OkHttpClient client = new OkHttpClient();
        JsonArray pages = get(client, base, "/v2/catalogs/" + mCatalogId + "/pages", token);
        JsonArray hotspots = get(client, base, "/v2/catalogs/" + mCatalogId + "/hotspots", token);
        List<String> pageUrls = new ArrayList<>();
        for (JsonElement page : pages) {
            pageUrls.add(page.getAsJsonObject().get("view").getAsString());
        }
        List<PagedPublicationHotspot> result = new ArrayList<>();
        for (JsonElement element : hotspots) {
            JsonObject hotspot = element.getAsJsonObject();
            PagedPublicationOffer offer = null;
            if (hotspot.has("offer") && hotspot.get("offer").isJsonObject()) {
                JsonObject o = hotspot.getAsJsonObject("offer");
                offer = new PagedPublicationOffer(o.get("id").getAsString(), o.get("heading").getAsString(),
                        date(o, "run_from"), date(o, "run_till"));
            }
            // The API numbers pages from 1.
            result.add(new PagedPublicationHotspot(offer, hotspot.get("page").getAsInt() - 1,
                    hotspot.get("left").getAsFloat(), hotspot.get("top").getAsFloat(),
                    hotspot.get("right").getAsFloat(), hotspot.get("bottom").getAsFloat()));
        }
        return new Result(pageUrls, result);
    }

    private static JsonArray get(OkHttpClient client, HttpUrl base, String path, String token)
            throws PublicationException {
        HttpUrl url = base.resolve(path).newBuilder().addQueryParameter("_token", token).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new PublicationException("Catalog request failed: " + response.code() + " " + url);
            }
            return JsonParser.parseString(response.body().string()).getAsJsonArray();
        } catch (PublicationException e) {
            throw e;
        } catch (Exception e) {
            throw new PublicationException("Catalog request failed: " + url, e);
        }
    }

    private static Date date(JsonObject o, String key) {
        // Absent, null or unparsable dates give null rather than failing the load.
        if (!o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(o.get(key).getAsString());
        } catch (Exception e) {
            return null;
        }
    }

    protected CatalogConfiguration(Parcel in) {
        mCatalogId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCatalogId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CatalogConfiguration> CREATOR = new Creator<CatalogConfiguration>() {
        @Override
        public CatalogConfiguration createFromParcel(Parcel source) {
            return new CatalogConfiguration(source);
        }

        @Override
        public CatalogConfiguration[] newArray(int size) {
            return new CatalogConfiguration[size];
        }
    };
}
