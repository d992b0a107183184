package app.webview2

// Runtime permission requests of the page (WebPageState.permissionHelper)
class PermissionHelper
