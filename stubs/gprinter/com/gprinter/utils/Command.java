// Stand-in for the Gprinter SDK (com.gprinter.utils.Command): the printer's command language.
package com.gprinter.utils;

public enum Command {
    ESC, TSC, CPCL
}
