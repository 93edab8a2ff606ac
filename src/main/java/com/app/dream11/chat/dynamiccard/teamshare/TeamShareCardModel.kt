/*
 * Plain data holders for a shared team and its match, nested one inside the other. Every
 * constructor parameter has a default, so Kotlin also gives each class a no-argument constructor,
 * and a model can be built with only the fields known; the lists then come out empty and the
 * nested models as defaults. Only matchStatus and the site tag can change after construction.
 */
package com.app.dream11.chat.dynamiccard.teamshare

/**
 * A shared team as a chat's team share card message carries it (read with Gson from the message's
 * data): the snapshot's id, caption, creation flow and code, its players' roles and its match. The
 * fields are the ones that the card's view model, binding, events and query read.
 */
class TeamShareCardModel(
    val id: String = "",
    val caption: String = "",
    val creationFlow: String? = null,
    val uniCode: String? = null,
    val role: List<TeamShareRoleModel> = emptyList(),
    val match: TeamShareMatchModel = TeamShareMatchModel()
) {
    /** A role of the shared team's players. */
    class TeamShareRoleModel(val roleId: Int = 0)

    /** The match of the shared team, with its two squads and its tour. */
    class TeamShareMatchModel(
        val id: Int = 0,
        val matchId: String = "",
        val wcsSlug: String = "",
        val site: String = "",
        val siteImgSrc: String? = null,
        var matchStatus: String? = null,
        val startTime: String = "",
        val squad: List<TeamShareSquadModel> = emptyList(),
        val tour: TeamShareTourModel = TeamShareTourModel(),
        val contestCommonMeta: ContestCommonMeta = ContestCommonMeta()
    ) {
        /**
         * Kept out of the constructor and set afterwards through the setter; null until setSiteTag
         * is called.
         */
        private var siteTag: String? = null

        fun getSiteTag(): String? = siteTag

        /**
         * Accepts null, which clears the tag.
         */
        fun setSiteTag(tag: String?) {
            siteTag = tag
        }

        /** One of the match's squads: its id, short name, flag and how many of its players the team has. */
        class TeamShareSquadModel(
            val id: Int = 0,
            val shortName: String = "",
            val flagSrc: String? = null,
            val selectedPlayersCount: Int = 0
        )

        /**
         * A tour of the match carries both a string id and a number tourId; by default these are
         * empty and 0.
         */
        class TeamShareTourModel(val id: String = "", val tourId: Int = 0, val name: String = "")

        /**
         * Carries only an id, which is empty by default.
         */
        class ContestCommonMeta(val id: String = "")
    }
}
