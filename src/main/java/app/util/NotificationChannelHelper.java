/*
 * Reads a notification channel's conversation ID through NotificationChannel.getConversationId.
 */
package app.util;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
  public static String conversationIdOf(NotificationChannel notificationChannel) {
    return notificationChannel.getConversationId();
  }
}
