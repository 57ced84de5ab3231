/*
 * Immutable value holding only a name, set in the constructor and read through getName.
 */
package com.velrotor.reader.base.model;

/** A named section of a catalog. */
public class Section {

    private final String name;

    public Section(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
