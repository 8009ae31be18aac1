package com.google.android.material.snackbar;

/**
 * Stand-in for the material library's bottom bar, whose matching members are not public there:
 * getContentViewCallback(bar) gives the bar's content callback, which animates the content in;
 * onViewShown() marks the bar shown once its show animation has ended.
 */
public abstract class BaseTransientBottomBar {
    public interface ContentViewCallback {
        void animateContentIn(int delay, int duration);
    }

    public final ContentViewCallback contentViewCallback;
    public boolean shown;

    /**
     * The library's constructor also needs parent and content views; here only the callback.
     */
    public BaseTransientBottomBar(final ContentViewCallback contentViewCallback) {
        this.contentViewCallback = contentViewCallback;
    }

    public static ContentViewCallback getContentViewCallback(final BaseTransientBottomBar bar) {
        return bar.contentViewCallback;
    }

    public void onViewShown() {
        shown = true;
    }
}
