/*
 * Holds the empty ProvisionalItem type, and its private constructor blocks making the holder
 * itself.
 */
package com.velrotor.reader.base.model;

public final class ProvisionalKt {

    private ProvisionalKt() {
    }

    /** A user whose sign-in is not confirmed yet. */
    public static class ProvisionalItem {
    }
}
