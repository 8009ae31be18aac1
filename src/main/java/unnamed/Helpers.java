/*
 * One-line helpers that append to a list owned by the caller or join strings, and change nothing
 * else.
 */
package unnamed;

import java.util.ArrayList;

public class Helpers {
    public static void addValue(int value, ArrayList<Integer> list) {
        list.add(value);
    }

    public static void addPair(int thumbId, int imageId, ArrayList<BackgroundItem> list) {
        // The thumbnail id goes first and the image id second, in the order of BackgroundItem's
        // constructor.
        list.add(new BackgroundItem(thumbId, imageId));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
