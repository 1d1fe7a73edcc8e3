// Stand-in for android-serialport (com.licheedev:android-serialport, android.serialport.SerialPortFinder):
// lists the serial devices, here the paths attached to the in-memory SerialPort stand-in.
package android.serialport;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        return SerialPort.paths();
    }
}
