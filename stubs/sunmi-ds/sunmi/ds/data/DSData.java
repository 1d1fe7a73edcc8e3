// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.data.DSData): a text message between screens.
package sunmi.ds.data;

public class DSData {
    public String sender;
    public String data;
}
