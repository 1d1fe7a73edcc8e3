// Stand-in for the Gprinter SDK (com.gprinter.io.EthernetPort): a network printer port, a plain TCP
// socket to the device's ip:port; connection events go to the device's CallbackListener.
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class EthernetPort extends PortManager {

    private final PrinterDevices devices;
    private Socket socket;
    private OutputStream out;

    public EthernetPort(PrinterDevices devices) {
        this.devices = devices;
    }

    @Override
    public boolean openPort() {
        CallbackListener listener = devices.getCallbackListener();
        if (listener != null) listener.onConnecting();
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(devices.getIp(), devices.getPort()), 4000);
            socket = s;
            out = s.getOutputStream();
            if (listener != null) listener.onSuccess(devices);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            if (listener != null) listener.onFailure();
            return false;
        }
    }

    @Override
    public void closePort() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
        CallbackListener listener = devices.getCallbackListener();
        if (listener != null) listener.onDisconnect();
    }

    @Override
    public boolean writeDataImmediately(byte[] data) throws IOException {
        OutputStream o = out;
        if (o == null) return false;
        o.write(data);
        o.flush();
        return true;
    }

    @Override
    public boolean getConnectStatus() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }
}
