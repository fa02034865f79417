/*
 * Holds the url for a web view to load, plus a loading flag that starts true and is cleared when a
 * page finishes loading.
 */
package dk.meldenia.coopplus.recipes.ui.details.video

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebHost
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import io.brivafen.utils.bindable

class VideoViewModel : BaseWebViewModel<WebHost>() {

    /**
     * Starts as null until init supplies the url from the navigation argument.
     */
    override var url by bindable<String?>(null, BindingIds.URL)

    init {
        setLoading(true)
    }

    fun init(url: String) {
        this.url = url
    }

    override val accentColorRes: Int get() = R.attr.colorTertiary1000

    override fun onPageFinished(url: String) {
        super.onPageFinished(url)
        setLoading(false)
    }
}
