/*
 * Holds the fields read from one identity document as strings, plus raw photo and fingerprint
 * bytes, so the whole record can cross Android components as a Parcelable or go through Java
 * serialization. The fields fall into four groups: a core group, an older foreign_ group, a
 * foreign_new/foregin_new/forgin_new group and a hongkong_macao_taiwan group. Each field is set on
 * its own through a setter, and nothing here checks which group matches type. writeToParcel and
 * the Parcel constructor are a mirrored pair that walk the same 50 values in the same order.
 * CREATOR calls that constructor to rebuild an instance.
 */
package com.alrilor.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Java serialization writes every instance field, including both byte arrays. No serialVersionUID
 * is declared, so the runtime derives one from the class shape, and adding or renaming a field
 * makes earlier serialized forms fail to load.
 */
public class IDCard implements Serializable, Parcelable {
    /**
     * Raw fingerprint bytes. The setter stores the given array and the getter returns that same
     * array, so a caller who changes it changes this record; null survives the Parcel round trip
     * as null.
     */
    private byte[] fingerprintData;
    /**
     * Part of the foreign_ group. In the Parcel it comes right after foreign_type_sign and not at
     * this declared spot, because Parcel order follows writeToParcel, not the order of
     * declarations.
     */
    private String foreign_reserved;

    /**
     * Plain int with no check or named values in this class. It is 0 for a record built with the
     * no-argument constructor, it is the first Parcel value, and toString leaves it out.
     */
    private int type;

    /**
     * IC 身份证
     */
    private String name;
    /**
     * Together with name above, the nine strings through endTime are Parcel values two to ten,
     * right after type, and they are the only document text fields toString prints.
     */
    private String sex;
    private String nation;
    private String birthday;
    private String address;
    private String id;
    private String office;
    /**
     * The validity start and end are stored as given. No date parsing or ordering check happens
     * here.
     */
    private String startTime;
    private String endTime;

    /**
     * The older foreign_ group: these eleven strings plus foreign_reserved are Parcel values
     * eleven to twenty-two, separate from the foreign_new group below.
     */
    private String foreign_name;
    private String foreign_sex;
    private String foreign_id;
    private String foreign_citizenship;
    private String foreign_chinese_name;
    private String foreign_expire_start_day;
    private String foreign_expire_end_day;
    private String foreign_birth_day;
    private String foreign_version_number;
    private String foreign_department_code;
    private String foreign_type_sign;

    /**
     * 外国人永久居留证
     */
    private String foreign_new_nameStr;//姓名
    /**
     * This group is the last in the Parcel, values thirty-seven to fifty. A new field must go at
     * the same position in both writeToParcel and the Parcel constructor, and the simplest spot is
     * after forgin_new_oldIdNumber.
     */
    private String foreign_new_sexStr;//性别
    private String foreign_new_renewCount;//换证次数
    private String foregin_new_birthDay;//出生日期
    private String foregin_new_englishName;//英文名
    private String foregin_new_idNumber;//证件号码
    private String foregin_new_reserved;//预留元素
    private String foregin_new_expireStartDay;//有效期起始日期
    private String foregin_new_expireEndDay;//有效期截止日期
    private String foregin_new_englishNameEx;//英文名称补充
    private String foregin_new_citizenship;//国籍
    private String forgin_new_typeSign;//类型标识
    private String forgin_new_prevRelatedInfo;//旧证件相关信息
    private String forgin_new_oldIdNumber;//旧证件号码

    /**
     * 港澳台居住证
     */
    private String hongkong_macao_taiwan_nameStr;
    /**
     * The Hong Kong/Macao/Taiwan group, Parcel values twenty-three to thirty-two. None of these
     * fields appear in toString.
     */
    private String hongkong_macao_taiwan_sexStr;
    private String hongkong_macao_taiwan_birth_dayStr;
    private String hongkong_macao_taiwan_addressStr;
    private String hongkong_macao_taiwan_idStr;
    private String hongkong_macao_taiwan_officeStr;
    private String hongkong_macao_taiwan_expire_start_dayStr;
    private String hongkong_macao_taiwan_expire_end_dayStr;
    private String hongkong_macao_taiwan_traffic_permit_numStr;
    private String hongkong_macao_taiwan_sign_issue_timeStr;

    public String getHongkong_macao_taiwan_nameStr() {
        return hongkong_macao_taiwan_nameStr;
    }

