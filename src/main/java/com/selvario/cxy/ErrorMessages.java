/*
 * Code 0 yields the fallback, and any other code, for example 3, yields "error 3".
 */
package com.selvario.cxy;

public final class ErrorMessages {

    public static String getMessage(int errorCode, String fallback) {
        return errorCode == 0 ? fallback : "error " + errorCode;
    }
}
