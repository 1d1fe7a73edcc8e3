/*
 * Static string helpers. They parse a time of day against today's date, lower-case ASCII letters,
 * test for empty strings, filter serial device paths, and find the first case-insensitive regex
 * match. They also check phone and password formats, mask a phone number, format a ratio as a
 * percent, and replace balanced parenthesised groups. The private compile and matcher helpers
 * serve only matchOne, which compiles the pattern anew on each call.
 */
package com.braberia.ipos.food.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class StringUtils {
    /**
     * The format must start with "yyyyMMdd " (with the trailing space) because today's date is
     * prepended. For example, strDate "08:30" with format "yyyyMMdd HH:mm" gives today at 08:30.
     */
    public static DateTime strToDate(String strDate, String format) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
        String nowDate = new LocalDate().toString("yyyyMMdd ");
        DateTime dateTime = fmt.parseDateTime(nowDate + strDate);
        return dateTime;
    }

    /**
     * Only ASCII A to Z are shifted, by 32 ('A' 65 becomes 'a' 97). Every other character is
     * copied unchanged, so "AbÇ1" becomes "abÇ1".
     */
    public static String getLower(String word) {
        char[] array = new char[word.length()];
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            //如果是大写字母的话
            if (word.charAt(i) >= 'A' && word.charAt(i) <= 'Z') {
                //直接加32的值，转换为小写，然后再转换为char类型
                char temp = (char) (word.charAt(i) + 32);
                //再存入
                array[i] = temp;
            } else {
                //不是大写直接存入
                array[i] = word.charAt(i);
            }
            stringBuilder.append(array[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * @param ss 字符数组
     * @return 如果字符数组内有空字符串return true
     */
    public static boolean hasEmpty(String... ss) {
        // Null and "" both count as empty. Calling with no arguments returns false.
        for (String s : ss) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only entries starting with "/dev/tty" and then always appends "usb" last. So
     * {"/dev/ttyS0", "/dev/null"} gives ["/dev/ttyS0", "usb"].
     */
    public static List<String> getDeivcePath(String[] devices) {
        List<String> list = new ArrayList<>();
        for (String deivce : devices) {
            if (deivce.startsWith("/dev/tty")) {
                list.add(deivce);
            }
        }
        list.add("usb");
        return list;
    }

    /**
     * Unlike TextUtils.isEmpty above, this checks only null and zero length, so "  " is not empty.
     */
    public static boolean isEmpty(String content) {
        return content == null || content.length() == 0;
    }

    /**
     * Returns the first case-insensitive match with surrounding whitespace trimmed, or null when
     * nothing matches.
     */
    public static String matchOne(String pattern, String source) {
        Matcher match = matcher(pattern, source);
        if (match.find()) {
            return match.group().trim();

        }

        return null;
    }

    /**
     * Compile.
     *
     * 编译
     *
     * @param pattern the pattern
     * @param caze    the caze
     * @return the pattern
     */
    private static Pattern compile(String pattern, boolean caze) {
        // caze true adds CASE_INSENSITIVE, which is the only mode matcher requests.
        if (caze) {
            return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        } else {
            return Pattern.compile(pattern);
        }
    }

    /**
     * Matcher.
     *
     * 匹配
     *
     * @param pattern=模式
     * @param content=内容
     * @return the matcher
     */
    private static Matcher matcher(String pattern, String content) {

        return compile(pattern, true).matcher(content);
    }

    /***
     * 功能描述：是否为手机号码
     * @param str 手机号
     * @return 是否为手机号码(true、是手机号码; false、不是手机号码)
     */
    public static boolean isMobile(final String str) {
        // A null input throws NullPointerException at length(). Accepted values are 11 digits
        // starting with 1 whose second digit is 3 to 9.
        if (str.length() != 11) {
            return false;
        }
        String regexStr = "^[1][3-9][0-9]{9}$";
        Pattern p = Pattern.compile(regexStr);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 验证密码
     *
     * @param pwd 待验证密码
     * @return 返回验证结果
     */
    public static boolean isPassword(String pwd) {
        // Accepts 6 to 16 characters drawn only from letters, digits and underscore; null or empty
        // is rejected.
        if (TextUtils.isEmpty(pwd)) {
            return false;
        } else {
            String regex = "[0-9a-zA-Z_]{6,16}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(pwd);
            boolean rs = matcher.matches();
            return rs;
        }
    }

    /**
     * 手机号脱敏
     *
     * @param num 待脱敏手机号、
     * @return num 脱敏手机号
     */
    public static String getSecretPhone(String num){
        // Keeps the first 3 characters and everything from index 7 on, so an 11-digit
        // "12345678901" becomes "123****8901". Inputs shorter than 7 characters throw
        // StringIndexOutOfBoundsException.
        String head= num.substring(0, 3);
        String tail = num.substring(7);
        return head + "****" + tail;
    }

    /**
     * 计算百分比
     */
    public static String getPercent(BigDecimal number, BigDecimal total) {
        // Divides to 4 decimals with HALF_UP, then formats as a percent with at most 2 fraction
        // digits. So 1/3 gives 0.3333, shown as "33.33%" in the default locale. A zero total
        // throws ArithmeticException.
        BigDecimal div = number.divide(total, 4, RoundingMode.HALF_UP);

        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMaximumFractionDigits(2);
        String percent = nt.format(div.doubleValue());

        return percent;
    }

/**
 * 获取括号缩写包含的内容
 *@param input 支持缩写的转换的字符串
 *@param replaceStr 替换的字符串
 *@return 替换后的字符串
 */
public static String replaceBracket(String input, String replaceStr) {

    // Scans from the first '(' while tracking nesting depth n. When n returns to 0, every copy of
    // that whole group is replaced and scanning restarts at the next '('. Example: "a(b(c))d(e)"
    // with "" gives "ad(e)" and then "ad". Brackets must balance after each '(', or charAt runs
    // past the end and throws.
    int startPos = input.indexOf('(');
    if (startPos == -1) {
        return input;
    }
    int i = startPos + 1;
    int n = 1;
    do {
        if (input.charAt(i) == '(') {
            n++;
        } else if (input.charAt(i) == ')') {
            n--;
        }
        i++;
        if (n == 0) {
            String sub = input.substring(startPos, i);
            input = input.replace(sub, replaceStr);
            startPos = input.indexOf('(');
            i = startPos + 1;
            n = 1;
        }
    } while (startPos != -1);
    return input;
}
}
