/*
 * Replaces SStrongUtil's static members under Robolectric, so each string it returns comes from
 * ArtLibrary rather than from native code. nRandom1 to nRandom10 pass their own suffix to
 * ArtLibrary.headerName, nRandom11 gives the app id and nRandom12 the secret. The production, dev
 * and cert host methods all return ArtLibrary.host(), so every host choice gives one value.
 */
package standin.nativeart;

import com.selvatia.art.tool.SStrongUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow that gives SStrongUtil's natives the stand-in ArtLibrary's values
 * (registered in robolectric.properties, so tests and the start command both use it).
 */
@Implements(SStrongUtil.class)
public class ShadowSStrongUtil {

    /** No System.loadLibrary("art"): the library is the Java stand-in. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String nRandom1() {
        return ArtLibrary.headerName(1);
    }

    @Implementation
    protected static String nRandom2() {
        return ArtLibrary.headerName(2);
    }

    @Implementation
    protected static String nRandom3() {
        return ArtLibrary.headerName(3);
    }

    @Implementation
    protected static String nRandom4() {
        return ArtLibrary.headerName(4);
    }

    @Implementation
    protected static String nRandom5() {
        return ArtLibrary.headerName(5);
    }

    @Implementation
    protected static String nRandom6() {
        return ArtLibrary.headerName(6);
    }

    @Implementation
    protected static String nRandom7() {
        return ArtLibrary.headerName(7);
    }

    @Implementation
    protected static String nRandom8() {
        return ArtLibrary.headerName(8);
    }

    @Implementation
    protected static String nRandom9() {
        return ArtLibrary.headerName(9);
    }

    @Implementation
    protected static String nRandom10() {
        return ArtLibrary.headerName(10);
    }

    @Implementation
    protected static String nRandom11() {
        return ArtLibrary.appId();
    }

    @Implementation
    protected static String nRandom12() {
        return ArtLibrary.secret();
    }

    @Implementation
    protected static String apiProHost() {
        return ArtLibrary.host();
    }

    /**
     * The same value as apiProHost, so switching between these getters changes no URL.
     */
    @Implementation
    protected static String apiDevHost() {
        return ArtLibrary.host();
    }

    @Implementation
    protected static String apiCertHost() {
        return ArtLibrary.host();
    }
}
