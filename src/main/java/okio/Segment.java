/*
 * Holds one 2048-byte block whose readable bytes lie between pos and limit, and links into a
 * circular doubly linked list through next and prev. split and the copy constructor let two
 * segments read one array; the source is then marked shared, so writeTo will not shift its bytes,
 * and the copy is not an owner, so nothing is written into it. compact moves a segment's bytes
 * into its predecessor when they fit, unlinks it with pop and passes it to SegmentPool.recycle.
 */
package okio;

/**
 * 用于存放数据
 */
final class Segment {
    /**
     * 数组默认长度（2^11）
     */
    final byte[] data;
    /**
     * data中可读数据的起始位置
     */
    int pos;
    /**
     * data中可读数据的末尾位置
     */
    int limit;
    /**
     * true：表示自己分配的data,data长度为2048
     */
    boolean owner = true;
    /**
     * true：data与其他segment共用
     */
    boolean shared = false;
    /**
     * 下一个segment
     */
    Segment next;
    /**
     * 上一个segment
     */
    Segment prev;

    Segment() {
        this.data = new byte[2048];
    }

    /**
     * The copy reads the same array over the same range; marking the source shared stops writeTo
     * from moving its bytes under the copy.
     */
    Segment(Segment shareFrom) {
        this(shareFrom.data, shareFrom.pos, shareFrom.limit);
        shareFrom.shared = true;
    }

    /**
     * 使用外部的data，不可写入
     */
    Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.owner = false;
        this.shared = true;
    }

    public Segment pop() {
        // When next is this, the segment was alone in its ring, so null is returned.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * 将segment插入到this之后
     */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * 将前byteCount个字节拆分为新的segment，插入到this之前
     */
    public Segment split(int byteCount) {
        // byteCount must be 1 to the readable count; with pos 0 and limit 100, split(30) makes a
        // prefix over 0..30 and leaves this over 30..100.
        if (byteCount <= 0 || byteCount > limit - pos) {
            throw new IllegalArgumentException();
        }
        Segment prefix = new Segment(this);
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        prev.push(prefix);
        return prefix;
    }

    /**
     * 若上一个segment有足够空间，则把数据合并进去并回收this
     */
    public void compact() {
        if (prev == this) {
            throw new IllegalStateException();
        }
        // A predecessor that does not own its array may not be written.
        if (!prev.owner) {
            return;
        }
        int byteCount = limit - pos;
        // Free space is the room after limit, plus the room before pos when the bytes may be
        // shifted; with prev.pos 500, prev.limit 2000 and not shared, that is 48 + 500 = 548.
        int availableByteCount = 2048 - prev.limit + (prev.shared ? 0 : prev.pos);
        if (byteCount > availableByteCount) {
            return;
        }
        writeTo(prev, byteCount);
        pop();
        SegmentPool.recycle(this);
    }


    /**
     * 从this写到sink
     */
    public void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        if (sink.limit + byteCount > 2048) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            if (sink.limit + byteCount - sink.pos > 2048) {
                throw new IllegalArgumentException();
            }
            // Moves the readable bytes to index 0 so the new bytes fit after them.
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }
}
