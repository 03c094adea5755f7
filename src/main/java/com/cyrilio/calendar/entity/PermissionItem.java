/*
 * A Parcelable holder for a permission group: a title, a description and the list of permission
 * strings the group covers. writeToParcel and the Parcel constructor must keep the same field
 * order (title, description, list), or unparceled items get their fields swapped.
 */
package com.cyrilio.calendar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PermissionItem implements Parcelable {
    //标题
    private String permissionTitle;
    //描述
    private String permissionDescription;
    //对应的权限列表
    private List<String> permissionList;

    public PermissionItem() {
    }

    public PermissionItem(String permissionTitle, String permissionDescription, List<String> permissionList) {
        this.permissionTitle = permissionTitle;
        this.permissionDescription = permissionDescription;
        this.permissionList = permissionList;
    }

    /**
     * Reads in the exact order writeToParcel writes; a list written as null comes back as null.
     */
    protected PermissionItem(Parcel in) {
        permissionTitle = in.readString();
        permissionDescription = in.readString();
        permissionList = in.createStringArrayList();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild items and typed arrays from a Parcel.
     */
    public static final Creator<PermissionItem> CREATOR = new Creator<PermissionItem>() {
        @Override
        public PermissionItem createFromParcel(Parcel in) {
            return new PermissionItem(in);
        }

        @Override
        public PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(permissionTitle);
        parcel.writeString(permissionDescription);
        // The list goes last so the reading constructor can consume it after the two strings.
        parcel.writeStringList(permissionList);
    }
}
