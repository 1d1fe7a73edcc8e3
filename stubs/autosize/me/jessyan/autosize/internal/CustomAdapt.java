// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): a screen that sets its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design size in dp (0: the app's default). */
    float getSizeInDp();
}
