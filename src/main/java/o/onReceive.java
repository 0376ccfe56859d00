package o;

/** The instance a service component is built with (ServiceComponent.Builder.receiver); no file calls a member of it. */
public interface onReceive {
}
