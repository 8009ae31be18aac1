package unnamed;

import android.os.Bundle;

import java.util.List;

public class NativeAppInstallAdMapperImpl extends NativeAppInstallAdMapperStub {
    public final Data data;
    public NativeAppInstallAdMapperImpl(Data data) { this.data = data; }
    public static class Data {
        public String headline, body, callToAction, store, price;
        public double starRating;
        public boolean overrideImpressionRecording, overrideClickHandling;
        public void recordImpression() { }
    }
    public List getImages() { return null; }
    public NativeAdImage getIcon() { return null; }
    public void setClickListener(ObjectWrapper w) { }
    public void setTouchListener(ObjectWrapper w) { }
    public Bundle getExtras() { return null; }
    public void trackView(ObjectWrapper w) { }
    public VideoController getVideoController() { return null; }
    public ObjectWrapper getMediaView() { return null; }
    public ObjectWrapper getAdChoicesContent() { return null; }
    public void trackViews(ObjectWrapper a, ObjectWrapper b, ObjectWrapper c) { }
}
