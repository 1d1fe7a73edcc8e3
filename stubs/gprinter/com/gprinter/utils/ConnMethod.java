// Stand-in for the Gprinter SDK (com.gprinter.utils.ConnMethod): how a printer is reached.
package com.gprinter.utils;

public enum ConnMethod {
    WIFI, USB, BLUETOOTH, SERIALPORT
}
