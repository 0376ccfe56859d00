package o;

import io.netty.buffer.ByteBuf;

/** netty's ByteBuf under the name o/BufferHelper gives it. */
public abstract class postOnAnimation extends ByteBuf {
}
