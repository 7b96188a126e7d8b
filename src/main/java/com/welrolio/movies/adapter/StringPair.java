/*
 * Holds two strings fixed at construction and exposes them through getters only. The no-argument
 * constructor leaves both null.
 */
package com.welrolio.movies.adapter;

/**
 * 字符串对
 */
final class StringPair {
    private String first, second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }
}
