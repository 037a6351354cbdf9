package revive.app.share.exception

// The share target's app is not installed.
class AppAbsentException(val appName: String, val packageName: String) : Exception("$appName is not installed")
