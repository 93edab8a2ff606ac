/*
 * Maps the owner's sequence source through SourceMapperCallback when invoked.
 */
package app

class SourceMapper<F>(
    private val owner: KindFactory<F>,
    private val ready: Kind<F, *>
) : () -> Kind<F, *> {
    override fun invoke(): Kind<F, *> = owner.map(owner.source<Any?>(), SourceMapperCallback)
}
