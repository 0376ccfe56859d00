package o;

/** The instance a service component is built with (ServiceComponent.Builder.receiver). */
public interface onReceive {
}
