/*
 * Each method loads one file from the app's assets under font/, and the numbering font1 to font19
 * sets the list's order. No typeface is cached, so every call reads and builds a new one, and
 * callers should load each font only once. Asset lookups match names exactly, so the mixed-case
 * extensions here must match the packaged files character for character.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text dialog's 19 asset fonts, in the font spinner's order.
 */
public class FontProvider {
    static Typeface load(Context context, String name) {
        // Typeface.createFromAsset throws a RuntimeException when the file is not found, so a
        // wrong name fails when the font is loaded, not when it is drawn.
        return Typeface.createFromAsset(context.getAssets(), "font/" + name);
    }

    public static Typeface font1(Context context) { return load(context, "f3.TTF"); }
    public static Typeface font2(Context context) { return load(context, "f4.TTF"); }
    public static Typeface font3(Context context) { return load(context, "f5.ttf"); }
    public static Typeface font4(Context context) { return load(context, "f6.ttf"); }
    public static Typeface font5(Context context) { return load(context, "f16.ttf"); }
    public static Typeface font6(Context context) { return load(context, "f18.TTF"); }
    public static Typeface font7(Context context) { return load(context, "f19.TTF"); }
    public static Typeface font8(Context context) { return load(context, "f20.otf"); }
    public static Typeface font9(Context context) { return load(context, "f24.TTF"); }
    public static Typeface font10(Context context) { return load(context, "f26.TTF"); }
    public static Typeface font11(Context context) { return load(context, "f28.TTF"); }
    public static Typeface font12(Context context) { return load(context, "f29.TTF"); }
    public static Typeface font13(Context context) { return load(context, "f30.ttf"); }
    public static Typeface font14(Context context) { return load(context, "f31.TTF"); }
    public static Typeface font15(Context context) { return load(context, "f32.ttf"); }
    public static Typeface font16(Context context) { return load(context, "f33.ttf"); }
    public static Typeface font17(Context context) { return load(context, "f34.TTF"); }
    public static Typeface font18(Context context) { return load(context, "f35.ttf"); }
    public static Typeface font19(Context context) { return load(context, "f36.TTF"); }
}
