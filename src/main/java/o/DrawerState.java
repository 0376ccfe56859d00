/*
 * A drawer's four states (Opened, Closed, Dragging, Settling) as subclasses of NamedState; each
 * subclass has a private constructor and one shared INSTANCE.
 */
package o;

public abstract class DrawerState extends NamedState {

  public static final class Opened extends DrawerState {
    public static final DrawerState.Opened INSTANCE = new DrawerState.Opened();

    private Opened() {
      super((byte)0);
    }
  }

  public static final class Closed extends DrawerState {
    public static final DrawerState.Closed INSTANCE = new DrawerState.Closed();

    private Closed() {
      super((byte)0);
    }
  }

  public static final class Dragging extends DrawerState {
    public static final DrawerState.Dragging INSTANCE = new DrawerState.Dragging();

    private Dragging() {
      super((byte)0);
    }
  }

  public static final class Settling extends DrawerState {
    public static final DrawerState.Settling INSTANCE = new DrawerState.Settling();

    private Settling() {
      super((byte)0);
    }
  }

  private DrawerState() {
    super((byte)0);
  }

  /**
   * The byte is ignored: each subclass's super((byte)0) comes here and goes on to the private
   * constructor.
   */
  public DrawerState(byte b) {
    this();
  }
}
