/*
 * Shared constants: four int codes spaced 100 apart, string keys, and hex command strings kept as
 * text.
 */
package com.alrilor.entitys;

public class Constants {
    /**
     * These four are final compile-time ints, so their values are copied into callers at build
     * time, and a change needs every user rebuilt.
     */
    public static final int ADB_EXIT = 100;
    public static final int ADB_SEDN = 200;
    public static final int ADB_RECEIVE = 300;
    public static final int ADB_CONNECT_STATE = 400;
    /**
     * These strings are public static but not final, so any code can reassign one at runtime and
     * all later readers see that value.
     */
    public static String BEEPCOUNT = "BeepCount";
    public static String BEEPTIME = "BeepTime";
    public static String CARDCPUCOUNT = "CPUCardCount";
    public static String CARDOTHERCOUNT = "OtherCardCount";
    public static String IDCARDCOUNT = "IdCardCount";
    public static String INSERTCARDTIMES = "InsertCardTimes";
    public static String M1CARDCOUNT = "M1CardCount";
    public static String RFCARDCPUCOUNT = "RFCPUCardCount";
    public static String RFCARDIDENTIFYCOUNT = "RFCardIdentifyCount";
    public static String RFCARDIDENTIFYSUCCESSCOUNT = "RFCardIdentifySuccessCount";
    public static String RFOPENTIME = "RFOpenTime";
    public static String SAMCARDCOUNT = "SAMCardCount";
    public static String SCANCOUNT = "ScanCount";
    public static String SCANSUCCESSCOUNT = "ScanSuccessCount";


    /**
     * Stored as hex text, not bytes, so a caller must convert before sending.
     */
    public static String SELECTPSEAPDU = "00A404000E315041592E5359532E4444463031";
    public static String SELECTAPPAPDU = "00A4040007A000000333010100";
    public static String SELECTAPPDATAAPDU = "00B2010C00";
    public static String SELECTGOP = "80A800000B83099F7A019F02065F2A0200";
    public static String SELECTSECONDFILES = "00B2011400";
    public static String SUCCESS_CODE = "0000";
}
