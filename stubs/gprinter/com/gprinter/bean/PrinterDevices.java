// Stand-in for the Gprinter SDK (com.gprinter.bean.PrinterDevices): a printer's connection settings,
// made with PrinterDevices.Build.
package com.gprinter.bean;

import android.content.Context;

import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

public class PrinterDevices {

    private ConnMethod connMethod;
    private String ip;
    private int port;
    private Command command;
    private transient Context context;
    private transient CallbackListener callbackListener;

    public ConnMethod getConnMethod() {
        return connMethod;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public Command getCommand() {
        return command;
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public static class Build {
        private final PrinterDevices devices = new PrinterDevices();

        public Build setContext(Context context) {
            devices.context = context;
            return this;
        }

        public Build setConnMethod(ConnMethod connMethod) {
            devices.connMethod = connMethod;
            return this;
        }

        public Build setIp(String ip) {
            devices.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            devices.port = port;
            return this;
        }

        public Build setCommand(Command command) {
            devices.command = command;
            return this;
        }

        public Build setCallbackListener(CallbackListener listener) {
            devices.callbackListener = listener;
            return this;
        }

        public PrinterDevices build() {
            return devices;
        }
    }
}
