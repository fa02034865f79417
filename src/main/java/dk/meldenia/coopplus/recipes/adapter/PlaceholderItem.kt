package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.a

class PlaceholderItem : ListItem {

    /**
     * Fixed id, so one placeholder per list keeps ids distinct.
     */
    override fun getId(): Long = -1

    override fun v1(other: a) = true
}
