/*
 * Carries the return code and message of a print operation between processes as a Parcelable.
 */
package com.mt.retail.platform.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class MtPrintResult implements Parcelable {
    /**
     * Used on the receiving side to rebuild instances through the Parcel constructor.
     */
    public static final Creator<MtPrintResult> CREATOR = new Creator<MtPrintResult>() {
        public MtPrintResult createFromParcel(Parcel source) {
            return new MtPrintResult(source);
        }

        public MtPrintResult[] newArray(int size) {
            return new MtPrintResult[size];
        }
    };
    private String mMsg;
    private int mReturnCode;

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code before the message. The Parcel constructor and readFromParcel read in this
     * same order, so a new field must be added in the same position in all three.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mReturnCode);
        dest.writeString(this.mMsg);
    }

    public MtPrintResult() {
    }

    protected MtPrintResult(Parcel in) {
        this.mReturnCode = in.readInt();
        this.mMsg = in.readString();
    }

    /**
     * Overwrites the fields of an existing instance from in, instead of creating a new one.
     */
    public void readFromParcel(Parcel in) {
        this.mReturnCode = in.readInt();
        this.mMsg = in.readString();
    }

    public String getMsg() {
        return this.mMsg;
    }

    public int getReturnCode() {
        return this.mReturnCode;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public void setReturnCode(int returnCode) {
        this.mReturnCode = returnCode;
    }
}
