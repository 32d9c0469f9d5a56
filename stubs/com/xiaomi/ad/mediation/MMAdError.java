// Stand-in for the Xiaomi ad mediation SDK's load error.
package com.xiaomi.ad.mediation;

public class MMAdError {

    public static final int LOAD_NO_POSITION_ID = -100;

    public final int errorCode;
    public final String externalErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = String.valueOf(errorCode);
        this.errorMessage = errorMessage;
    }
}
