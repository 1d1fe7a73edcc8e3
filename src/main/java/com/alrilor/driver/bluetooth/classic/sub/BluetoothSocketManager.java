/*
 * Keeps one shared registry that maps open Bluetooth sockets to their remote devices.
 * registerSocket adds a socket. When the socket is reported as connected, it first closes and
 * drops every other registered socket whose device address contains this socket's address.
 * unregisterSocket closes a registered socket's streams and the socket, then drops it.
 * containSockets, getConnectedSocketList and isSocketConnected only read the map.
 */
package com.alrilor.driver.bluetooth.classic.sub;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.alrilor.driver.utils.ErrorCode;
import com.alrilor.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BluetoothSocketManager extends ErrorCode {
    private static final String TAG = "BluetoothSocketManager";
    private static BluetoothSocketManager mBtSocketManager;
    /**
     * The value is the remote device read at registration time. Registering the same socket again
     * replaces its entry.
     */
    private Map<BluetoothSocket, BluetoothDevice> mBluetoothSocekts = new HashMap<>();

    private BluetoothSocketManager() { }

    /**
     * Builds the instance lazily on first use. The lock is taken only while the field is still
     * null, so later calls skip synchronization.
     */
    public static BluetoothSocketManager getInstance() {
        if (mBtSocketManager == null) {
            synchronized (BluetoothSocketManager.class) {
                if (mBtSocketManager == null) {
                    mBtSocketManager = new BluetoothSocketManager();
                }
            }
        }
        return mBtSocketManager;
    }

    /**
     * 普通蓝牙使用
     */
    public boolean registerSocket(BluetoothSocket socket,int socketState) {
        LogUtil.d(TAG, "[registerSocket] start");
        boolean ret = true;
        // Only a connected socket prunes older links. Any other state, such as SOCKET_NONE, just
        // adds the socket to the map.
        if(socketState == SOCKET_CONNECTED) {
            //连接成功以后，断开这个设备的其他连接关系
            Set<BluetoothSocket> socketSet = containSockets(socket.getRemoteDevice().getAddress());
            // The lookup includes this socket if it was already registered. Removing it from the
            // result stops it from closing itself.
            socketSet.remove(socket);
            for (BluetoothSocket temp_socket : socketSet) {
                unregisterSocket(temp_socket);
                // false tells the caller that other links were closed. For example, if sockets A
                // and B to one device are registered and C to the same device connects, A and B
                // are closed and the call returns false.
                ret = false;
            }
        }
        mBluetoothSocekts.put(socket, socket.getRemoteDevice());
        return ret;
    }

    /**
     * A socket that is not in the map is ignored, so calling this twice is harmless.
     */
    public void unregisterSocket(BluetoothSocket socket){
        LogUtil.i(TAG, "[unregisterSocket] start");
        if(mBluetoothSocekts.containsKey(socket)) {
            try {
                InputStream tInput = socket.getInputStream();
                OutputStream tmpOut = socket.getOutputStream();
                if (tInput != null) {
                    tInput.close();
                    LogUtil.i(TAG, "[disconnectSocket] Close the input stream");
                }
                if (tmpOut != null) {
                    tmpOut.close();
                    LogUtil.i(TAG, "[disconnectSocket] Close the output stream");
                }
                if (socket != null) {
                    socket.close();
                    LogUtil.i(TAG, "[disconnectSocket] Close bluetooth socket "  + socket.toString() +  " ; device name is " + socket.getRemoteDevice().getName());
                }
            } catch (IOException e) {
                // An IOException from any close skips the closes after it, but the entry is still
                // removed below.
                LogUtil.i(TAG, "[disconnectSocket] close() of connect socket failed");
            }
            // The entry is removed whether or not closing succeeded.
            mBluetoothSocekts.remove(socket);
            LogUtil.i(TAG, "[updateSocketInfo] Remove socket " + socket.getRemoteDevice().getAddress());
        }
    }

    /**
     * Matches by substring, not equality, so a partial address can select several devices. Returns
     * a new set, so callers such as registerSocket may change it without touching the map.
     */
    public Set<BluetoothSocket> containSockets(String mac){
        Set<BluetoothSocket> socketSet  = new HashSet<>();
        for(BluetoothSocket tempSocket : mBluetoothSocekts.keySet()) {
            if(tempSocket.getRemoteDevice().getAddress().contains(mac)){
                socketSet.add(tempSocket);
            }
        }
        return socketSet;
    }

    public  Set<BluetoothSocket> getConnectedSocketList(){
            // This is the map's live key view. Removing from it drops an entry without closing the
            // socket.
            return mBluetoothSocekts.keySet();
    }

    public boolean isSocketConnected(BluetoothSocket socket) {
        // Here, connected only means the socket is registered. The socket's own state is not
        // checked.
        if(mBluetoothSocekts.containsKey(socket)) {
            return true;
        } 
        return false;
    }

    public static final int SOCKET_NONE = -1;
    public static final int SOCKET_CONNECTED = 2;
}
