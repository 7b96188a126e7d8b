package com.melnodex;

public final class R {
}
