/*
 * Derives two flags from a StoreOption's deliveryType: isClickCollect matches StoreDelivery and
 * isHomeDelivery matches HomeDelivery.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType

val StoreOption.isClickCollect: Boolean
    get() = deliveryType == DeliveryType.StoreDelivery

val StoreOption.isHomeDelivery: Boolean
    get() = deliveryType == DeliveryType.HomeDelivery
