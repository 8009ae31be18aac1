package com.google.android.material.snackbar;

/**
 * Stand-in for the material library's bottom bar, which has neither member that the project
 * calls: a(bar) gives the bar's content callback, which animates the content in; d() marks the bar
 * shown once its show animation has ended.
 */
public abstract class BaseTransientBottomBar {
    public interface ContentViewCallback {
        void a(int delay, int duration);
    }

    public final ContentViewCallback contentViewCallback;
    public boolean shown;

    public BaseTransientBottomBar(final ContentViewCallback contentViewCallback) {
        this.contentViewCallback = contentViewCallback;
    }

    public static ContentViewCallback a(final BaseTransientBottomBar bar) {
        return bar.contentViewCallback;
    }

    public void d() {
        shown = true;
    }
}
