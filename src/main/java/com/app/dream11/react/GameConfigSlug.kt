package com.app.dream11.react

import com.app.dream11.model.GameConfig

/** The game's wls slug, as the JSI module names it. */
internal val GameConfig.wLSSlug: String?
    get() = getWLSSlug()
