/*
 * Defines the callback that receives invalidated table names across a binder, with a stub that
 * turns an IBinder into this interface. asInterface returns the local object when the binder is in
 * the same process and implements the interface. Otherwise it wraps the binder in StubProxy, which
 * writes the call into a Parcel and sends it as transaction 1.
 */
package app.tasks2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class MultiInstanceCallbackStub extends Binder implements MultiInstanceCallback {

        public static MultiInstanceCallback asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if ((localInterface == null) || !(localInterface instanceof MultiInstanceCallback)) {
                return new StubProxy(binder);
            }
            return (MultiInstanceCallback) localInterface;
        }

        public final static class StubProxy implements MultiInstanceCallback {

            public IBinder remote;

            public StubProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    // The interface token must come first so that the receiving side's
                    // enforceInterface accepts the parcel.
                    obtain.writeStringArray(tables);
                    // One-way call: no reply parcel.
                    if (!this.remote.transact(1, obtain, null, 1)) {
                        int i = NO_FLAGS;
                    }
                } finally {
                    // The parcel is recycled even when transact throws.
                    obtain.recycle();
                }
            }
        }

        public static final int NO_FLAGS = 0;

    }
}
