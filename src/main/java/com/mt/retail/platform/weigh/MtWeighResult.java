/*
 * Carries a weighing operation's result, an int return code and a message, across binder calls as
 * a Parcelable. CREATOR and readFromParcel rebuild it from a parcel in the same int-then-string
 * order that writeToParcel uses.
 */
package com.mt.retail.platform.weigh;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 称重返回结果
 */

public class MtWeighResult implements Parcelable {
    private int mReturnCode;
    private String mMsg;

    public MtWeighResult() {

    }

    /**
     * Fields are read in the exact order writeToParcel writes them; reordering either side
     * misaligns the parcel.
     */
    protected MtWeighResult(Parcel in) {
        mReturnCode = in.readInt();
        mMsg = in.readString();
    }

    public static final Creator<MtWeighResult> CREATOR = new Creator<MtWeighResult>() {

        @Override
        public MtWeighResult createFromParcel(Parcel source) {
            return new MtWeighResult(source);
        }

        @Override
        public MtWeighResult[] newArray(int size) {
            return new MtWeighResult[size];
        }

    };

    /**
     * Refills an existing instance in place rather than creating one, using the same field order
     * as the constructor.
     */
    public void readFromParcel(Parcel source) {
        mReturnCode = source.readInt();
        mMsg = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mReturnCode);
        dest.writeString(mMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getReturnCode() {
        return mReturnCode;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setReturnCode(int mReturnCode) {
        this.mReturnCode = mReturnCode;
    }
}
