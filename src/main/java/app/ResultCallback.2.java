package app;

/**
 * Outcomes arrive through one of three methods. Success and warning each carry only a string.
 */
public interface ResultCallback {
    void onError(ErrorResult error);

    void onSuccess(String str);

    void showWarningMessage(String str);
}
