/*
 * Wraps another StreamReader and passes each overridden call straight to it, with the same
 * arguments, results and exceptions. It adds no behaviour of its own, so a subclass can override
 * just the calls it wants to observe or change and inherit plain delegation for the rest. Read and
 * peek calls reach the same wrapped reader, so any position change they make is the wrapped
 * reader's.
 */
package o;

import java.io.IOException;

public class ForwardingStreamReader implements StreamReader {
   /**
    * The wrapper keeps no state beyond this reference, so read and peek positions and length are
    * always those of input.
    */
   private final StreamReader input;

   public ForwardingStreamReader(StreamReader input) {
      this.input = input;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.input.read(buffer, offset, length);
   }

   @Override
   public boolean readFully(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException {
      return this.input.readFully(buffer, offset, length, allowEnd);
   }

   @Override
   public void readFully(byte[] buffer, int offset, int length) throws IOException {
      this.input.readFully(buffer, offset, length);
   }

   @Override
   public int skip(int length) throws IOException {
      return this.input.skip(length);
   }

   @Override
   public void skipFully(int length) throws IOException {
      this.input.skipFully(length);
   }

   @Override
   public int peek(byte[] buffer, int offset, int length) throws IOException {
      return this.input.peek(buffer, offset, length);
   }

   @Override
   public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException {
      return this.input.peekFully(buffer, offset, length, allowEnd);
   }

   @Override
   public void peekFully(byte[] buffer, int offset, int length) throws IOException {
      this.input.peekFully(buffer, offset, length);
   }

   @Override
   public boolean advancePeekPosition(int length, boolean allowEnd) throws IOException {
      return this.input.advancePeekPosition(length, allowEnd);
   }

   @Override
   public void advancePeekPosition(int length) throws IOException {
      this.input.advancePeekPosition(length);
   }

   @Override
   public void resetPeekPosition() {
      this.input.resetPeekPosition();
   }

   @Override
   public long getPeekPosition() {
      return this.input.getPeekPosition();
   }

   @Override
   public long getPosition() {
      return this.input.getPosition();
   }

   @Override
   public long getLength() {
      return this.input.getLength();
   }
}
