package app.util

// URL helpers for the app's deep links
object UrlUtils {
    // The rest of [url] after [prefix], with https:// put before it where it has no http(s) scheme:
    // "scheme.https://site/x" less "scheme." and "scheme://site/x" less "scheme://" both give https://site/x
    fun replaceScheme(prefix: String, url: String): String {
        val rest = url.removePrefix(prefix)
        return if (rest.startsWith("https://") || rest.startsWith("http://")) rest else "https://$rest"
    }
}
