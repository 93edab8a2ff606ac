/*
 * Turns live-video query results into notifier calls: showLive shows them only when icon, text and
 * url are all non-empty, and every path ends with finishLoading. onLink opens a non-null menu
 * through secondaryFeature.
 */
package o

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

class LiveVideoController(private val secondaryFeature: SecondaryFeature,
                          private val notifier: LiveVideoNotifier) : LinkListener {

  fun handleData(data: WatchAlneRenLiveQuery.Data) {
    data.alneRenVideoPlayerLive.let {
      showLive(it?.icon, it?.text, it?.url)
    }
  }

  fun showLive(icon: String?, text: String?, url: String?) {
    if (!url.isNullOrEmpty() && !text.isNullOrEmpty() && !icon.isNullOrEmpty()) {
      notifier.show(url, text, icon)
      notifyReady()
    } else
      fallback()
  }

  fun fallback() {
    notifier.finishLoading()
  }

  fun notifyReady() {
    notifier.finishLoading()
  }

  override fun onLink(menu: String?) {
    menu?.let {
      secondaryFeature.open(it)
    }
  }

}
