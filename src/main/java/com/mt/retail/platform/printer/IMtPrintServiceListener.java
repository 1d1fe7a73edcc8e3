/*
 * Defines a one-way Binder callback contract that a print service uses to report plug events,
 * printer-list changes and the int results of paper feed, calibration and printing. The sending
 * side wraps a remote IBinder in Proxy, which writes the interface token and then each call's
 * arguments into a Parcel, and sends it with flag 1 so no reply is awaited. The receiving side
 * extends Stub. Its onTransact checks the token, reads the arguments back in the same order and
 * dispatches by transaction code to the subclass's method. A process-wide default implementation,
 * which can be set once, receives calls whose transact returns false.
 */
package com.mt.retail.platform.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IMtPrintServiceListener extends IInterface {
    /**
     * No-op implementation: every callback ignores its arguments, and asBinder returns null, so it
     * has no Binder identity of its own.
     */
    public static class Default implements IMtPrintServiceListener {
        public IBinder asBinder() {
            return null;
        }

        public void onCalibrationFinished(int i) throws RemoteException {
        }

        public void onFeedPaperFinished(int i) throws RemoteException {
        }

        public void onPlugEvent(String str, int i) throws RemoteException {
        }

        public void onPrintFinished(int i) throws RemoteException {
        }

        public void onPrinterListChanged(List<String> list) throws RemoteException {
        }
    }

    public static abstract class Stub extends Binder implements IMtPrintServiceListener {
        /**
         * Token written first into each outgoing Parcel and checked by enforceInterface on
         * receipt; both sides must use this exact string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.mt.retail.platform.printer.IMtPrintServiceListener";
        /**
         * Proxy and onTransact use the matching literal values rather than these constants, so
         * changing a number here alone does not change the wire protocol.
         */
        static final int TRANSACTION_onCalibrationFinished = 4;
        static final int TRANSACTION_onFeedPaperFinished = 3;
        static final int TRANSACTION_onPlugEvent = 1;
        static final int TRANSACTION_onPrintFinished = 5;
        static final int TRANSACTION_onPrinterListChanged = 2;

        private static class Proxy implements IMtPrintServiceListener {
            /**
             * Shared by every Proxy instance; it can be set at most once, through
             * Stub.setDefaultImpl.
             */
            public static IMtPrintServiceListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onPlugEvent(String name, int event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeInt(event);
                    // Flag 1 makes the call one-way, so reply is null and the caller does not
                    // wait. If transact returns false, the call goes to the default implementation
                    // when one is set; otherwise it is dropped without error.
                    if (!this.mRemote.transact(1, _data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPlugEvent(name, event);
                    }
                } finally {
                    // Returns the Parcel to the pool even when transact throws.
                    _data.recycle();
                }
            }

            public void onPrinterListChanged(List<String> mSelectedList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The list's order is kept; the receiver rebuilds it with
                    // createStringArrayList.
                    _data.writeStringList(mSelectedList);
                    if (!this.mRemote.transact(2, _data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPrinterListChanged(mSelectedList);
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void onFeedPaperFinished(int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(result);
                    if (!this.mRemote.transact(3, _data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFeedPaperFinished(result);
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void onCalibrationFinished(int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(result);
                    if (!this.mRemote.transact(4, _data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCalibrationFinished(result);
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void onPrintFinished(int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(result);
                    if (!this.mRemote.transact(5, _data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPrintFinished(result);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Accepts only the first non-null implementation; a null argument, or any call after one
         * has been stored, returns false and leaves the stored one in place.
         */
        public static boolean setDefaultImpl(IMtPrintServiceListener impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IMtPrintServiceListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * For a binder owned by this process, returns the local Stub, so calls skip marshalling;
         * otherwise wraps obj in a new Proxy. A null obj gives null.
         */
        public static IMtPrintServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IMtPrintServiceListener)) {
                return new Proxy(obj);
            }
            return (IMtPrintServiceListener) iin;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws if the token written by the sender does not match DESCRIPTOR. The
                    // arguments are then read in the order Proxy wrote them: name, then event.
                    data.enforceInterface(DESCRIPTOR);
                    onPlugEvent(data.readString(), data.readInt());
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onPrinterListChanged(data.createStringArrayList());
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    onFeedPaperFinished(data.readInt());
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    onCalibrationFinished(data.readInt());
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    onPrintFinished(data.readInt());
                    return true;
                // Answers a descriptor query by writing DESCRIPTOR into reply.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not handled above fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onCalibrationFinished(int i) throws RemoteException;

    void onFeedPaperFinished(int i) throws RemoteException;

    void onPlugEvent(String str, int i) throws RemoteException;

    void onPrintFinished(int i) throws RemoteException;

    void onPrinterListChanged(List<String> list) throws RemoteException;
}
