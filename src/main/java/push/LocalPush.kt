package push

/**
 * A local notification as logged by local_push_sent.
 */
data class LocalPush(val title: String, val subtitle: String, val config: String)
