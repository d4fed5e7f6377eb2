/*
 * Declares fifteen static native methods that each return a String, all implemented in the "art"
 * native library. The static block loads that library when the class is first initialized, so no
 * method here can be called until that load succeeds.
 */
package com.selvatia.art.tool;

public class SStrongUtil {
    static {
        System.loadLibrary("art");
    }

    public static native String nRandom12();

    public static native String nRandom11();

    public static native String nRandom10();

    public static native String nRandom9();

    public static native String nRandom8();

    public static native String nRandom7();

    public static native String nRandom6();

    public static native String nRandom5();

    public static native String nRandom4();

    public static native String nRandom3();

    public static native String nRandom2();

    public static native String nRandom1();

    public static native String apiProHost();

    public static native String apiDevHost();

    public static native String apiCertHost();
}
