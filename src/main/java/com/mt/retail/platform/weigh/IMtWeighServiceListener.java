/*
 * Defines a binder callback contract through which a weighing service can push weight changes,
 * base info, tare completion and zero completion to a listener. A receiver subclasses Stub: its
 * onTransact unpacks each incoming parcel by transaction code and calls the matching method. A
 * sender gets a Proxy from asInterface, which packs the same arguments under the same codes. Both
 * sides share DESCRIPTOR as the interface token, and Proxy falls back to a process-wide default
 * implementation when a transaction is not handled. Default has no binder and empty handlers.
 */
package com.mt.retail.platform.weigh;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMtWeighServiceListener extends IInterface {
    void onBaseInfoChanged(String s) throws RemoteException;

    void onSetTareFinished(String s) throws RemoteException;

    void onWeightChanged(String s) throws RemoteException;

    void onZeroFinished(int i) throws RemoteException;

    abstract class Stub extends Binder implements IMtWeighServiceListener {
        /**
         * This token is written first into every outgoing parcel and checked first on every
         * incoming one, so both sides must use the same string or enforceInterface rejects the
         * call.
         */
        private static final String DESCRIPTOR = "com.mt.retail.platform.weigh.IMtWeighServiceListener";
        /**
         * These codes form the wire contract (weight 1, base info 2, tare 3, zero 4); sender and
         * receiver must agree, so changing one breaks any peer still using the old value.
         */
        static final int TRANSACTION_onBaseInfoChanged = 2;
        static final int TRANSACTION_onSetTareFinished = 3;
        static final int TRANSACTION_onWeightChanged = 1;
        static final int TRANSACTION_onZeroFinished = 4;

        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface hand back the object
            // itself instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMtWeighServiceListener asInterface(IBinder ibinder) {
            if (ibinder == null)
                return null;
            // A binder with a local interface attached under DESCRIPTOR is returned directly, so
            // calls skip parceling; any other binder is wrapped in a Proxy that forwards each call
            // through transact.
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && iinterface instanceof IMtWeighServiceListener) {
                return (IMtWeighServiceListener) iinterface;
            }
            return new Proxy(ibinder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onWeightChanged:
                    // Each case checks the token before reading arguments, and reads them in the
                    // order Proxy wrote them; nothing is written to reply, matching the null reply
                    // parcel on the sending side.
                    data.enforceInterface(DESCRIPTOR);
                    onWeightChanged(data.readString());
                    return true;

                case TRANSACTION_onBaseInfoChanged:
                    data.enforceInterface(DESCRIPTOR);
                    onBaseInfoChanged(data.readString());
                    return true;

                case TRANSACTION_onSetTareFinished:
                    data.enforceInterface(DESCRIPTOR);
                    onSetTareFinished(data.readString());
                    return true;

                case TRANSACTION_onZeroFinished:
                    data.enforceInterface(DESCRIPTOR);
                    onZeroFinished(data.readInt());
                    return true;

                // Answers a request for the interface name by writing DESCRIPTOR into the reply.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMtWeighServiceListener {
            /**
             * This field is shared by every Proxy and set at most once, through
             * Stub.setDefaultImpl.
             */
            public static IMtWeighServiceListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder ibinder) {
                mRemote = ibinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onWeightChanged(String s) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(s);
                    // If transact reports the call was not handled and a default implementation is
                    // registered, the same call is made on that local object instead; otherwise
                    // the method just returns. The parcel is recycled in finally on both paths and
                    // also when transact throws.
                    if (mRemote.transact(Stub.TRANSACTION_onWeightChanged, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onWeightChanged(s);
                    return;
                } finally {
                    parcel.recycle();
                }
            }

            public void onBaseInfoChanged(String s) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(s);
                    if (mRemote.transact(Stub.TRANSACTION_onBaseInfoChanged, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onBaseInfoChanged(s);
                    return;
                } finally {
                    parcel.recycle();
                }
            }

            public void onSetTareFinished(String s) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(s);
                    if (mRemote.transact(Stub.TRANSACTION_onSetTareFinished, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onSetTareFinished(s);
                    return;
                } finally {
                    parcel.recycle();
                }
            }

            public void onZeroFinished(int i) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // This follows the same pattern as the string callbacks, but the argument is
                    // written as an int, which onTransact reads back with readInt.
                    parcel.writeInt(i);
                    if (mRemote.transact(Stub.TRANSACTION_onZeroFinished, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onZeroFinished(i);
                    return;
                } finally {
                    parcel.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is kept; later calls and null arguments leave it
         * unchanged and return false.
         */
        public static boolean setDefaultImpl(IMtWeighServiceListener iadditionservice) {
            if (Proxy.sDefaultImpl == null && iadditionservice != null) {
                Proxy.sDefaultImpl = iadditionservice;
                return true;
            }
            return false;
        }

        public static IMtWeighServiceListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class Default implements IMtWeighServiceListener {
        public IBinder asBinder() {
            // No binder backs this class, and each callback below does nothing.
            return null;
        }

        public void onWeightChanged(String s) throws RemoteException {
        }

        public void onBaseInfoChanged(String s) throws RemoteException {
        }

        public void onSetTareFinished(String s) throws RemoteException {
        }

        public void onZeroFinished(int i) throws RemoteException {
        }
    }
}
