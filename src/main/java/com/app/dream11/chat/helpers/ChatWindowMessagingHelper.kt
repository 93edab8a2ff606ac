package com.app.dream11.chat.helpers

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import o.ChatSectionList
import o.ResourceProvider
import io.reactivex.schedulers.Schedulers
import o.dayOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class ChatWindowMessagingHelper {

  /**
   * Builds a view model with profile picture and team name shown by default. Later grouping passes
   * may hide them.
   */
  fun getMessageVM(
    message: IMessage, handler: IMessageHandler,
    resourceProvider: ResourceProvider, currentUserId: String
  ): ChatMessageVM {
    val messageVM = ChatMessageVM(message, resourceProvider).apply {
      showProfilePic = true
      // This is a plain string comparison, so currentUserId must use the same form as senderId.
      isSentBySelf = message.senderId == currentUserId
      showUserTeamName = true
      messageHandler = handler
    }
    //Reply Message
    message.parentMessage?.let { replyMessage ->
      val replyToSelf = replyMessage.senderReply.id == currentUserId
      messageVM.parentMessageVM = ReplyToMessageVM(replyMessage, replyToSelf, resourceProvider, messageVM)
    }

    return messageVM
  }

  fun addListOfMessages(
    messageList: List<ChatMessageVM>,
    listDirection: ListDirection,
    chatWindowVM: BaseChatWindowVM,
    messageMap: HashMap<Long, Long>
  ): Int {
    val newMessagesSections = createSections(messageList, messageMap)
    var numOfSectionsAdded = 0

    // Each day's group is merged into its existing section. The returned count includes only
    // sections that were empty before this call, not sections that were merged into.
    for (key in newMessagesSections.keys) {
      val newMessageInSection = newMessagesSections[key]
      newMessageInSection?.let {
        val section = chatWindowVM.getSection(key)
        // Skips an empty group, so no flag changes happen and nothing is counted.
        if (newMessageInSection.isNotEmpty()) {
          when {
            section.items.isEmpty() -> {
              section.prependItems(it) // if there are no messages in the section then just set these messages for section
              numOfSectionsAdded += 1
            }

            listDirection == ListDirection.BOTTOM -> {
              // Same-sender grouping is applied across the boundary between the section's last
              // existing item and the first new item. The new items then go in with prependItems.
              val lastPreviousMessage = section.items.last()
              val firstNewMessage = newMessageInSection.first()
              configureForSameSenderForAddingInBottom(lastPreviousMessage, firstNewMessage)
              section.prependItems(it)
            }

            listDirection == ListDirection.TOP -> {
              // The last new item is compared with the section's current first item, because the
              // new items go in with appendItems.
              val lastMessageOfSectionATop = it.last()
              val firstNewMessage = section.items.first()
              configureMergingOnTop(lastMessageOfSectionATop, firstNewMessage)
              section.appendItems(it)
            }
          }
        }
      }
    }
    return numOfSectionsAdded
  }

  /**
   * Across the boundary, the upper message loses its profile picture and the lower message loses
   * its team name, so consecutive messages from one sender show as one run.
   */
  fun configureMergingOnTop(
    lastMessageOfSectionAtTop: ChatMessageVM,
    firstMessageOfSectionAtBottom: ChatMessageVM
  ) {
    if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
      firstMessageOfSectionAtBottom.showUserTeamName = false
      lastMessageOfSectionAtTop.showProfilePic = false
    }
  }

  fun convertToMessageVM(
    list: List<IMessage>, handler: IMessageHandler,
    resourceProvider: ResourceProvider, currentUserId: String
  ) = list.map { message ->
    getMessageVM(message, handler, resourceProvider, currentUserId)
  }

  fun createSections(
    messageList: List<ChatMessageVM>,
    messageMap: HashMap<Long, Long>
  ): Map<ChatMessageSectionKey, List<ChatMessageVM>> {
    // This is a HashMap, so iterating over the returned keys follows no date order.
    val newSections = HashMap<ChatMessageSectionKey, ArrayList<ChatMessageVM>>()
    for (message in messageList) {
      // Records each message id with its timestamp as a side effect. A repeated id keeps the
      // timestamp of its last occurrence in the list.
      messageMap[message.iMessage.messageId] = message.iMessage.messageTimestamp
      val sectionDate = message.iMessage.messageTimestamp.dayOf()
      val newMessageSectionKey = ChatMessageSectionKey(sectionDate)
      // Messages are grouped by day in input order. Only neighbours within the same day are
      // compared for same-sender grouping.
      val list = newSections.getOrPut(newMessageSectionKey) { ArrayList() }
      if (list.size > 0) {
        val lastMessage = list[list.size - 1]
        configureForSameSenderForAddingInBottom(lastMessage, message)
      }
      list.add(message)
    }
    return newSections
  }

  /**
   * This function is being used when we are appending
   * or we are merging messages in bottom direction
   * @param lastMessageOfSectionAtTop message at top
   * @param firstMessageOfSectionAtBottom message at bottom
   */
  fun configureForSameSenderForAddingInBottom(
    lastMessageOfSectionAtTop: ChatMessageVM, firstMessageOfSectionAtBottom: ChatMessageVM
  ) {
    // Only these two flags are cleared, and both start true in getMessageVM. A call never sets
    // them back to true.
    if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
      firstMessageOfSectionAtBottom.showUserTeamName = false
      lastMessageOfSectionAtTop.showProfilePic = false
    }
  }

  /**
   * This method is fetching messages after time for [chatChannel] with the [afterThisTime]
   * @param afterThisTime timestamp
   * @param chatChannel instance of chat channel
   * @param messageHandler handler for reply to messages
   * @param resourceProvider instance of resource provider
   * @param currentUserId user's user id
   * @param isFutureMessage whether we are fetching after time or before time
   */
  fun fetchMessagesAfterTime(
    afterThisTime: Long,
    chatChannel: IChatChannel,
    messageHandler: IMessageHandler,
    resourceProvider: ResourceProvider,
    currentUserId: String,
    isFutureMessage: Boolean
  ): Observable<List<ChatMessageVM>> {
    // Fetches the list, applies the same two calls as the other fetches, then maps the raw
    // messages to view models.
    return chatChannel.fetchNextMessages(afterThisTime, isFutureMessage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        convertToMessageVM(it, messageHandler, resourceProvider, currentUserId)
      }
  }

  /**
   * This method is fetching messages before time for [chatChannel] with the [beforeThisTime]
   * @param beforeThisTime timestamp
   * @param chatChannel instance of chat channel
   * @param messageHandler handler for reply to messages
   * @param resourceProvider instance of resource provider
   * @param currentUserId user's user id
   * @param isFutureMessage whether we are fetching after time or before time
   */
  fun fetchMessagesBeforeTime(
    beforeThisTime: Long,
    chatChannel: IChatChannel,
    messageHandler: IMessageHandler,
    resourceProvider: ResourceProvider,
    currentUserId: String,
    isFutureMessage: Boolean
  ): Observable<List<ChatMessageVM>> {
    return chatChannel.fetchPreviousSucceededMessages(beforeThisTime, isFutureMessage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map { iMessageList ->
        convertToMessageVM(iMessageList, messageHandler, resourceProvider, currentUserId)
      }
  }

  /**
   * This method is fetching messages before time and after time and the message at specified time
   * @param specifiedTime : time at which we are fetching messages.
   * @param chatChannel instance of chat channel
   * @param messageHandler handler for reply to messages
   * @param resourceProvider instance of resource provider
   * @param currentUserId user's user id
   * @param isFutureMessage whether we are fetching after time or before time
   */
  fun fetchPreviousNextAndSpecifiedMessage(
    chatChannel: IChatChannel,
    specifiedTime: Long,
    messageHandler: IMessageHandler,
    currentUserId: String,
    resourceProvider: ResourceProvider,
    isFutureMessage: Boolean
  ): Observable<List<ChatMessageVM>> {
    return chatChannel.getPreviousAndNextMessages(specifiedTime, isFutureMessage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map { iMessageList ->
        convertToMessageVM(iMessageList, messageHandler, resourceProvider, currentUserId)
      }
  }

  /**
   * This method is fetching the initial messages for [chatChannel]
   * @param chatChannel instance of chat channel
   * @param messageHandler handler for reply to messages
   * @param resourceProvider instance of resource provider
   * @param currentUserId user's user id
   * @param isFutureMessage: whether we are fetching after time or before time
   */
  fun fetchInitialMessages(
    chatChannel: IChatChannel,
    messageHandler: IMessageHandler,
    currentUserId: String,
    resourceProvider: ResourceProvider,
    isFutureMessage: Boolean,
    isFetchingFromMemory: Boolean = false
  ): Observable<List<ChatMessageVM>> {
    // Unlike the other fetches, this result is mapped directly, without the valueOf and values
    // calls.
    return chatChannel.fetchInitialMessages(isFutureMessage, isFetchingFromMemory).map { iMessageList ->
        convertToMessageVM(iMessageList, messageHandler, resourceProvider, currentUserId)
      }
  }

  fun getMessageIndex(
    messages: ChatSectionList<ChatMessageSectionKey, ChatMessageVM>,
    cTime: Long
  ): Pair<Int, ChatMessageVM?> {
    // Sections are matched by day, so cTime must be in the same unit that the section keys were
    // built with.
    val currentSectionDateInSeconds = cTime.dayOf()
    val messageSections = messages.sections
    val filteredList = messageSections.filter {
      val section = it.key.sectionDate
      currentSectionDateInSeconds == section
    }
    // If several sections share the same day, only the last one is searched.
    val currentMessageSection = filteredList.lastOrNull()
    if (currentMessageSection != null) {
      val index = messageSections.indexOf(currentMessageSection)
      // The running count starts at -1, and each earlier section adds its items plus one extra
      // row. So the result is the flat position counting one leading row per section.
      var numberOfMessages = -1
      for (i in 0 until index) {
        numberOfMessages += messageSections[i].items.size + 1
      }
      val messageAtTime = messageSections[index].items
      //binary search to find index of message
      var min = 0
      var max = messageAtTime.size - 1
      var mid = (min + max).floorDiv(2)
      while (min <= max) {
        when {
          // Binary search over one day's section; it relies on that section's items being sorted
          // by ascending timestamp. With duplicate timestamps it returns whichever match it hits
          // first, not necessarily the earliest.
          messageAtTime[mid].iMessage.messageTimestamp < cTime -> {
            min = mid + 1
            mid = (min + max).floorDiv(2)
          }

          messageAtTime[mid].iMessage.messageTimestamp == cTime -> {
            numberOfMessages += mid + 1
            // Worked example: a match in the first section at mid = 2 gives -1 + 3 + 1 = 3, that
            // is, one leading row plus items 0..2. In general the result is (sum over earlier
            // sections of items + 1) + mid + 1.
            return Pair(numberOfMessages + 1, messageAtTime[mid])
          }

          else -> {
            max = mid - 1
            mid = (min + max).floorDiv(2)
          }
        }
      }
    }
    // Returned when no section has that day, or when no message in it has exactly this timestamp.
    return Pair(-1, null)
  }

  fun getTypingIndicator(
    memberList: List<String>,
    resourceProvider: ResourceProvider
  ): String = when {
    // Empty means no indicator. One member returns that entry exactly as given. Two or more
    // members use a generic string resource.
    memberList.isEmpty() -> ""
    memberList.size == 1 -> memberList[0]
    else -> resourceProvider.getString(R.string.several_peoples_are_typing)
  }

  fun fetchMessagesChanges(
    chatChannel: IChatChannel, fromTime: Long, isFutureMessages: Boolean
  ): Observable<List<IMessage>> {
    // Passes through the raw messages without converting them to view models.
    return chatChannel.fetchMessagesChanges(fromTime, isFutureMessages)
  }
}
