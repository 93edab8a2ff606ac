// Stand-in for the Storyly SDK's default story-group view (storylylist.a), which no registry here
// serves: the group's icon above its title.
package com.fentavio.storyly.storylylist

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fentavio.storyly.config.styling.group.StoryGroupView
import common.StoryGroupConfig
import o.StorylyGroup

class a(context: Context, private val config: StoryGroupConfig) : StoryGroupView(context) {
    val icon = ImageView(context)
    val title = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(icon, LinearLayout.LayoutParams(config.iconSize, config.iconSize))
            addView(title)
        })
        title.setTextColor(config.titleColor)
    }

    override fun populateView(group: StorylyGroup?) {
        title.text = group?.title
        if (!group?.iconUrl.isNullOrEmpty()) Glide.with(this).load(group?.iconUrl).into(icon)
    }
}
