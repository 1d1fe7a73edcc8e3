// Stand-in for the Gprinter SDK (com.gprinter.io.PortManager): a printer port.
package com.gprinter.io;

import java.io.IOException;

public abstract class PortManager {

    public abstract boolean openPort();

    public abstract void closePort();

    public abstract boolean writeDataImmediately(byte[] data) throws IOException;

    public abstract boolean getConnectStatus();
}
