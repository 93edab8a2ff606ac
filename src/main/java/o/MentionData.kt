package o

/**
 * The users mentioned in a chat text message, sent as the message's data. No caller in the app
 * builds one yet, so it carries no fields of its own.
 */
class MentionData
