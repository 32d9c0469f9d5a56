// Stand-in for the string obfuscator's runtime: the texts stay hidden, decrypt decodes nothing.
package com.gamers.xdecy.mi;

public final class StringFog {

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
