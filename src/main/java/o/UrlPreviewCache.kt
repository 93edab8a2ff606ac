/*
 * Serves URL previews from a small in-memory cache, fetching them through the URL service on a
 * miss.
 */
package o

import android.util.LruCache
import com.app.dream11.model.IAppDataProvider
import java.util.regex.Pattern
import shared.ServiceProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class UrlPreviewCache(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider): AnalyticsFeature(dataProvider, serviceProvider) {
  /**
   * Holds up to 30 previews, evicting the least recently used.
   */
  private val previewCache: LruCache<String, UrlPreview> = LruCache(30)

  init {
    // Reads the shared URL pattern; the value itself is not used here.
    val pattern: Pattern = UrlUtils.urlPattern
  }

  private val urlService: UrlService = serviceProvider.urlService

  fun load(url: String): Observable<UrlPreview> {
    var observable = previewCache[url]?.let { Observable.just(it) }
    if (observable == null) {
      // Miss: every emitted preview is cached before reaching subscribers, with the fetch on the
      // IO scheduler; hits emit immediately instead.
      observable = urlService.fetchPreview(url).doOnNext { previewCache.put(url, it) }.subscribeOn(Schedulers.io())
    }
    return observable
  }

  companion object {
    @JvmStatic
    fun encode(text: String): String = UrlUtils.encode(text)
  }
}
