package app

/** The app's encryption, whose name tags the mock store's logger; no file calls a member of it. */
class DreamEncryption
