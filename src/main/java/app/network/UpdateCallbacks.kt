package app.network

// The in-app update flow's result callbacks (WebPageState registers them when IN_APP_UPDATE is on).
// Google Play's in-app update service is not part of this app, so no update flow runs; they pass the result on.
class UpdateResultCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = result
}

class UpdateResultHandler(val kind: Int, val host: WebPageState) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = result
}
