package o

/**
 * Marks a type that supports aligning; [AlignOps] joins it with [AlignInstance].
 */
interface AlignSupport
