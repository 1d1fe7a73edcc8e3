/*
 * Converts between byte arrays and numbers or digit strings. It handles packed BCD (two decimal
 * digits per byte, high nibble first) and 4- or 2-byte integers in little- or big-endian order.
 * Every method is static and keeps no state, and the readers that take an offset read indexes
 * start through start+3.
 */
package com.alrilor.driver.utils;

public class DataTypeHelper {
    public static class BCD {
        /**
         * Each nibble is appended as its decimal value, so {0x01,0x23} gives "0123", and then
         * exactly one leading '0' is dropped, giving "123". A nibble above 9 appends two
         * characters, such as "10". An empty array throws, because substring(0,1) needs one
         * character.
         */
        public static String bcd2Str(byte[] bytes) {
            StringBuffer temp = new StringBuffer(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                temp.append((byte) ((bytes[i] & 0xf0) >>> 4));
                temp.append((byte) (bytes[i] & 0x0f));
            }
            return temp.toString().substring(0, 1).equalsIgnoreCase("0") ? temp.toString().substring(1) : temp.toString();
        }

        /**
         * Odd-length input is left-padded with '0', so "123" packs as {0x01,0x23}. Letters of
         * either case map to 10 and up, so "1A" and "1a" both give 0x1A.
         */
        public static byte[] str2Bcd(String ascii) {
            int len = ascii.length();
            int mod = len % 2;
            if (mod != 0) {
                ascii = "0" + ascii;
                len = ascii.length();
            }
            byte[] abt = new byte[len];
            byte[] bbt;
            if (len >= 2) {
                len /= 2;
            }
            bbt = new byte[len];
            abt = ascii.getBytes();
            int j, k;
            for (int p = 0; p < ascii.length() / 2; p++) {
                if (abt[2 * p] >= '0' && abt[2 * p] <= '9') {
                    j = abt[2 * p] - '0';
                } else if (abt[2 * p] >= 'a' && abt[2 * p] <= 'z') {
                    j = abt[2 * p] - 'a' + 0x0a;
                } else {
                    j = abt[2 * p] - 'A' + 0x0a;
                }
                if (abt[2 * p + 1] >= '0' && abt[2 * p + 1] <= '9') {
                    k = abt[2 * p + 1] - '0';
                } else if (abt[2 * p + 1] >= 'a' && abt[2 * p + 1] <= 'z') {
                    k = abt[2 * p + 1] - 'a' + 0x0a;
                } else {
                    k = abt[2 * p + 1] - 'A' + 0x0a;
                }
                int a = (j << 4) + k;
                byte b = (byte) a;
                bbt[p] = b;
            }
            return bbt;
        }

        /**
         * Each byte becomes a value from 0 to 99, weighted by 100 to the power of its distance
         * from byte inlen-1. For example, {0x12,0x34} with inlen 2 gives 12*100+34 = 1234. Each
         * term goes through double via Math.pow before the compound assignment casts it back to
         * long.
         */
        public static long BCDToDec(byte[] inByte, int inlen) {
            long num = 0;

            for (int i = 0; i < inlen; i++) {
                int value = (((inByte[i] >> 4) & 0x0f) * 10 + (inByte[i] & 0x0f));
                num += (value * Math.pow(100, (inlen - 1) - i));
            }

            return num;
        }

        /**
         * Fills from the last byte backward, two decimal digits at a time, so 1234 with inlen 3
         * gives {0x00,0x12,0x34}. Digits beyond 2*inlen are dropped.
         */
        public static byte[] DecToBCD(int num, int inlen) {
            byte[] ret = new byte[inlen];

            for (int i = inlen - 1; i >= 0; i--) {
                int value = num % 100;
                ret[i] = (byte) (((value / 10) << 4) + ((value % 10) & 0x0f));
                num /= 100;
            }

            return ret;
        }
    }

    public static class LittleEndian {
        /**
         * Byte start is the least significant, so {0x78,0x56,0x34,0x12} reads as 0x12345678. The &
         * 0xFF masks stop negative bytes from sign-extending into the higher bits.
         */
        public static int bytesToInt(byte[] bArr, int start) {
            return bArr[start + 0] & 0xFF |
                    (bArr[start + 1] & 0xFF) << 8 |
                    (bArr[start + 2] & 0xFF) << 16 |
                    ((bArr[start + 3] & 0xFF) << 24);
        }

        public static byte[] intToBytes(int a) {
            byte[] temp = new byte[4];
            temp[3] = (byte) ((a >> 24) & 0xff);
            temp[2] = (byte) ((a >> 16) & 0xff);
            temp[1] = (byte) ((a >> 8) & 0xff);
            temp[0] = (byte) (a & 0xff);
            return temp;
        }
    }

    public static class BigEndian {
        public static int bytesToInt(byte[] bArr, int start) {

            return ((bArr[start + 0] & 0xFF) << 24 |
                    (bArr[start + 1] & 0xFF) << 16 |
                    (bArr[start + 2] & 0xFF) << 8 |
                    (bArr[start + 3] & 0xFF));
        }

        /**
         * Reads only indexes 0 and 1, with index 0 as the high byte, so {0x12,0x34} gives 0x1234.
         */
        public static short bytesToShort(byte[] bArr) {
            short ret = (short) (((bArr[0] & 0xFF) << 8) | (bArr[1] & 0xFF));
            return ret;
        }

        public static byte[] intToBytes(int a) {
            byte[] temp = new byte[4];
            temp[0] = (byte) ((a >> 24) & 0xff);
            temp[1] = (byte) ((a >> 16) & 0xff);
            temp[2] = (byte) ((a >> 8) & 0xff);
            temp[3] = (byte) (a & 0xff);
            return temp;
        }

        /**
         * Index 0 gets the high byte, so 0x1234 yields {0x12,0x34}.
         */
        public static byte[] shortToBytes(short a) {
            byte[] temp = new byte[2];
            for (int i = 0; i < temp.length; i++) {
                temp[1] = (byte) (a & 0xFF);
                temp[0] = (byte) ((a >> 8) & 0xFF);
            }
            return temp;
        }
    }
}
