package o;

/** Told when the screen that owns it starts, stops and resumes (o/CallbackRegistry passes each on to its targets). */
public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onResume();
}
