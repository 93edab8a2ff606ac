/*
 * Each typealias gives an existing type a second name without making a new type, so a value passes
 * between an alias and its target freely, with no conversion.
 */
package shared

import com.app.dream11.chat.reaction.ChatReactionUserItemVM

// The who-reacted list page's types under the names its fragment imports.

/** A presenter of an MVP page; see app.BasePresenter. */
typealias MvpPresenter<T> = app.BasePresenter<T>

/**
 * Same type as common.ErrorInfo.
 */
typealias ErrorInfo = common.ErrorInfo

/** An event the reactors' list presenter posts (its type and payload); see common.DataViewEvent. */
typealias ReactionEvent = common.DataViewEvent

/** The rows of the users who reacted; see common.ItemListAdapter. */
typealias ReactionUserAdapter = common.ItemListAdapter<ChatReactionUserItemVM>

/** The React routes of a flow state; see core.ReactRouteResolver. */
typealias ReactRouting = core.ReactRouteResolver

typealias Injector = common.Injector
