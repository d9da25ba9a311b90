package config

/**
 * HTML that the next WebViewActivity opened without a url shows (e.g. a notice's text).
 */
object HtmlContentHolder {
    /**
     * Nothing here clears it; each write replaces the previous content.
     */
    var content: String? = null
}
