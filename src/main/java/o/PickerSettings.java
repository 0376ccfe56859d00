package o;

import android.content.Context;

/** The settings of the photo picker (o/ImageCaptureHelper): the authority of the app's file provider. */
public final class PickerSettings {
    private static final PickerSettings INSTANCE = new PickerSettings();

    private PickerSettings() {
    }

    public static PickerSettings getInstance() {
        return INSTANCE;
    }

    /** The manifest's file provider: the application id with ".provider" (null before the application is made). */
    public String getProviderAuthority() {
        Context context = ContextProvider.getContext();
        return context == null ? null : context.getPackageName() + ".provider";
    }
}
