// Stand-in for the Sendbird Chat SDK's Time (sendbird-chat is not served): an amount of time, a count
// in its unit.
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

interface Time {
    val value: Long
    val timeUnit: TimeUnit
}
