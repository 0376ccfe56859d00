package o;

/**
 * Four drawer states, each with one INSTANCE. equals is not overridden, so comparison is by
 * identity.
 */
public abstract class dispatchOnDrawerSlide extends dispatchOnDrawerClosed {

  public static final class Opened extends dispatchOnDrawerSlide {
    public static final dispatchOnDrawerSlide.Opened INSTANCE = new dispatchOnDrawerSlide.Opened();

    private Opened() {
      super((byte)0);
    }
  }

  public static final class Closed extends dispatchOnDrawerSlide {
    public static final dispatchOnDrawerSlide.Closed INSTANCE = new dispatchOnDrawerSlide.Closed();

    private Closed() {
      super((byte)0);
    }
  }

  public static final class Dragging extends dispatchOnDrawerSlide {
    public static final dispatchOnDrawerSlide.Dragging INSTANCE = new dispatchOnDrawerSlide.Dragging();

    private Dragging() {
      super((byte)0);
    }
  }

  public static final class Settling extends dispatchOnDrawerSlide {
    public static final dispatchOnDrawerSlide.Settling INSTANCE = new dispatchOnDrawerSlide.Settling();

    private Settling() {
      super((byte)0);
    }
  }

  /**
   * Private, so only the nested classes extend this type directly. They go through the byte
   * overload, whose argument is ignored.
   */
  private dispatchOnDrawerSlide() {
    super((byte)0);
  }

  public dispatchOnDrawerSlide(byte b) {
    this();
  }
}
