// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.SF): names of the customer-display side.
package sunmi.ds;

public class SF {
    public static final String DSD_PACKNAME = "sunmi.ds.display";
}
