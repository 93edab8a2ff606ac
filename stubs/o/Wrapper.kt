// Stand-in for the Storyly SDK's share sheet (o.Wrapper), which no registry here serves: one row per
// share type (ShareItemEntity) for the story's link; "Copy link" puts it on the clipboard and shows
// the copied icon and text (ShowCopiedIconAction, ShowCopiedTextAction), "Share" hands it to the
// system's share chooser. Each opening of the sheet is a session; a row is reset after a delay only
// while its session lasts.
package o

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.storylypresenter.share.ShowCopiedIconAction
import com.fentavio.storyly.storylypresenter.share.ShowCopiedTextAction
import com.fentavio.storyly.storylypresenter.share.c

class Wrapper(context: Context, val config: StorylyConfig, private val link: String) : Dialog(context) {
    private val sessionId = ++session
    val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(rows)
        setOnDismissListener { if (session == sessionId) session++ }
        add(ShareItemEntity(common.R.drawable.st_copy_link, Localization.getString(config, common.R.string.st_share_sheet_copy_link), c.CopyLink))
        add(ShareItemEntity(common.R.drawable.st_share, Localization.getString(config, common.R.string.st_share_sheet_share), c.Share))
    }

    private fun add(item: ShareItemEntity) {
        val icon = ImageView(context).apply { setImageResource(item.icon); tag = item }
        val title = TextView(context).apply { text = item.title; tag = item }
        val defaultColor = title.currentTextColor
        rows.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(icon)
            addView(title)
            setOnClickListener {
                when (item.storyShareType) {
                    c.CopyLink -> {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(item.title, link))
                        ShowCopiedIconAction(icon, this@Wrapper, sessionId).invoke()
                        ShowCopiedTextAction(title, this@Wrapper, sessionId) { title.setTextColor(defaultColor) }.invoke()
                    }
                    c.Share -> context.startActivity(Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), item.title)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        })
    }

    companion object {
        /** How long a copied row stays marked. */
        const val RESET_DELAY_MS = 2000L
        private var session = 0L

        /** Puts a row's icon or title back as its ShareItemEntity shows it, then runs the callback. */
        @JvmStatic
        fun resetAfterDelay(view: View, sessionId: Long, callback: (() -> Unit)?) {
            Handler(Looper.getMainLooper()).postDelayed({
                val item = view.tag as? ShareItemEntity
                if (session == sessionId && item != null) {
                    if (view is ImageView) {
                        view.clearColorFilter()
                        view.setImageResource(item.icon)
                    } else if (view is TextView) {
                        view.text = item.title
                    }
                    callback?.invoke()
                }
            }, RESET_DELAY_MS)
        }
    }
}
