// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.data.UPacketFactory): builds packets for the
// customer display.
package sunmi.ds.data;

import sunmi.ds.callback.ISendCallback;

public class UPacketFactory {
    public static DataPacket buildShowText(String receiver, String text, ISendCallback callback) {
        return new DataPacket(receiver, "TEXT", text, callback);
    }
}
