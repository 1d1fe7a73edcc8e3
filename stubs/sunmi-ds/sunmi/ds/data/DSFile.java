// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.data.DSFile): a file received from the other screen.
package sunmi.ds.data;

public class DSFile {
    public String path;
}
