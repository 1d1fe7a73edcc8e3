package com.braberia.common.util;

import java.math.BigInteger;

public class HexString {

  private static final String[] HEX_NUM = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8",
          "9", "a", "b", "c", "d", "e", "f"};

  private static final char[] DIGITS = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
          'a', 'b', 'c', 'd', 'e', 'f'};

  private HexString() {}

  // 根据每个字节转换为十六进制字符串表达
  public static String toHexString(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);

    for (int i = 0; i < bytes.length; i++) {
      byte b = bytes[i];
      // Masking before the shift keeps the index in 0..15 for negative bytes, e.g. (byte) 0xAB
      // gives "ab".
      sb.append(HEX_NUM[(b & 0xf0) >>> 4]);
      sb.append(HEX_NUM[b & 0x0f]);
    }

    return sb.toString();
  }

  /** Converts a byte array to a hex string in upper case. */
  public static String toUpperCase(byte[] bytes) {
    StringBuffer hexString = new StringBuffer(bytes.length * 2);
    char ch;
    for (int i = 0; i < bytes.length; i++) {
      // The >> sign-extends negative bytes, and & 0xF keeps only the high nibble's value.
      ch = Character.forDigit((bytes[i] >> 4) & 0xF, 16);
      ch = Character.toUpperCase(ch);
      hexString.append(ch);
      ch = Character.forDigit(bytes[i] & 0xF, 16);
      ch = Character.toUpperCase(ch);
      hexString.append(ch);
    }
    return hexString.toString();
  }

  // 小于16的字节补前导0
  public String toHexString2(byte[] bytes) {
    StringBuffer sb = new StringBuffer(bytes.length * 2);

    for (int i = 0; i < bytes.length; i++) {
      byte b = bytes[i];
      // Only bytes 0..15 give a single hex digit. Negative bytes become 0x80..0xFF after masking
      // and already give two digits.
      if (b >= 0 && b <= 15) {
        sb.append("0").append(Integer.toHexString(bytes[i] & 0xFF));
      } else {
        sb.append(Integer.toHexString(b & 0xFF));
      }
    }
    return sb.toString();
  }

  // 借助0x100保证每个字节输出两位
  public String toHexString3(byte[] bytes) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      // 这里的 0x100 仅仅只是作为标志添加进去，截取的时候会去掉
      String tmp = Integer.toHexString(bytes[i] & 0xFF | 0x100);
      sb.append(tmp.substring(1, 3));
    }
    return sb.toString();
  }

  // 通过BigInteger格式化，至少补齐32位
  public String toHexString4(byte[] bytes) {
    // The padding is to 32 digits, not to twice the input length. A 4-byte input gives 32
    // characters, mostly leading zeros, and inputs over 16 bytes give more.
    return String.format("%032x", new BigInteger(1, bytes));
  }

  /**
   * Decodes binary data from its hex-encoded form. The input string must have an even number of
   * characters in it, otherwise null will be returned.
   *
   * @param s an even-length hex string to decode into bytes.
   * @return the byte array
   */
  public static byte[] decodeHex(final String s) {
    final char[] c = s.toCharArray();
    final int len = c.length;

    // An odd-length input returns null. A null string throws NullPointerException on toCharArray.
    if ((len & 0x01) != 0) {
      return null;
    }

    final byte[] out = new byte[len >> 1];

    // two characters form the hex value.
    for (int i = 0, j = 0; j < len; i++) {
      int digit = Character.digit(c[j++], 16) << 4;
      digit |= Character.digit(c[j++], 16);
      out[i] = (byte) (digit & 0xFF);
    }

    return out;
  }

  /**
   * Encodes the provided buffer using hex encoding and returns a new String.
   *
   * @param buf the byte array to encode
   * @return the encoded byte array as a string
   */
  public static String encode(byte[] buf) {
    int size = buf.length;
    char[] hex = new char[size << 1];

    // two characters form the hex value.
    for (int i = 0, j = 0; i < size; i++) {
      // The mask keeps the index in 0..15 even for negative bytes.
      hex[j++] = DIGITS[(0xF0 & buf[i]) >>> 4];
      hex[j++] = DIGITS[0x0F & buf[i]];
    }

    return new String(hex);
  }
}
