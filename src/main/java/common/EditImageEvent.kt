package common

/**
 * The chat image editor's view events: EditImageChatPresenter posts them as ViewEvent (the action
 * code as type, the compressed image's path as data).
 */
typealias EditImageEvent = ViewEvent
