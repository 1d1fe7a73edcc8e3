package com.alrilor.driver.utils;

import com.braberia.common.util.HexString;

/**
 * 十六进制转换与打印 (upper-case hex; the conversions are those of com.braberia.common.util.HexString).
 */
public class HexDump {

    public static String toHexString(byte[] array) {
        return HexString.toUpperCase(array);
    }

    /** "0A1B" gives {0x0A, 0x1B}; an odd-length text gives null. */
    public static byte[] hexStringToByteArray(String hex) {
        return HexString.decodeHex(hex);
    }

    /** 16 bytes a line: offset, hex bytes, then the printable characters ('.' for the others). */
    public static String dumpHexString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (int line = 0; line < array.length; line += 16) {
            int end = Math.min(line + 16, array.length);
            sb.append(String.format("\n0x%08X: ", line));
            for (int i = line; i < line + 16; i++) {
                sb.append(i < end ? String.format("%02X ", array[i] & 0xff) : "   ");
            }
            for (int i = line; i < end; i++) {
                char c = (char) (array[i] & 0xff);
                sb.append(c >= ' ' && c <= '~' ? c : '.');
            }
        }
        return sb.toString();
    }
}
