/*
 * Server side of the INativeAppInstallAdMapper binder interface: dispatchTransaction maps each
 * incoming transaction code to a getter or action on NativeAppInstallAdMapperImpl and writes the
 * reply. Every handled case calls writeNoException before writing any result, so each reply starts
 * with a no-error header. Codes 2 to 22 are handled. Any other code, including 1, returns false
 * and so counts as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every case casts this to NativeAppInstallAdMapperImpl, so a subclass of any other type fails
 * with a ClassCastException on the first handled call.
 */
public abstract class NativeAppInstallAdMapperStub extends BinderStubBase implements NativeAppInstallAdMapper{
    public NativeAppInstallAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    // Handles an incoming binder call by its transaction code; returns false for unknown codes.
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel parcel2, final int flags) throws RemoteException {
        // parcel carries the request arguments and parcel2 receives the reply; flags is never
        // read.
        switch (code) {
            // Codes 2, 4, 6, 8 and 9 return String fields of the Impl's data object directly, with
            // no further processing here.
            case 2: {
                final String headline = ((NativeAppInstallAdMapperImpl) this).data.headline;
                parcel2.writeNoException();
                parcel2.writeString(headline);
                break;
            }
            case 3: {
                // The image list is sent with writeList, so its elements must be types that Parcel
                // can write.
                final List images = ((NativeAppInstallAdMapperImpl) this).getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                break;
            }
            case 4: {
                final String body = ((NativeAppInstallAdMapperImpl) this).data.body;
                parcel2.writeNoException();
                parcel2.writeString(body);
                break;
            }
            case 5: {
                // Interface-typed results are written with ParcelUtils.writeInterface. These are
                // the icon here and, further down, the video controller, the media view and the ad
                // choices content.
                final NativeAdImage icon = ((NativeAppInstallAdMapperImpl) this).getIcon();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, icon);
                break;
            }
            case 6: {
                final String callToAction = ((NativeAppInstallAdMapperImpl) this).data.callToAction;
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                break;
            }
            case 7: {
                // Code 7 is the only numeric result, and it is written as a double.
                final double starRating = ((NativeAppInstallAdMapperImpl) this).data.starRating;
                parcel2.writeNoException();
                parcel2.writeDouble(starRating);
                break;
            }
            case 8: {
                final String store = ((NativeAppInstallAdMapperImpl) this).data.store;
                parcel2.writeNoException();
                parcel2.writeString(store);
                break;
            }
            case 9: {
                final String price = ((NativeAppInstallAdMapperImpl) this).data.price;
                parcel2.writeNoException();
                parcel2.writeString(price);
                break;
            }
            // Code 10 and the setter-style codes that follow write only the no-error header and
            // return no value.
            case 10: {
                ((NativeAppInstallAdMapperImpl) this).data.recordImpression();
                parcel2.writeNoException();
                break;
            }
            case 11: {
                // Codes 11, 12 and 16 each read one strong binder from the request and wrap it as
                // an ObjectWrapper before handing it to the Impl.
                final ObjectWrapper clickListener = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAppInstallAdMapperImpl) this).setClickListener(clickListener);
                parcel2.writeNoException();
                break;
            }
            case 12: {
                final ObjectWrapper touchListener = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAppInstallAdMapperImpl) this).setTouchListener(touchListener);
                parcel2.writeNoException();
                break;
            }
            case 13: {
                // The booleans for codes 13 and 14 go through ParcelUtils.writeBoolean, so the
                // caller must read them with the matching helper.
                final boolean overrideImpressionRecording = ((NativeAppInstallAdMapperImpl) this).data.overrideImpressionRecording;
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, overrideImpressionRecording);
                break;
            }
            case 14: {
                final boolean overrideClickHandling = ((NativeAppInstallAdMapperImpl) this).data.overrideClickHandling;
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, overrideClickHandling);
                break;
            }
            case 15: {
                // Extras are written with ParcelUtils.writeBundle rather than with Parcel's own
                // bundle method.
                final Bundle extras = ((NativeAppInstallAdMapperImpl) this).getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeBundle(parcel2, extras);
                break;
            }
            case 16: {
                final ObjectWrapper view = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAppInstallAdMapperImpl) this).trackView(view);
                parcel2.writeNoException();
                break;
            }
            case 17: {
                final VideoController videoController = ((NativeAppInstallAdMapperImpl) this).getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, videoController);
                break;
            }
            case 18: {
                final ObjectWrapper mediaView = ((NativeAppInstallAdMapperImpl) this).getMediaView();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, mediaView);
                break;
            }
            // Codes 19 and 21 use no Impl state and always reply with a null interface.
            case 19: {
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, (IInterface)null);
                break;
            }
            case 20: {
                final ObjectWrapper adChoicesContent = ((NativeAppInstallAdMapperImpl) this).getAdChoicesContent();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, adChoicesContent);
                break;
            }
            case 21: {
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, (IInterface)null);
                break;
            }
            case 22: {
                // The three binders are read in the order view, clickable assets, non-clickable
                // assets, which must match the order in which the caller wrote them.
                final ObjectWrapper view = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                final ObjectWrapper clickableAssets = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                final ObjectWrapper nonClickableAssets = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAppInstallAdMapperImpl) this).trackViews(view, clickableAssets, nonClickableAssets);
                parcel2.writeNoException();
                break;
            }
            // Returning false reports the code as not handled by this interface.
            default:
                return false;
        }
        return true;
    }
}
