// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.data.DataPacket): a packet for the customer display.
package sunmi.ds.data;

import sunmi.ds.callback.ISendCallback;

public class DataPacket {
    public final String receiver;
    public final String dataType;
    public final String data;
    public final ISendCallback callback;

    public DataPacket(String receiver, String dataType, String data, ISendCallback callback) {
        this.receiver = receiver;
        this.dataType = dataType;
        this.data = data;
        this.callback = callback;
    }
}
