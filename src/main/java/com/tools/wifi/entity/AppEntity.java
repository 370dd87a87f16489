/*
 * Holds an installed app's label, which toString returns for list rows, and its package name for
 * opening the app's settings page.
 */
package com.tools.wifi.entity;

public class AppEntity {
    private String name;
    private String packageName;

    public AppEntity(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return name;
    }
}
