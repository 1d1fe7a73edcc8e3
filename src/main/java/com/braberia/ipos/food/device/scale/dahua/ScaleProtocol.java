/*
 * Builds text command frames for a scale and sends them over TCP to port 4001 at mScaleIP.
 * PLUInfor and ShortcutInfor each render one record as a frame through toString, and through
 * expect they give the frame head that a successful reply must contain. sentPlu and sentShortcut
 * pass both values to sendTcpData. The TcpTransfers client is created, and so connects, on the
 * first send, and it is reused until closeSocket drops it. The static toAreaCode methods turn text
 * into digit strings of GB2312 zone and position codes.
 */
package com.braberia.ipos.food.device.scale.dahua;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Pattern;

public class ScaleProtocol {
    private TcpTransfers.ScaleSocketListener listener;
    /**
     * Must be set before the first send, because the client is built from it then; later changes
     * have no effect until closeSocket.
     */
    public String mScaleIP;

    public boolean sendTcpData(String strContent, String strExpect) {

        // The TcpTransfers constructor opens the socket and blocks until it connects or fails. A
        // client that failed to connect is still kept, so later sends return false until
        // closeSocket.
        if (mTcpClient == null) {
            mTcpClient = new TcpTransfers(mScaleIP, 4001, listener);
        }

        // True only when a reply holding strExpect arrives within the 5000 ms window.
        return mTcpClient.sendAndWaitExpect(strContent, strExpect);
    }

    private TcpTransfers mTcpClient;

    public void closeSocket() {
        if (mTcpClient != null) {
            mTcpClient.closeConnection();
            // Dropping the client makes the next send open a fresh connection.
            mTcpClient = null;
            listener = null;
        }
    }


    /**
     * send PLU info
     */
    public boolean sentPlu(ScaleProtocol.PLUInfor plu) {
        return sendTcpData(plu.toString(), plu.expect());
    }

    /**
     * send shortcut info
     */
    public boolean sentShortcut(ShortcutInfor shortcutInfor) {
        return sendTcpData(shortcutInfor.toString(), shortcutInfor.expect());
    }

