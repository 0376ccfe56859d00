/*
 * Abstract OutputStream that requires subclasses to report their size and expose their bytes as a
 * PooledByteBuffer. Its close declares no checked exception and passes any IOException to
 * Throwables.propagate.
 */
package core;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PooledOutputStream extends OutputStream {
   public abstract int size();

   public abstract PooledByteBuffer toByteBuffer();

   @Override
   public void close() {
      try {
         super.close();
      } catch (IOException e) {
         com.facebook.common.internal.Throwables.propagate(e);
      }

   }
}
