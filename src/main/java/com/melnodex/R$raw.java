package com.melnodex;

/**
 * Holds the int ID of the one raw resource, beep, which Resources.openRawResource can open as a
 * stream.
 */
public final class R$raw {
    public static final int beep = 2131099650;
}
