/*
 * Holds a single child name String behind a plain getter and setter.
 */
package com.tech.shs_khoor.model;

public class Child {

    String child_name;

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }
}
