// Stand-in for the Sunmi DS dual-screen kit (sunmi.ds.data.DSFiles): files received together.
package sunmi.ds.data;

import java.util.List;

public class DSFiles {
    public List<DSFile> files;
}
