package o

import common.RecommendedProfileCallback

/** What the chat list hands its suggested-people band: the callback told how an action on a suggestion ended. */
class ProfileRecommendationData(val callback: RecommendedProfileCallback?)
