/*
 * Share targets as singleton objects of one sealed type, compared by identity in when branches.
 */
package share

/**
 * Where a result is shared to. Any action without its own case is logged as "more".
 */
sealed class ShareAction

object Save : ShareAction()

object TikTok : ShareAction()

object Instagram : ShareAction()

object WhatsApp : ShareAction()

object FacebookStory : ShareAction()

object CopyDeeplink : ShareAction()

object More : ShareAction()