    public void setHongkong_macao_taiwan_nameStr(String hongkong_macao_taiwan_nameStr) {
        this.hongkong_macao_taiwan_nameStr = hongkong_macao_taiwan_nameStr;
    }

    public String getHongkong_macao_taiwan_sexStr() {
        return hongkong_macao_taiwan_sexStr;
    }

    public void setHongkong_macao_taiwan_sexStr(String hongkong_macao_taiwan_sexStr) {
        this.hongkong_macao_taiwan_sexStr = hongkong_macao_taiwan_sexStr;
    }

    public String getHongkong_macao_taiwan_birth_dayStr() {
        return hongkong_macao_taiwan_birth_dayStr;
    }

    public void setHongkong_macao_taiwan_birth_dayStr(String hongkong_macao_taiwan_birth_dayStr) {
        this.hongkong_macao_taiwan_birth_dayStr = hongkong_macao_taiwan_birth_dayStr;
    }

    public String getHongkong_macao_taiwan_addressStr() {
        return hongkong_macao_taiwan_addressStr;
    }

    public void setHongkong_macao_taiwan_addressStr(String hongkong_macao_taiwan_addressStr) {
        this.hongkong_macao_taiwan_addressStr = hongkong_macao_taiwan_addressStr;
    }

    public String getHongkong_macao_taiwan_idStr() {
        return hongkong_macao_taiwan_idStr;
    }

    public void setHongkong_macao_taiwan_idStr(String hongkong_macao_taiwan_idStr) {
        this.hongkong_macao_taiwan_idStr = hongkong_macao_taiwan_idStr;
    }

    public String getHongkong_macao_taiwan_officeStr() {
        return hongkong_macao_taiwan_officeStr;
    }

    public void setHongkong_macao_taiwan_officeStr(String hongkong_macao_taiwan_officeStr) {
        this.hongkong_macao_taiwan_officeStr = hongkong_macao_taiwan_officeStr;
    }

    public String getHongkong_macao_taiwan_expire_start_dayStr() {
        return hongkong_macao_taiwan_expire_start_dayStr;
    }

    public void setHongkong_macao_taiwan_expire_start_dayStr(String hongkong_macao_taiwan_expire_start_dayStr) {
        this.hongkong_macao_taiwan_expire_start_dayStr = hongkong_macao_taiwan_expire_start_dayStr;
    }

    public String getHongkong_macao_taiwan_expire_end_dayStr() {
        return hongkong_macao_taiwan_expire_end_dayStr;
    }

    public void setHongkong_macao_taiwan_expire_end_dayStr(String hongkong_macao_taiwan_expire_end_dayStr) {
        this.hongkong_macao_taiwan_expire_end_dayStr = hongkong_macao_taiwan_expire_end_dayStr;
    }

    public String getHongkong_macao_taiwan_traffic_permit_numStr() {
        return hongkong_macao_taiwan_traffic_permit_numStr;
    }

    public void setHongkong_macao_taiwan_traffic_permit_numStr(String hongkong_macao_taiwan_traffic_permit_numStr) {
        this.hongkong_macao_taiwan_traffic_permit_numStr = hongkong_macao_taiwan_traffic_permit_numStr;
    }

    public String getHongkong_macao_taiwan_sign_issue_timeStr() {
        return hongkong_macao_taiwan_sign_issue_timeStr;
    }

    public void setHongkong_macao_taiwan_sign_issue_timeStr(String hongkong_macao_taiwan_sign_issue_timeStr) {
        this.hongkong_macao_taiwan_sign_issue_timeStr = hongkong_macao_taiwan_sign_issue_timeStr;
    }

    public String getForeign_new_nameStr() {
        return foreign_new_nameStr;
    }

    public void setForeign_new_nameStr(String foreign_new_nameStr) {
        this.foreign_new_nameStr = foreign_new_nameStr;
    }

    public String getForeign_new_sexStr() {
        return foreign_new_sexStr;
    }

    public void setForeign_new_sexStr(String foreign_new_sexStr) {
        this.foreign_new_sexStr = foreign_new_sexStr;
    }

    public String getForeign_new_renewCount() {
        return foreign_new_renewCount;
    }

    public void setForeign_new_renewCount(String foreign_new_renewCount) {
        this.foreign_new_renewCount = foreign_new_renewCount;
    }

