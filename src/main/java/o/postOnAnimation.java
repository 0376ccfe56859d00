package o;

import io.netty.buffer.ByteBuf;

/** netty's ByteBuf. */
public abstract class postOnAnimation extends ByteBuf {
}
