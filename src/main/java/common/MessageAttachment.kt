package common

/** Something sent along with a chat text message (a link's preview, for one). */
interface MessageAttachment
