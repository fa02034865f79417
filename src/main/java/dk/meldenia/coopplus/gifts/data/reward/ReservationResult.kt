package dk.meldenia.coopplus.gifts.data.reward

/**
 * The answer to creating a game reservation (POST triggers/{triggerId}/reservations): the
 * reservation itself, under the name the web service and the campaign repository use.
 */
typealias ReservationResult = Reservation
