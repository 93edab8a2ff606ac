package common

import com.app.dream11.model.VersionUpdateModel

/** Resolves the link that an update downloads. */
class UrlResolver {
    fun resolve(model: VersionUpdateModel, appUrl: String?): String? =
        ComponentProvider.getComponent().getUpdateChecker().resolveUrl(model, appUrl)
}
