package app;

import android.content.Context;

/**
 * Holds the app's Context for code that has none of its own. The app sets it once at start.
 */
public class AppGlobals {
    public static Context context = null;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppGlobals.context = context;
    }
}
