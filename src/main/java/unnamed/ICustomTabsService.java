/*
 * Binder interface plus its server-side Stub. A remote caller sends a transaction code and a
 * Parcel; onTransact checks the interface descriptor, reads the arguments in a fixed order and
 * calls the matching abstract method. It then writes a no-exception marker followed by the result
 * into the reply parcel. Nullable Uri and Bundle arguments travel as an int presence flag (nonzero
 * means present) followed by the object, and a returned Bundle is written the same way. Boolean
 * results go back as 1 or 0, and codes not handled here go to Binder's own handling.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    /**
     * Reached through transaction 8; its int result is written back as-is, not as a 1/0 flag.
     */
    int a(TabsCallback customTabsSessionToken, String str, Bundle bundle) throws RemoteException;

    Bundle extraCommand(String str, Bundle bundle) throws RemoteException;

    /**
     * Reached through transaction 2, with a long read directly from the parcel.
     */
    boolean warmup(long j) throws RemoteException;

    /**
     * Reached through transaction 3, with only the callback.
     */
    boolean newSession(TabsCallback customTabsSessionToken) throws RemoteException;

    /**
     * Reached through transaction 9: callback, int, then optional Uri and optional Bundle.
     */
    boolean validateRelationship(TabsCallback customTabsSessionToken, int i, Uri uri, Bundle bundle) throws RemoteException;

    /**
     * Reached through transaction 7: callback and optional Uri, with no Bundle.
     */
    boolean a(TabsCallback customTabsSessionToken, Uri uri) throws RemoteException;

    /**
     * Reached through transaction 12: callback, optional Uri, int, then optional Bundle.
     */
    boolean a(TabsCallback customTabsSessionToken, Uri uri, int i, Bundle bundle) throws RemoteException;

    /**
     * Reached through transaction 11: callback, optional Uri and optional Bundle.
     */
    boolean a(TabsCallback customTabsSessionToken, Uri uri, Bundle bundle) throws RemoteException;

    /**
     * Reached through transaction 4; the list of bundles is the last argument read.
     */
    boolean mayLaunchUrl(TabsCallback customTabsSessionToken, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    /**
     * Reached through transaction 10, whose argument layout is the same as transaction 6 for b;
     * only the code tells them apart.
     */
    boolean a(TabsCallback customTabsSessionToken, Bundle bundle) throws RemoteException;

    /**
     * Reached through transaction 6: callback and optional Bundle.
     */
    boolean b(TabsCallback customTabsSessionToken, Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        public Stub() {
            // Registering this object under the descriptor lets local lookups through
            // queryLocalInterface return it directly instead of going through a parcel.
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Bundle bundle = null;
            // Shared scratch values: bundle stays null unless its presence flag is nonzero, and z
            // stays false unless the called method returned true.
            boolean z = false;
            switch (i) {
                case 1598968902:
                    // interface descriptor query
                    parcel2.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                case 2:
                    // The caller writes the descriptor token first; enforceInterface consumes and
                    // checks it so the argument reads that follow start at the right position.
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    boolean warmup = warmup(parcel.readLong());
                    // The no-exception header must come before the result, because the reading
                    // side takes the exception status first.
                    parcel2.writeNoException();
                    parcel2.writeInt(warmup ? 1 : 0);
                    return true;
                case 3: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The callback arrives as a strong binder and is wrapped by
                    // TabsCallback.Stub.asInterface before use.
                    boolean result = newSession(TabsCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 4: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // For example, a null Uri arrives as a single 0 and nothing more is read for
                    // it, so the next read is the Bundle flag.
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = mayLaunchUrl(callback, uri, extras, parcel.createTypedArrayList(Bundle.CREATOR));
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 5: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    String command = parcel.readString();
                    // The command string is read before the flag-guarded bundle, matching the
                    // caller's write order.
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    Bundle result = extraCommand(command, bundle);
                    parcel2.writeNoException();
                    // A null result is sent as a lone 0; otherwise a 1 is written and then the
                    // bundle itself.
                    if (result != null) {
                        parcel2.writeInt(1);
                        result.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = b(callback, extras);
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 7: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    boolean result = a(callback, uri);
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 8: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    String message = parcel.readString();
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    int result = a(callback, message, extras);
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    return true;
                }
                case 9: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // Here the int comes before the optional Uri, whereas transaction 12 reads the
                    // Uri first; swapping the two reads would misread both arguments.
                    int value = parcel.readInt();
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = validateRelationship(callback, value, uri, extras);
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 10: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = a(callback, extras);
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 11: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = a(callback, uri, extras);
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                case 12: {
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    TabsCallback callback = TabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    // In this layout the int sits between the Uri and the Bundle.
                    int value = parcel.readInt();
                    Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = a(callback, uri, value, extras);
                    parcel2.writeNoException();
                    if (result) {
                        z = true;
                    }
                    parcel2.writeInt(z ? 1 : 0);
                    return true;
                }
                default:
                    // Unrecognised codes are left to Binder's default transaction handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
