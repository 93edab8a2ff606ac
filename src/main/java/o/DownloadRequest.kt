package o

/** A file to download (State.Constraint, which prints itself as a DownloadRequest). */
typealias DownloadRequest = State.Constraint
