/*
 * Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions is not served),
 * written from the app's caller (app.util.PermissionHelper): one permission and whether it is
 * granted.
 */
package com.tbruyelle.rxpermissions2;

/**
 * There is no shouldShowRequestPermissionRationale field, which RxPermissions' Permission has.
 */
public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + "}";
    }
}
