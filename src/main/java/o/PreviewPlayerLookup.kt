package o

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo

/**
 * The team preview's entry for a role of a shared team. The card gives only the role and the first
 * squad's id, and PreviewPlayerInfo holds only whether a subtitle shows, so each role gets a
 * fresh entry with the preview's default.
 */
object PreviewPlayerLookup {
    @JvmStatic
    fun getPreviewPlayerInfo(role: TeamShareCardModel.TeamShareRoleModel, firstSquadId: Int): PreviewPlayerInfo =
        PreviewPlayerInfo()
}
