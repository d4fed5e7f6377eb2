package unnamed;

import java.util.Locale;

/**
 * The language the server answers in.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    /** True unless the device language is Chinese. */
    public static boolean isEnglish() {
        // Reads the default locale on every call, so a locale change applies to the next call.
        return !"zh".equals(Locale.getDefault().getLanguage());
    }
}
