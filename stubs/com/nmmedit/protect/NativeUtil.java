// Stand-in for the code protector's runtime (not served): it loaded each class's native bodies,
// which are all written in place now, so it does nothing.
package com.nmmedit.protect;

public final class NativeUtil {
    private NativeUtil() {
    }

    public static void classes2Init0(int index) {
    }
}
