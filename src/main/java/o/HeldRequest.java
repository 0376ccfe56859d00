package o;

/**
 * A request that holds its call in flight ({@code o/isHeightWrapContent}, the save-and-pay card request
 * {@code o/SaveCardRequest}): {@code Instrument()} lets the call go.
 */
public interface HeldRequest {
    void Instrument();
}
