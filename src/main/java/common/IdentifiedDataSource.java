/*
 * Exposes a byte array as a stream that emits the source id first and then the bytes, by chaining
 * both into one composite stream.
 */
package common;

import io.reactivex.Observable;

public class IdentifiedDataSource extends DataSource {
    private byte[] data;
    private SourceId source;

    public IdentifiedDataSource(SourceId sourceId, byte[] bytes) {
        // The constructor keeps its own copy, so later changes to the caller's array do not reach
        // the stream.
        this.data = ArrayUtil.copyOf(bytes);
        this.source = sourceId;
    }

    @Override
    public Observable openStream() {
        SourceList sources = new SourceList(2);
        sources.add(this.source);
        sources.add(new ByteArrayDataSource(this.data));
        return new CompositeStream(sources);
    }
}
