// Stand-in for AndroidPicker (com.github.gzuliyujiang.dialog.DialogConfig): the style the pickers'
// dialogs take.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {

    private static int dialogStyle;

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
