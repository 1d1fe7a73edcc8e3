/*
 * Defines a one-method Binder callback that delivers a byte array, in the standard AIDL shape.
 * Stub is the receiving side: it registers itself under DESCRIPTOR, and onTransact unpacks
 * incoming onReceive parcels and calls onReceive. asInterface gives callers either that local
 * object directly or a Proxy around a remote IBinder. Proxy writes the interface token and the
 * array into a Parcel and sends it one-way, so the caller never waits for a reply. A process-wide
 * default implementation can be set once, and Proxy uses it when transact reports failure.
 */
package com.android.dualscreenmanager.aidl;

public interface IDataListener extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.android.dualscreenmanager.aidl.IDataListener {
        private static final java.lang.String DESCRIPTOR = "com.android.dualscreenmanager.aidl.IDataListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR makes queryLocalInterface return this object in the same
            // process, so local callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.android.dualscreenmanager.aidl.IDataListener interface,
         * generating a proxy if needed.
         */
        public static com.android.dualscreenmanager.aidl.IDataListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.android.dualscreenmanager.aidl.IDataListener))) {
                return ((com.android.dualscreenmanager.aidl.IDataListener) iin);
            }
            return new com.android.dualscreenmanager.aidl.IDataListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onReceive: {
                    // The token must be checked before the array is read, because Proxy writes the
                    // token first and the array after it.
                    data.enforceInterface(descriptor);
                    byte[] arg0;
                    arg0 = data.createByteArray();
                    // Nothing is written to reply, since the call arrives one-way.
                    this.onReceive(arg0);
                    return true;
                }
            }
            // Any other code falls back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.android.dualscreenmanager.aidl.IDataListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onReceive(byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // receiver to run onReceive.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onReceive, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // The fallback runs only when transact returns false and a default has been
                    // set, and it receives the same array.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onReceive(data);
                        return;
                    }
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            /**
             * Static, so every Proxy in the process shares the same default.
             */
            public static com.android.dualscreenmanager.aidl.IDataListener sDefaultImpl;
        }

        /**
         * Equals FIRST_CALL_TRANSACTION, which is 1; Proxy and onTransact must use this same code.
         */
        static final int TRANSACTION_onReceive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.android.dualscreenmanager.aidl.IDataListener impl) {
            // Only one user
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.android.dualscreenmanager.aidl.IDataListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation whose asBinder returns null.
     */
    class Default implements com.android.dualscreenmanager.aidl.IDataListener {
        @Override
        public void onReceive(byte[] data) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    void onReceive(byte[] data) throws android.os.RemoteException;
}
