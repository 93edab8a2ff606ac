package common

/** The React routes of the flow states that a chat window opens; see core.ReactRouteResolver. */
typealias ChatReactRouteMapper = core.ReactRouteResolver