    public String getForegin_new_birthDay() {
        return foregin_new_birthDay;
    }

    public void setForegin_new_birthDay(String foregin_new_birthDay) {
        this.foregin_new_birthDay = foregin_new_birthDay;
    }

    public String getForegin_new_englishName() {
        return foregin_new_englishName;
    }

    public void setForegin_new_englishName(String foregin_new_englishName) {
        this.foregin_new_englishName = foregin_new_englishName;
    }

    public String getForegin_new_idNumber() {
        return foregin_new_idNumber;
    }

    public void setForegin_new_idNumber(String foregin_new_idNumber) {
        this.foregin_new_idNumber = foregin_new_idNumber;
    }

    public String getForegin_new_reserved() {
        return foregin_new_reserved;
    }

    public void setForegin_new_reserved(String foregin_new_reserved) {
        this.foregin_new_reserved = foregin_new_reserved;
    }

    public String getForegin_new_expireStartDay() {
        return foregin_new_expireStartDay;
    }

    public void setForegin_new_expireStartDay(String foregin_new_expireStartDay) {
        this.foregin_new_expireStartDay = foregin_new_expireStartDay;
    }

    public String getForegin_new_expireEndDay() {
        return foregin_new_expireEndDay;
    }

    public void setForegin_new_expireEndDay(String foregin_new_expireEndDay) {
        this.foregin_new_expireEndDay = foregin_new_expireEndDay;
    }

    public String getForegin_new_englishNameEx() {
        return foregin_new_englishNameEx;
    }

    public void setForegin_new_englishNameEx(String foregin_new_englishNameEx) {
        this.foregin_new_englishNameEx = foregin_new_englishNameEx;
    }

    public String getForegin_new_citizenship() {
        return foregin_new_citizenship;
    }

    public void setForegin_new_citizenship(String foregin_new_citizenship) {
        this.foregin_new_citizenship = foregin_new_citizenship;
    }

    public String getForgin_new_typeSign() {
        return forgin_new_typeSign;
    }

    public void setForgin_new_typeSign(String forgin_new_typeSign) {
        this.forgin_new_typeSign = forgin_new_typeSign;
    }

    public String getForgin_new_prevRelatedInfo() {
        return forgin_new_prevRelatedInfo;
    }

    public void setForgin_new_prevRelatedInfo(String forgin_new_prevRelatedInfo) {
        this.forgin_new_prevRelatedInfo = forgin_new_prevRelatedInfo;
    }

    public String getForgin_new_oldIdNumber() {
        return forgin_new_oldIdNumber;
    }

    public void setForgin_new_oldIdNumber(String forgin_new_oldIdNumber) {
        this.forgin_new_oldIdNumber = forgin_new_oldIdNumber;
    }

    public String getForeign_reserved() {
        return foreign_reserved;
    }

    public void setForeign_reserved(String foreign_reserved) {
        this.foreign_reserved = foreign_reserved;
    }

    public String getForeign_name() {
        return foreign_name;
    }

    public void setForeign_name(String foreign_name) {
        this.foreign_name = foreign_name;
    }

    public String getForeign_sex() {
        return foreign_sex;
    }

    public void setForeign_sex(String foreign_sex) {
        this.foreign_sex = foreign_sex;
    }

    public String getForeign_id() {
        return foreign_id;
    }

    public void setForeign_id(String foreign_id) {
        this.foreign_id = foreign_id;
    }

    public String getForeign_citizenship() {
        return foreign_citizenship;
    }

    public void setForeign_citizenship(String foreign_citizenship) {
        this.foreign_citizenship = foreign_citizenship;
    }

    public String getForeign_chinese_name() {
        return foreign_chinese_name;
    }

    public void setForeign_chinese_name(String foreign_chinese_name) {
        this.foreign_chinese_name = foreign_chinese_name;
    }

    public String getForeign_expire_start_day() {
        return foreign_expire_start_day;
    }

    public void setForeign_expire_start_day(String foreign_expire_start_day) {
        this.foreign_expire_start_day = foreign_expire_start_day;
    }

    public String getForeign_expire_end_day() {
        return foreign_expire_end_day;
    }

    public void setForeign_expire_end_day(String foreign_expire_end_day) {
        this.foreign_expire_end_day = foreign_expire_end_day;
    }

