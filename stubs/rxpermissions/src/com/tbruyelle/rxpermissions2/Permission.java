// Stand-in for com.github.tbruyelle:rxpermissions (0.10.x) Permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
