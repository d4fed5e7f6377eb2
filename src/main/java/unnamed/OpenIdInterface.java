/*
 * Client side of a Binder interface, where Proxy.getOpenId sends three strings and receives one
 * string. Stub.asInterface converts an IBinder: it returns the binder's local object when that
 * object is in this process and implements OpenIdInterface, and otherwise wraps the binder in a
 * Proxy that writes the arguments into a Parcel, makes a blocking transaction and reads the result
 * from the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface extends IInterface {
    public abstract class Stub extends Binder implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder iBinder) {
            OpenIdInterface proxy;
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // queryLocalInterface returns non-null only for a binder in this process, so a remote
            // binder, or a local object of another type, gets a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) {
                proxy = new Proxy(iBinder);
                return proxy;
            }

            proxy = (OpenIdInterface) queryLocalInterface;
            return proxy;
        }

        public static class Proxy implements OpenIdInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getOpenId(String packageName, String appId, String appSecret) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The receiving side checks this token against its descriptor, and it
                        // reads the three strings back in this same order.
                        data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        data.writeString(packageName);
                        data.writeString(appId);
                        data.writeString(appSecret);
                        // Transaction code FIRST_CALL_TRANSACTION (1) selects this method on the
                        // remote side. Flag 0 makes it a two-way call that waits for the reply.
                        remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                        // If the remote side wrote an exception into the reply, it is rethrown
                        // here before any result is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
