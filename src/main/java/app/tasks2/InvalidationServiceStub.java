/*
 * Receives binder calls for the invalidation-service descriptor and sends each transaction code to
 * the MultiInstanceInvalidationService$2 subclass that this stub is cast to. Code 1 passes a
 * callback and a string and replies with an int. Code 2 drops a callback and an int key under a
 * lock. Code 3 passes an int and a string array, and the interface query code answers with the
 * descriptor.
 */
package app.tasks2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$2;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        // Registers this object under the descriptor, so queryLocalInterface in the same process
        // returns it directly instead of a proxy.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code == 2) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                MultiInstanceCallback asInterface = MultiInstanceCallback.MultiInstanceCallbackStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                MultiInstanceInvalidationService$2 multiInstanceInvalidationService$2 = (MultiInstanceInvalidationService$2)this;
                // Removal from both ވ and އ happens while ވ's lock is held, so other code
                // synchronizing on ވ sees the two change together.
                synchronized (multiInstanceInvalidationService$2.this$0.ވ) {
                    multiInstanceInvalidationService$2.this$0.ވ.unregister(asInterface);
                    multiInstanceInvalidationService$2.this$0.އ.remove(Integer.valueOf(readInt));
                }
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                // INTERFACE_TRANSACTION
                if (code == 1598968902) {
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // Unlike codes 1 and 2, code 3 writes nothing to the reply parcel.
                int readInt = data.readInt();
                String[] createStringArray = data.createStringArray();
                ((MultiInstanceInvalidationService$2)this).Ԯ(readInt, createStringArray);
                return true;
            }
        } else {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            MultiInstanceCallback asInterface2 = MultiInstanceCallback.MultiInstanceCallbackStub.asInterface(data.readStrongBinder());
            String readString = data.readString();
            int result = ((MultiInstanceInvalidationService$2)this).֏(asInterface2, readString);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }
    }
}
