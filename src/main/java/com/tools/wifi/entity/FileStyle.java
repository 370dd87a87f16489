package com.tools.wifi.entity;

import java.util.Comparator;

/**
 * Sorts directories before files. Within each group, entries are ordered by name using
 * case-sensitive String.compareTo.
 */
public class FileStyle implements Comparator<WFile> {
    @Override
    public int compare(WFile o1, WFile o2) {
        int temp1 = 1;
        if (o1.isDirectory()) {
            temp1 = 1;
        } else {
            temp1 = 2;
        }

        int temp2 = 1;
        if (o2.isDirectory()) {
            temp2 = 1;
        } else {
            temp2 = 2;
        }

        if (temp1 == temp2) {
            return o1.getName().compareTo(o2.getName());
        } else {
            return temp1 - temp2;
        }
    }
}
