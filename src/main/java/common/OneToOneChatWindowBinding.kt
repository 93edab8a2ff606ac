package common

/** The one-to-one chat window's binding, as its fragment holds it; see binding.OneToOneChatWindowBindingBase. */
typealias OneToOneChatWindowBinding = binding.OneToOneChatWindowBindingBase
