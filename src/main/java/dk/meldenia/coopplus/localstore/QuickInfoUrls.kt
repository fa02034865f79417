/*
 * Supplies the QuickInfo web addresses for news and offers, the shop and the user's own shop. Each
 * is chosen between two hosts by AppInfo.instance.isTesting, read on every call, so a change to
 * the flag shows on the next call.
 */
package dk.meldenia.coopplus.localstore

import dk.meldenia.coopplus.core.services.AppInfo

object QuickInfoUrls {

    fun getNewsOffersUrl(): String {
        return if(AppInfo.instance.isTesting){
            "https://admin.quickinfo.dk/nyheder-tilbud/index.php"
        } else {
            "https://testadmin.quickinfo.dk/nyheder-tilbud/index.php"
        }
    }

    fun getShopUrl(): String {
        return if(AppInfo.instance.isTesting){
            "https://admin.quickinfo.dk/shop"
        } else {
            "https://testadmin.quickinfo.dk/shop/"
        }
    }

    fun getMyShopUrl(): String {
        return if(AppInfo.instance.isTesting){
            "https://admin.quickinfo.dk/din-butik/"
        } else {
            "https://testadmin.quickinfo.dk/din-butik/"
        }
    }
}
