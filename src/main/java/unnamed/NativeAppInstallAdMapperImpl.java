/*
 * Keeps every asset and remote callback in one Data object. Getters return its current references,
 * and setters overwrite them, so each getter returns whatever was set last. Nothing is copied, so
 * callers share the same list, bundle and wrappers with this mapper.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * The concrete mapper behind NativeAppInstallAdMapperStub. Each call hands on to the ad's data.
 */
public class NativeAppInstallAdMapperImpl extends NativeAppInstallAdMapperStub {
    public final Data data;

    public NativeAppInstallAdMapperImpl(final Data data) {
        this.data = data;
    }

    /**
     * The app-install ad's assets, and what the remote side has told it.
     */
    public static class Data {
        /**
         * Public fields that start as null, 0 or false until something assigns them.
         */
        public String headline, body, callToAction, store, price;
        public double starRating;
        public boolean overrideImpressionRecording, overrideClickHandling;
        public List images;
        public NativeAdImage icon;
        public Bundle extras;
        public VideoController videoController;
        public ObjectWrapper mediaView, adChoicesContent, clickListener, touchListener, trackedView,
                clickableAssets, nonClickableAssets;
        /**
         * Counts recordImpression calls, and no other code shown changes it.
         */
        public int impressions;

        /**
         * A plain increment with no locking, so calls from several threads at once can lose
         * counts.
         */
        public void recordImpression() {
            impressions++;
        }
    }

    public List getImages() {
        return data.images;
    }

    public NativeAdImage getIcon() {
        return data.icon;
    }

    public void setClickListener(final ObjectWrapper objectWrapper) {
        data.clickListener = objectWrapper;
    }

    public void setTouchListener(final ObjectWrapper objectWrapper) {
        data.touchListener = objectWrapper;
    }

    public Bundle getExtras() {
        return data.extras;
    }

    /**
     * Replaces only the tracked view and leaves any asset wrappers that an earlier trackViews
     * stored.
     */
    public void trackView(final ObjectWrapper objectWrapper) {
        data.trackedView = objectWrapper;
    }

    public VideoController getVideoController() {
        return data.videoController;
    }

    public ObjectWrapper getMediaView() {
        return data.mediaView;
    }

    public ObjectWrapper getAdChoicesContent() {
        return data.adChoicesContent;
    }

    /**
     * Sets all three together, so a null argument clears whatever was stored before.
     */
    public void trackViews(final ObjectWrapper view, final ObjectWrapper clickableAssets, final ObjectWrapper nonClickableAssets) {
        data.trackedView = view;
        data.clickableAssets = clickableAssets;
        data.nonClickableAssets = nonClickableAssets;
    }
}