    public String getForeign_birth_day() {
        return foreign_birth_day;
    }

    public void setForeign_birth_day(String foreign_birth_day) {
        this.foreign_birth_day = foreign_birth_day;
    }

    public String getForeign_version_number() {
        return foreign_version_number;
    }

    public void setForeign_version_number(String foreign_version_number) {
        this.foreign_version_number = foreign_version_number;
    }

    public String getForeign_department_code() {
        return foreign_department_code;
    }

    public void setForeign_department_code(String foreign_department_code) {
        this.foreign_department_code = foreign_department_code;
    }

    public String getForeign_type_sign() {
        return foreign_type_sign;
    }

    public void setForeign_type_sign(String foreign_type_sign) {
        this.foreign_type_sign = foreign_type_sign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through the result show up in
     * this record.
     */
    public byte[] getPhotoData() {
        return photoData;
    }

    public void setPhotoData(byte[] photoData) {
        this.photoData = photoData;
    }

    public String getPhotoDataHexStr() {
        return photoDataHexStr;
    }

    public void setPhotoDataHexStr(String photoDataHexStr) {
        this.photoDataHexStr = photoDataHexStr;
    }


    /**
     * The hex text form of the photo and its raw bytes are separate fields. Both stay null until
     * set, and setting one leaves the other unchanged, so nothing keeps them in step.
     */
    private String photoDataHexStr;
    private byte[] photoData;
    /**
     * Leaves every reference field null and type at 0. Callers fill the record through setters.
     */
    public IDCard() {

    }
    /**
     * A Parcel carries no field names, so values must be read in exactly the order writeToParcel
     * wrote them. Dropping, adding or swapping one read shifts every later field. For example,
     * without the foreign_reserved read, its value would land in hongkong_macao_taiwan_nameStr and
     * each later string would move one slot.
     */
    protected IDCard(Parcel in) {
        type = in.readInt();
        name = in.readString();
        sex = in.readString();
        nation = in.readString();
        birthday = in.readString();
        address = in.readString();
        id = in.readString();
        office = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        foreign_name = in.readString();
        foreign_sex = in.readString();
        foreign_id = in.readString();
        foreign_citizenship = in.readString();
        foreign_chinese_name = in.readString();
        foreign_expire_start_day = in.readString();
        foreign_expire_end_day = in.readString();
        foreign_birth_day = in.readString();
        foreign_version_number = in.readString();
        foreign_department_code = in.readString();
        foreign_type_sign = in.readString();
        foreign_reserved = in.readString();
        hongkong_macao_taiwan_nameStr = in.readString();
        hongkong_macao_taiwan_sexStr = in.readString();
        hongkong_macao_taiwan_birth_dayStr = in.readString();
        hongkong_macao_taiwan_addressStr = in.readString();
        hongkong_macao_taiwan_idStr = in.readString();
        hongkong_macao_taiwan_officeStr = in.readString();
        hongkong_macao_taiwan_expire_start_dayStr = in.readString();
        hongkong_macao_taiwan_expire_end_dayStr = in.readString();
        hongkong_macao_taiwan_traffic_permit_numStr = in.readString();
        hongkong_macao_taiwan_sign_issue_timeStr = in.readString();
        // readString returns null where a null was written, so unset strings stay null after the
        // round trip.
        photoDataHexStr = in.readString();
        // createByteArray allocates a new array from the length-prefixed bytes, or returns null
        // when a null array was written, so the rebuilt record holds its own copies.
        photoData = in.createByteArray();
        fingerprintData = in.createByteArray();
        // Read between fingerprintData and the foreign_new group to match its slot in
        // writeToParcel, even though the field is declared further down.
        extraData = in.readString();
        foreign_new_nameStr = in.readString();
        foreign_new_sexStr = in.readString();
        foreign_new_renewCount = in.readString();
        foregin_new_birthDay = in.readString();
        foregin_new_englishName = in.readString();
        foregin_new_idNumber = in.readString();
        foregin_new_reserved = in.readString();
        foregin_new_expireStartDay = in.readString();
        foregin_new_expireEndDay = in.readString();
        foregin_new_englishNameEx = in.readString();
        foregin_new_citizenship = in.readString();
        forgin_new_typeSign = in.readString();
        forgin_new_prevRelatedInfo = in.readString();
        forgin_new_oldIdNumber = in.readString();
    }

    /**
     * Android looks up this public static field by name to unmarshal the class. createFromParcel
     * hands the Parcel to the constructor above, and newArray only allocates an array of nulls of
     * the requested size. Being static, it is not part of Java serialization.
     */
    public static final Creator<IDCard> CREATOR = new Creator<IDCard>() {
        @Override
        public IDCard createFromParcel(Parcel in) {
            return new IDCard(in);
        }

        @Override
        public IDCard[] newArray(int size) {
            return new IDCard[size];
        }
    };

    /**
     * Prints only the core group, the photo fields, fingerprintData and extraData; type and the
     * foreign and Hong Kong/Macao/Taiwan fields are left out. Arrays.toString lists every byte of
     * each array, so the text grows with image size, and null arrays print as null.
     */
    @Override
    public String toString() {
        return "IDCard{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", nation='" + nation + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", id='" + id + '\'' +
                ", office='" + office + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", photoDataHexStr='" + photoDataHexStr + '\'' +
                ", photoData=" + Arrays.toString(photoData) +
                ", fingerprintData=" + Arrays.toString(fingerprintData) +
                ", extraData='" + extraData + '\'' +
                '}';
    }

    /**
     * Extra text with no format applied here. It is Parcel value thirty-six and the last field
     * toString prints.
     */
    private String extraData;

    /**
     * Returns 0 because the record holds only strings, an int and byte arrays, with no file
     * descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifty values in fixed order: type, the core group, the foreign_ group ending with
     * foreign_reserved, the Hong Kong/Macao/Taiwan group, photo hex, photo bytes, fingerprint
     * bytes, extraData, then the foreign_new group. Any change here needs the same change at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(id);
        dest.writeString(office);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(foreign_name);
        dest.writeString(foreign_sex);
        dest.writeString(foreign_id);
        dest.writeString(foreign_citizenship);
        dest.writeString(foreign_chinese_name);
        dest.writeString(foreign_expire_start_day);
        dest.writeString(foreign_expire_end_day);
        dest.writeString(foreign_birth_day);
        dest.writeString(foreign_version_number);
        dest.writeString(foreign_department_code);
        dest.writeString(foreign_type_sign);
        dest.writeString(foreign_reserved);
        dest.writeString(hongkong_macao_taiwan_nameStr);
        dest.writeString(hongkong_macao_taiwan_sexStr);
        dest.writeString(hongkong_macao_taiwan_birth_dayStr);
        dest.writeString(hongkong_macao_taiwan_addressStr);
        dest.writeString(hongkong_macao_taiwan_idStr);
        dest.writeString(hongkong_macao_taiwan_officeStr);
        dest.writeString(hongkong_macao_taiwan_expire_start_dayStr);
        dest.writeString(hongkong_macao_taiwan_expire_end_dayStr);
        dest.writeString(hongkong_macao_taiwan_traffic_permit_numStr);
        dest.writeString(hongkong_macao_taiwan_sign_issue_timeStr);
        dest.writeString(photoDataHexStr);
        // writeByteArray writes the length before the bytes and marks a null array, which is how
        // createByteArray on the reading side can give back null.
        dest.writeByteArray(photoData);
        dest.writeByteArray(fingerprintData);
        dest.writeString(extraData);
        dest.writeString(foreign_new_nameStr);
        dest.writeString(foreign_new_sexStr);
        dest.writeString(foreign_new_renewCount);
        dest.writeString(foregin_new_birthDay);
        dest.writeString(foregin_new_englishName);
        dest.writeString(foregin_new_idNumber);
        dest.writeString(foregin_new_reserved);
        dest.writeString(foregin_new_expireStartDay);
        dest.writeString(foregin_new_expireEndDay);
        dest.writeString(foregin_new_englishNameEx);
        dest.writeString(foregin_new_citizenship);
        dest.writeString(forgin_new_typeSign);
        dest.writeString(forgin_new_prevRelatedInfo);
        dest.writeString(forgin_new_oldIdNumber);
    }

    /**
     * Returns the stored array, not a copy, just as getPhotoData does.
     */
    public byte[] getFingerprintData() {
        return fingerprintData;
    }

    public void setFingerprintData(byte[] fingerprintData) {
        this.fingerprintData = fingerprintData;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Stored as given. The value travels in the Parcel and in toString output.
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
