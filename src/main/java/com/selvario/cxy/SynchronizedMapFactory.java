package com.selvario.cxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SynchronizedMapFactory {

    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }
}
