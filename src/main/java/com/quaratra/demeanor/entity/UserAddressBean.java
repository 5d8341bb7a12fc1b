/*
 * Represents one delivery address and lets it pass between screens as a Parcelable. writeToParcel
 * writes the seven string fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, so the two lists must always change together. default_type is the only field
 * with a setter, so it is the only value that can change after the bean is built.
 */
package com.quaratra.demeanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 收货地址 */
public class UserAddressBean implements Parcelable {

    /**
     * address_ids : 省市区id, 以", "分隔
     * address_area : 省市区名称
     * default_type : 1 默认地址, 0 非默认
     */

    private String user_address_id;
    private String user_name;
    private String user_phone;
    private String address_ids;
    private String address_area;
    private String address_detail;
    private String default_type;

    /**
     * The read order must match writeToParcel. If user_phone were read before user_name, the name
     * would land in user_phone and the phone in user_name, and no error would be raised.
     */
    protected UserAddressBean(Parcel in) {
        user_address_id = in.readString();
        user_name = in.readString();
        user_phone = in.readString();
        address_ids = in.readString();
        address_area = in.readString();
        address_detail = in.readString();
        default_type = in.readString();
    }

    /**
     * Android finds CREATOR by name when it rebuilds instances from a Parcel, so it must stay
     * public, static and final.
     */
    public static final Creator<UserAddressBean> CREATOR = new Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel in) {
            return new UserAddressBean(in);
        }

        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
        }
    };

    /**
     * Returns 0 because the bean writes only strings and carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_address_id);
        dest.writeString(user_name);
        dest.writeString(user_phone);
        dest.writeString(address_ids);
        dest.writeString(address_area);
        dest.writeString(address_detail);
        dest.writeString(default_type);
    }

    public String getUser_address_id() {
        return user_address_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getAddress_ids() {
        return address_ids;
    }

    public String getAddress_area() {
        return address_area;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getDefault_type() {
        return default_type;
    }

    /**
     * Changes only this local copy; nothing here sends the new flag to the server.
     */
    public void setDefault_type(String default_type) {
        this.default_type = default_type;
    }
}
