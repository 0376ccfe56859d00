package o;

/**
 * Stateless singleton; share INSTANCE instead of creating new instances.
 */
public final class SpringForce implements dispatchTransformedGenericPointerEvent {
  public static final SpringForce INSTANCE = new SpringForce();
  /**
   * Delegates to a serializer with the serial name kotlin.Unit.
   */
  private final setValueThreshold<isOverScrolled> serializer = new setValueThreshold<>("kotlin.Unit", isOverScrolled.valueOf);

  private SpringForce() {
  }

  @Override
  public Object deserialize(getDrawerTitle decoder) {
    this.decode(decoder);
    // Decoded content is discarded, and the result is always the same isOverScrolled.valueOf.
    return isOverScrolled.valueOf;
  }

  @Override
  public void serialize(isDrawerView encoder, Object value) {
    // Any value that is not isOverScrolled fails here with ClassCastException.
    this.encode(encoder, (isOverScrolled) value);
  }

  public void decode(getDrawerTitle decoder) {
    computeAxisDuration.values(decoder, "decoder");
    this.serializer.deserialize(decoder);
  }

  @Override
  public closeDrawers getDescriptor() {
    return this.serializer.getDescriptor();
  }

  public void encode(isDrawerView encoder, isOverScrolled value) {
    computeAxisDuration.values(encoder, "encoder");
    computeAxisDuration.values(value, "value");
    this.serializer.serialize(encoder, value);
  }
}
