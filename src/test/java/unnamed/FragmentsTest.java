/*
 * Tests Binder-level helpers and small runnables of package unnamed without a real ads service.
 * Remote plays the far side of the native-ad view delegate: it checks the interface token, decodes
 * each call by its code into a string and answers code 2 with a Wrapper, so the proxy test can
 * compare the exact order and arguments of its calls. ask() plays the caller of the install-ad
 * mapper in the same way. The remaining tests check that CallableResultTask reports a value or an
 * exception, that RemoveAndDestroyTask removes the view before destroying it, and that
 * SnackbarAnimatorListener forwards to the bar.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Interface tokens that both sides write and check; enforceInterface throws when the token
     * does not match.
     */
    static final String DELEGATE = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";
    static final String MAPPER = "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper";

    /**
     * A local Binder attached under DESCRIPTOR, so queryLocalInterface with that descriptor
     * returns this object itself.
     */
    static class Wrapper extends Binder implements ObjectWrapper {
        Wrapper() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }
    }

    /** Records each request's code and arguments; answers with a wrapper. */
    static class Remote extends Binder {
        final List<String> calls = new ArrayList<>();
        final Wrapper answer = new Wrapper();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE);
            String call = code + ":";
            if (code == 1 || code == 2) {
                call += data.readString();
            }
            if (code != 2) {
                call += data.readStrongBinder() != null;
            }
            if (code == 5) {
                call += data.readInt();
            }
            calls.add(call);
            // The caller reads the exception header first, so it is written before any result.
            reply.writeNoException();
            if (code == 2) {
                reply.writeStrongBinder(answer);
            }
            return true;
        }
    }

    @Test
    public void proxyMarshalsEachCallUnderItsCode() throws Exception {
        Remote remote = new Remote();
        NativeAdViewDelegateProxy proxy = new NativeAdViewDelegateProxy(remote);
        Wrapper w = new Wrapper();
        proxy.registerAssetView("headline", w);
        assertSame(remote.answer, proxy.getAssetView("icon"));
        proxy.setCustomClickListener(w, 4);
        proxy.setOverlayListener(w);
        proxy.setImpressionListener(null);
        proxy.setMuteListener(w);
        proxy.setUnconfirmedClickListener(w);
        proxy.setVideoListener(null);
        // Expected codes: register 1, get 2, custom click 5, overlay 3, impression 7, mute 9,
        // unconfirmed click 6, video 8. Null listeners arrive as false.
        assertEquals(List.of("1:headlinetrue", "2:icon", "5:true4", "3:true", "7:false", "9:true", "6:true", "8:false"),
                remote.calls);
    }

    /**
     * Writes the token and one binder argument, then rewinds the reply and reads its exception
     * header, so the caller reads only the result.
     */
    Parcel ask(IBinder mapper, int code, IBinder argument) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(MAPPER);
        data.writeStrongBinder(argument);
        assertTrue(mapper.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void stubAnswersFromTheMapper() throws Exception {
        NativeAppInstallAdMapperImpl.Data ad = new NativeAppInstallAdMapperImpl.Data();
        ad.headline = "Headline";
        ad.price = "Free";
        ad.starRating = 4.5;
        ad.overrideClickHandling = true;
        NativeAppInstallAdMapperImpl mapper = new NativeAppInstallAdMapperImpl(ad);
        assertEquals("Headline", ask(mapper, 2, null).readString());
        assertEquals("Free", ask(mapper, 9, null).readString());
        assertEquals(4.5, ask(mapper, 7, null).readDouble(), 0);
        // Boolean results come back as ints; for this data code 13 answers 0 and code 14 answers
        // 1.
        assertEquals(0, ask(mapper, 13, null).readInt());
        assertEquals(1, ask(mapper, 14, null).readInt());
        // Code 10 counts an impression and code 11 stores the passed binder as the click listener;
        // neither reply holds data.
        ask(mapper, 10, null);
        assertEquals(1, ad.impressions);
        Wrapper w = new Wrapper();
        ask(mapper, 11, w);
        assertSame(w, ad.clickListener);
        assertEquals(0, ask(mapper, 15, null).readInt());
        // Code 19 answers a null binder for this data.
        assertNull(ask(mapper, 19, null).readStrongBinder());
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(MAPPER);
        // The mapper does not handle code 1, so transact reports false.
        assertFalse(mapper.transact(1, data, Parcel.obtain(), 0));
    }

    @Test
    public void callableResultTaskReportsValueOrFailure() {
        List<Object> got = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            public void onSuccess(Object result) {
                got.add(result);
            }

            public void onFailure(Exception e) {
                got.add(e.getMessage());
            }
        };
        // A returned value reaches onSuccess and a thrown exception reaches onFailure with its
        // message; run() itself must not throw.
        new CallableResultTask(listener, () -> 42).run();
        new CallableResultTask(listener, () -> {
            throw new IllegalStateException("broken");
        }).run();
        assertEquals(List.of(42, "broken"), got);
    }

    @Test
    public void removeAndDestroyRemovesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> steps = new ArrayList<>();
        ManagedView view = new ManagedView(context) {
            @Override
            public void destroy() {
                steps.add("destroy");
                super.destroy();
            }
        };
        // Only removeView matters here; it logs whether it got the managed view, so both the order
        // and the target are checked.
        ViewManager manager = new ViewManager() {
            public void addView(View v, ViewGroup.LayoutParams p) {
            }

            public void updateViewLayout(View v, ViewGroup.LayoutParams p) {
            }

            public void removeView(View v) {
                steps.add(v == view ? "remove" : "other");
            }
        };
        // The host wraps the manager, so the task's removal goes through removeView above before
        // destroy runs.
        new RemoveAndDestroyTask(new ViewOwner(new ViewOwner.Host(manager)), view).run();
        assertEquals(List.of("remove", "destroy"), steps);
    }

    @Test
    public void snackbarListenerForwardsStartAndEnd() {
        int[] animated = new int[2];
        // The callback records the delay and duration that the listener asks for.
        BaseTransientBottomBar bar = new BaseTransientBottomBar((delay, duration) -> {
            animated[0] = delay;
            animated[1] = duration;
        }) {
        };
        SnackbarAnimatorListener listener = new SnackbarAnimatorListener(bar);
        listener.onAnimationStart(null);
        // Start must animate the content in with delay 70 and duration 180 without marking the bar
        // shown; only the end of the animation does that.
        assertArrayEquals(new int[]{70, 180}, animated);
        assertFalse(bar.shown);
        listener.onAnimationEnd(null);
        assertTrue(bar.shown);
    }
}
