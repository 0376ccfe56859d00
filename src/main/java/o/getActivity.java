package o;

/** The value that {@code ActivityHolder} holds and maps; it calls no member of it. */
public interface getActivity {
}
