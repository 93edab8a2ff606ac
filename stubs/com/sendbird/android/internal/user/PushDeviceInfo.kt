// Stand-in for the Sendbird Chat SDK's PushDeviceInfo (sendbird-chat is not served): the device that
// a push token belongs to.
package com.sendbird.android.internal.user

class PushDeviceInfo(val manufacturer: String, val osVersion: String)
