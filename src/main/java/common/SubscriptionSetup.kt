package common

/**
 * The live-subscription set-up that SubscriptionInitializer is: its work is done when it is
 * constructed, so it has no members.
 */
interface SubscriptionSetup
