/*
 * Builds a link preview on subscription: fromCallable runs a blocking OkHttp call on whatever
 * scheduler the caller subscribes on, then parses the body with Jsoup. A non-2xx response, a
 * network failure or a link that URI cannot parse ends the Observable with an error instead of a
 * preview.
 */
package com.app.dream11.di.services

import o.UrlPreview
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import shared.UrlPreviewService
import java.net.URI

/**
 * Fetches a link's page and reads its preview from the page's Open Graph tags (og:title,
 * og:description, og:image), the title element when there is no og:title; the host is the link's.
 */
class LinkPreviewService(private val client: OkHttpClient = OkHttpClient()) : UrlPreviewService {

    override fun fetchPreview(url: String): Observable<UrlPreview> = Observable.fromCallable {
        val html = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("${response.code} for $url")
            // A response without a body parses as an empty page, which gives a preview with null
            // fields.
            response.body?.string().orEmpty()
        }
        val page = Jsoup.parse(html, url)
        // Blank or missing content reads as null, so the page title fallback applies.
        fun meta(property: String) = page.selectFirst("meta[property=$property]")?.attr("content")?.takeIf { it.isNotBlank() }
        UrlPreview(
            url = url,
            title = meta("og:title") ?: page.title().takeIf { it.isNotBlank() },
            description = meta("og:description"),
            image = meta("og:image"),
            host = URI(url).host
        )
    }
}
