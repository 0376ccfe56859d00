/*
 * Receiving side for extracted media: formats, sample bytes from a DataReader or ByteReader, and
 * per-sample metadata with optional CryptoData.
 */
package o;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import java.io.IOException;
import java.util.Arrays;

public abstract interface SampleOutput
{
  public abstract int peekSampleData(DataReader reader, int length, boolean allowEnd) throws IOException;
  
  public abstract int sampleData(DataReader reader, int length, boolean allowEnd) throws IOException;
  
  public abstract void sampleMetadata(long timeUs, int flags, int size, int offset, SampleOutput.CryptoData cryptoData);
  
  public abstract void formatMetaData(Format format);
  
  public abstract void peekBufferData(ByteReader data, int length);
  
  public abstract void bufferData(ByteReader data, int length);
  
  /**
   * Immutable value describing a sample's encryption mode, key and block pattern counts.
   */
  final class CryptoData {
    public final int mode;
    public final byte[] key;
    public final int encryptedBlocks;
    public final int clearBlocks;
    
    public CryptoData(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
      this.mode = mode;
      this.key = key;
      this.encryptedBlocks = encryptedBlocks;
      this.clearBlocks = clearBlocks;
    }
    
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      // The class must match exactly, and key is compared by array content, so two instances with
      // distinct but equal key arrays are equal.
      if (other != null && getClass() == other.getClass()) {
        CryptoData data = (CryptoData) other;
        return mode == data.mode && encryptedBlocks == data.encryptedBlocks && clearBlocks == data.clearBlocks && Arrays.equals(key, data.key);
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Folds the four fields with factor 31, using Arrays.hashCode for key so the hash agrees
      // with equals.
      return ((mode * 31 + Arrays.hashCode(key)) * 31 + encryptedBlocks) * 31 + clearBlocks;
    }
  }
}
