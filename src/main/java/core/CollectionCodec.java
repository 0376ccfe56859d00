/*
 * Serializes a collection as a structure of indexed elements and decodes one back element by
 * element, delegating each element to a shared element codec and leaving size, iteration and
 * storage to subclasses. serialize writes exactly collectionSize elements taken from the iterator,
 * while decoding fills a builder through setElement.
 */
package core;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionCodec<Element, Collection, Builder>
    extends CollectionCodecBase<Element, Collection, Builder> {
  private final ValueCodec<Element> elementCodec;

  private CollectionCodec(ValueCodec<Element> elementCodec) {
    super((byte) 0);
    this.elementCodec = elementCodec;
  }

  @Override
  public abstract TypeDescriptor getDescriptor();

  public static final ValueCodec getElementCodec(CollectionCodec codec) {
    return codec.elementCodec;
  }

  public CollectionCodec(ValueCodec elementCodec,
      byte b) {
    this(elementCodec);
  }

  @Override
  public void serialize(ValueEncoder encoder, Collection collection) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    int size = collectionSize(collection);
    TypeDescriptor descriptor = getDescriptor();
    StructureEncoder structureEncoder = encoder.beginStructure(descriptor);
    Iterator<Element> iterator = collectionIterator(collection);
    // The loop trusts collectionSize: an iterator with fewer items throws from next(), and extra
    // items are not written.
    for (int i = 0; i < size; i++) {
      structureEncoder.encodeElement(getDescriptor(), i, (WriteStrategy) getElementCodec(this), iterator.next());
    }
    structureEncoder.endStructure(descriptor);
  }

  @Override
  protected final void decodeElements(StructureDecoder decoder, Builder builder, int startIndex, int endIndex) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    boolean z = true;
    // endIndex acts as a count here: elements startIndex to startIndex+endIndex-1 are read, so a
    // start of 2 and a count of 3 reads indices 2, 3 and 4; a negative count means an unknown size
    // and is rejected.
    if (endIndex < 0) {
      z = false;
    }
    if (z) {
      for (int i = 0; i < endIndex; i++) {
        decodeElement(decoder, startIndex + i, builder, false);
      }
      return;
    }
    throw new IllegalArgumentException("Size must be known in advance when using READ_ALL".toString());
  }

  @Override
  protected void decodeElement(StructureDecoder decoder, int index, Builder builder, boolean z) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    setElement(builder, index, (Element) StructureDecoder.Defaults.decodeElementWithDefaults(decoder, getDescriptor(), index,
        (ReadStrategy) this.elementCodec, null, 8, null));
  }

  protected abstract void setElement(Builder builder, int index, Element element);
}