    /**
     * Encodes each character to GB2312 on its own. A character in U+4E00 to U+9FA5 that gives two
     * bytes emits each byte minus 0xA0 as two digits: "啊" is B0 A1, so 16 and 01 give "1601". A
     * single-byte character emits zone 03 followed by its code minus 32, so 'A' (65) gives "0333".
     * Any other character adds nothing.
     */
    public static String toAreaCode(String s) throws UnsupportedEncodingException {
        String result = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Used through matches() on a one-character string, so it tests whether that character
        // lies in the range.
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]{0,}$");
        for (int i = 0; i < s.length(); i++) {
            String str = String.valueOf(s.charAt(i));
            byte[] bytes = str.getBytes("GB2312");
            if (pattern.matcher(str).matches()) {
                if (bytes.length == 2) for (byte b : bytes) {
                    // Parsing the hex text of the unsigned byte gives back the same value, so a is
                    // the byte minus 0xA0.
                    int a = (Integer.parseInt(Integer.toHexString((int) b & 0xff), 16) - 0xA0);
                    // Both formats give at least two digits: 5 becomes "05" and 16 stays "16".
                    String append = String.format(a < 10 ? "%02d" : "%d", a);
                    stringBuilder.append(append);
                }
            } else {
                if (bytes.length == 1) {
                    byte[] newbyte = new byte[]{0, 0};
                    newbyte[0] = (byte) 3;
                    newbyte[1] = (byte) (bytes[0] - 32);
                    stringBuilder.append(String.format("%02d%02d", newbyte[0], newbyte[1]));
                }
            }
        }
        result = stringBuilder.toString();
        return result;
    }

    /**
     * Works like toAreaCode, except that digits are not zero-padded and in-range characters are
     * not checked for two bytes: "啊" gives 16 then 1, so "161".
     */
    public static String toAreaCode1(String s) throws UnsupportedEncodingException {
        String result = "";
        StringBuilder stringBuilder = new StringBuilder();
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]{0,}$");
        for (int i = 0; i < s.length(); i++) {
            String str = String.valueOf(s.charAt(i));
            byte[] bytes = str.getBytes("GB2312");
            if (pattern.matcher(str).matches()) {
                for (byte b : bytes) {
                    int a = (Integer.parseInt(Integer.toHexString((int) b & 0xff), 16) - 0xA0);
                    stringBuilder.append(a);
                }
            } else {
                if (bytes.length == 1) {
                    byte[] newbyte = new byte[]{0, 0};
                    newbyte[0] = (byte) 3;
                    newbyte[1] = (byte) (bytes[0] - 32);
                    stringBuilder.append(String.format("%02d%02d", newbyte[0], newbyte[1]));
                }
            }
        }
        result = stringBuilder.toString();
        return result;
    }


    /**
     * Holds one PLU record. Every default is zero; int literals with leading zeros are octal in
     * Java, but zero is the same in any base.
     */
    public static class PLUInfor {
        private String protocolHead = "!0V";
        private int pluNo = 0000;
        private String spacer = "A";
        private String merchandiseCode = "0000000";
        private int price = 000000;
        private int weightMode = 0;
        private String specialInfor1 = "00";
        private String specialInfor2 = "00";
        private String specialInfor3 = "00";
        private int validityPeriod = 000;
        private int shopNo = 00;
        private int departmentNo = 00;
        private String code13 = "0000000000000";
        private int tare = 00000;
        private int labelNo = 00;
        private int discount = 00;

        private int startTime1 = 000;
        private int endTime1 = 000;

        private int startTime2 = 000;
        private int endTime2 = 000;

        private int startTime3 = 000;
        private int endTime3 = 000;

        private int startTime4 = 000;
        private int endTime4 = 000;
        private final String spacer1 = "B";
        private String merchandiseQuwei = "000000000000";
        private final String spacer2 = "C";
        private String noteAQuwei = "00";
        private final String spacer3 = "D";
        private String noteBQuwei = "00";
        private final String spacer4 = "E\r";

        /**
         * Builds a fixed-width frame: "!0V", PLU number (4 digits), "A", code (7 chars), price
         * (6), weight mode (1), three 2-char special fields, validity (3), shop (2), department
         * (2), code13 (13), tare (5), label (2), discount (2) and eight 3-digit times, then B, C
         * and D before the three text fields, and "E\r" at the end. pluNo 12 and price 1500 appear
         * as "0012" and "001500". String.format pads but never truncates, so the widths hold only
         * because the setters bound the numbers.
         */
        @Override
        public String toString() {

            // A null note becomes empty in the field itself, so the frame keeps its separators.
            noteAQuwei = noteAQuwei == null ? "" : noteAQuwei;
            noteBQuwei = noteBQuwei == null ? "" : noteBQuwei;
            return protocolHead +
                    String.format("%04d", pluNo) +
                    spacer +
                    merchandiseCode +
                    String.format("%06d", price) +
                    String.format("%d", weightMode) +
                    specialInfor1 + specialInfor2 + specialInfor3 +
                    String.format("%03d", validityPeriod) +
                    String.format("%02d", shopNo) +
                    String.format("%02d", departmentNo) +
                    code13 +
                    String.format("%05d", tare) +
                    String.format("%02d", labelNo) +
                    String.format("%02d", discount) +
                    String.format("%03d", startTime1) +
                    String.format("%03d", endTime1) +
                    String.format("%03d", startTime2) +
                    String.format("%03d", endTime2) +
                    String.format("%03d", startTime3) +
                    String.format("%03d", endTime3) +
                    String.format("%03d", startTime4) +
                    String.format("%03d", endTime4) +
                    spacer1 +
                    merchandiseQuwei +
                    spacer2 +
                    noteAQuwei +
                    spacer3 +
                    noteBQuwei +
                    spacer4;
        }

        /**
         * Like the other checked setters, this one returns false and keeps the old value when the
         * input would not fit its field; the setters that check a String length throw
         * NullPointerException on null.
         */
        public boolean setPluNo(int pluNo) {
            if (pluNo > 9999 || pluNo < 0) {
                return false;
            }
            this.pluNo = pluNo;
            return true;
        }

        public boolean setMerchandiseCode(String merchandiseCode) {
            if (merchandiseCode.length() != 7) {
                return false;
            }
            this.merchandiseCode = merchandiseCode;
            return true;
        }

        public boolean setPrice(int price) {
            if (price > 999999 || price < 0) {
                return false;
            }
            this.price = price;
            return true;
        }

        public boolean setWeightMode(int weightMode) {
            // Accepts only 0, 1 or 2: for 2 the test is !(false) && false, which is false, so 2
            // passes; for 3 it is true && true, so 3 is rejected.
            if (!(weightMode == 0 | weightMode == 1) && weightMode != 2) {
                return false;
            }
            this.weightMode = weightMode;
            return true;
        }

        public boolean setSpecialInfor1(String specialInfor1) {
            if (specialInfor1.length() != 2) {
                return false;
            }
            this.specialInfor1 = specialInfor1;
            return true;
        }

        public boolean setSpecialInfor2(String specialInfor2) {
            if (specialInfor2.length() != 2) {
                return false;
            }
            this.specialInfor2 = specialInfor2;
            return true;
        }

        public boolean setSpecialInfor3(String specialInfor3) {
            if (specialInfor3.length() != 2) {
                return false;
            }
            this.specialInfor3 = specialInfor3;
            return true;
        }

        public boolean setValidityPeriod(int validityPeriod) {
            if (validityPeriod > 999 || validityPeriod < 0) {
                return false;
            }
            this.validityPeriod = validityPeriod;
            return true;
        }

        public boolean setShopNo(int shopNo) {
            if (shopNo > 99 || shopNo < 0) {
                return false;
            }
            this.shopNo = shopNo;
            return true;
        }

        public boolean setDepartmentNo(int departmentNo) {
            if (departmentNo > 99 || departmentNo < 0) {
                return false;
            }
            this.departmentNo = departmentNo;
            return true;
        }

        public boolean setCode13(String code13) {
            if (code13.length() != 13) {
                return false;
            }
            this.code13 = code13;
            return true;
        }

        public boolean setTare(int tare) {
            if (tare > 99999 || tare < 0) {
                return false;
            }
            this.tare = tare;
            return true;
        }

        public boolean setLabelNo(int labelNo) {
            if (labelNo > 99 || labelNo < 0) {
                return false;
            }
            this.labelNo = labelNo;
            return true;
        }

        /**
         * Only 0 to 2 pass, although toString gives the field two digits.
         */
        public boolean setDiscount(int discount) {
            if (discount > 2 || discount < 0) {
                return false;
            }
            this.discount = discount;
            return true;
        }

        /**
         * Values up to 99 pass, and toString pads each time field to three digits, so 7 becomes
         * "007".
         */
        public boolean setStartTime1(int startTime1) {
            if (startTime1 > 99 || startTime1 < 0) {
                return false;
            }
            this.startTime1 = startTime1;
            return true;
        }

        public boolean setEndTime1(int endTime1) {
            if (endTime1 > 99 || endTime1 < 0) {
                return false;
            }
            this.endTime1 = endTime1;
            return true;
        }

        public boolean setStartTime2(int startTime2) {
            if (startTime2 > 99 || startTime2 < 0) {
                return false;
            }
            this.startTime2 = startTime2;
            return true;
        }

        public boolean setEndTime2(int endTime2) {
            if (endTime2 > 99 || endTime2 < 0) {
                return false;
            }
            this.endTime2 = endTime2;
            return true;
        }

        public boolean setStartTime3(int startTime3) {
            if (startTime3 > 99 || startTime3 < 0) {
                return false;
            }
            this.startTime3 = startTime3;
            return true;
        }

        public boolean setEndTime3(int endTime3) {
            if (endTime3 > 99 || endTime3 < 0) {
                return false;
            }
            this.endTime3 = endTime3;
            return true;
        }

        public boolean setStartTime4(int startTime4) {
            if (startTime4 > 99 || startTime4 < 0) {
                return false;
            }
            this.startTime4 = startTime4;
            return true;
        }

        public boolean setEndTime4(int endTime4) {
            if (endTime4 > 99 || endTime4 < 0) {
                return false;
            }
            this.endTime4 = endTime4;
            return true;
        }

        /**
         * Only an empty string is rejected and no width is enforced, so the frame length varies
         * with this field.
         */
        public boolean setMerchandiseQuwei(String merchandiseQuwei) {
            if (merchandiseQuwei.length() < 1) {
                return false;
            }
            this.merchandiseQuwei = merchandiseQuwei;
            return true;
        }

        /**
         * No check is made here; a null note is turned into an empty field when the frame is
         * built.
         */
        public void setNoteAQuwei(String noteAQuwei) {
            this.noteAQuwei = noteAQuwei;
        }

        public void setNoteBQuwei(String noteBQuwei) {
            this.noteBQuwei = noteBQuwei;
        }

        /**
         * The reply is searched for this head, so any reply that contains "!0V" counts as success.
         */
        public String expect() {
            return protocolHead;
        }
    }

    /**
     * Renders "!0L", the page as two digits, "A", each data string in list order and then "B\r".
     */
    public static class ShortcutInfor {
        private final String protocolHead = "!0L";
        private int pageIndex = 0;
        private List<String> data;
        private final String spacer = "A";
        private final String end = "B\r";

        public ShortcutInfor() {
        }

        @Override
        public String toString() {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(protocolHead);
            stringBuilder.append(String.format("%02d", pageIndex));
            stringBuilder.append(spacer);
            // When data is null or empty, nothing sits between A and B: page 3 gives "!0L03AB\r",
            // and page 3 with data "0001","0002" gives "!0L03A00010002B\r".
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    stringBuilder.append(data.get(i));
                }
            }
            stringBuilder.append(end);
            return stringBuilder.toString();
        }

        public String expect() {
            return protocolHead;
        }

        public List<String> getData() {
            return data;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show in the next
         * toString.
         */
        public void setData(List<String> data) {
            this.data = data;
        }

        /**
         * No range check: page 100 would render as three digits and widen the frame.
         */
        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

}
