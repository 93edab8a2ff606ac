package o

/**
 * Marks an align instance (zipping two structures, keeping unmatched sides) for the type constructor [F].
 */
interface AlignInstance<F>
