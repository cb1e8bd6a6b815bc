package com.umeng.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's body decoder (not served by any registry): it reverses only the server
 * stand-in's own encoding, Base64 of the UTF-8 body (cloudserver.CloudServer.encode).
 */
public class OO3 {
    public static String deCode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
