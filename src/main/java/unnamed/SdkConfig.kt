package unnamed

/** Channel and policy page addresses, set from the string resources at start. */
object SdkConfig {
    /**
     * Empty until set; ServiceUrls reads these on every call, so a later value takes effect.
     */
    var channel: String = ""
    var userAgreementUrl: String = ""
    var privacyUrl: String = ""
}
