// Stand-in for the Sunmi scale library (com.sunmi.scalelibrary.ScaleResult): readings of the scale service.
package com.sunmi.scalelibrary;

public abstract class ScaleResult {
    public abstract void getResult(int net, int tare, boolean isStable);

    public abstract void getStatus(boolean isLightWeight, boolean overload, boolean clearZeroErr, boolean calibrationErr);

    public abstract void getPrice(int net, int tare, int unit, String unitPrice, String totalPrice, boolean isStable,
                                  boolean isLightWeight);
}
