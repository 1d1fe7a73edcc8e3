/*
 * Removes surrounding double quotes from an HTTP header value and replaces each backslash escape
 * with the character after it.
 */
package com.braberia.common.util;

public class HeaderUtil {

  // 转移HTTP头value的双引号
  public static String unquote(final String string) {

    // Null, and any string shorter than two characters, is returned unchanged.
    if (string == null || string.length() < 2) {
      return string;
    }

    int start = 0;
    int end = string.length();

    // A leading quote drops both the first and the last character. For example, the quoted input
    // "a\"b" becomes a"b.
    if (string.charAt(0) == '\"') {
      end -= 1;
      start += 1;
    }

    final StringBuilder stringBuilder = new StringBuilder();

    for (int i = start; i < end; i++) {
      final char c = string.charAt(i);
      if (string.charAt(i) == '\\' && i + 1 < string.length()) {
        i++;
        stringBuilder.append(string.charAt(i));
      } else {
        stringBuilder.append(c);
      }
    }

    return stringBuilder.toString();

  }
}
