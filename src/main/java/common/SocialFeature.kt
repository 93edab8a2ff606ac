package common

/** The social feature under the name the group chat window and the team-share events import; see o.SocialFeature. */
typealias SocialFeature = o.SocialFeature
