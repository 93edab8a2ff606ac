/*
 * Plain constants with no fields or methods, so a profile's kind is only ever one of these six
 * values.
 */
package com.app.dream11.myprofile.profilerevamp.profilemapper

/**
 * The kind of a profile as the profile screens show it; o.MiniProfileMapper maps the GraphQL
 * UserType onto these constants (anything else is UNKNOWN).
 */
enum class UserType {
    NORMAL,
    CELEBRITY,
    PAGE,
    SPORTAN,
    DELETED,
    UNKNOWN
}
