/*
 * Shows one local news item on its own screen, opened through navTarget. navTarget puts only the
 * item's id into the launch bundle. onCreate injects dependencies, then hands setupViewModel a
 * factory that reads the id back and asks a fresh view model to load it.
 */
package dk.meldenia.coopplus.localstore.old

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.LocalStoreNewsDetailScreenBinding
import dk.meldenia.coopplus.localstore.data.LocalNewsItem
import javax.inject.Inject
import javax.inject.Provider

class LocalNewsDetailActivity :
    BaseViewModelActivity<LocalNewsDetailViewModel, LocalStoreNewsDetailScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<LocalNewsDetailViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the factory below calls get on the lateinit viewModelProvider.
        AndroidInjection.inject(this)

        setupViewModel(R.layout.local_store_news_detail_screen, {
            viewModelProvider.get().apply {
                // If the extra is absent, -1 is passed unchanged to loadNewsItem.
                val itemId = intent.getIntExtra(KEY_EXTRAS_LOCAL_NEWS_ITEM_ID, -1)
                loadNewsItem(itemId)
            }
        })

        super.onCreate(savedInstanceState)

        // Replaces the default transition: this screen slides up while the previous one stays in
        // place.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
    }

    companion object {
        private const val KEY_EXTRAS_LOCAL_NEWS_ITEM_ID = "local_news_item_id"

        fun navTarget(localNewsItem: LocalNewsItem) = SimpleNavTarget(
            LocalNewsDetailActivity::class.java, bundle = Bundle().apply {
                putInt(KEY_EXTRAS_LOCAL_NEWS_ITEM_ID, localNewsItem.id)
            })
    }

    override val trackingPage: TrackingPage
        get() = TrackingPage.LOCAL_NEWS_DETAIL

    override val requestDarkStatusBarText = true
}
