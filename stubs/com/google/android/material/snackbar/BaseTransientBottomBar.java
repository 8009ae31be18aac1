package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar {
    public interface ContentViewCallback { void a(int delay, int duration); }
    public ContentViewCallback contentViewCallback;
    public static ContentViewCallback a(BaseTransientBottomBar bar) { return bar.contentViewCallback; }
    public void d() { }
}
