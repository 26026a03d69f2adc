/*
 * Builds a status bar Notification from an AppLovinNotificationMessage. createNotification checks
 * its inputs and creates the notification with the app icon and the current time. It then calls
 * applyNotificationLayout to fill in the content. That content is a RemoteViews on the platform's
 * own event layout when that layout's resource ids resolve, and the standard title and text extras
 * otherwise. Last, it sets tap-to-clear, sound and lights, and adds vibration only when the app
 * holds VIBRATE.
 */
package com.applovin.impl.notifications;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.applovin.notifications.AppLovinBarNotificationFactory;
import com.applovin.notifications.AppLovinNotificationMessage;

public class AppLovinBarNotificationFactoryImpl
  implements AppLovinBarNotificationFactory
{
  /**
   * Only called after createNotification has rejected a null or empty title. A null subtitle
   * becomes an empty string, so the text view or extra is never given null.
   */
  private void applyNotificationLayout(Notification notification, AppLovinNotificationMessage message, Context context)
  {
    int icon = context.getApplicationInfo().icon;
    String title = message.getTitle();
    String subtitle = "";
    if (message.getSubtitle() != null) {
      subtitle = message.getSubtitle();
    }
    Bitmap titlePicture = message.getTitlePicture();
    // Looked up in the system Resources under package "android", not the app's. getIdentifier
    // returns 0 for a name it cannot find, which is why each id is tested against 0 below.
    int layoutId = Resources.getSystem().getIdentifier("status_bar_latest_event_content", "layout", "android");
    int iconId = Resources.getSystem().getIdentifier("icon", "id", "android");
    int titleId = Resources.getSystem().getIdentifier("title", "id", "android");
    int textId = Resources.getSystem().getIdentifier("text", "id", "android");
    // Fall back to the standard layout when the system layout or its views can't be found
    if ((layoutId <= 0) || (iconId <= 0) || (titleId <= 0) || (textId <= 0))
    {
      // The standard layout is drawn from these extras; no content intent is set.
      notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
      notification.extras.putCharSequence(Notification.EXTRA_TEXT, subtitle);
      notification.icon = icon;
      return;
    }
    RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
    views.setTextViewText(titleId, title);
    views.setTextViewText(textId, subtitle);
    // When the message carries a title picture, it takes the icon view's place and the app icon is
    // not shown there.
    if (titlePicture != null) {
      views.setImageViewBitmap(iconId, titlePicture);
    } else {
      views.setImageViewResource(iconId, icon);
    }
    notification.contentView = views;
  }
  
  /**
   * Checks the permission against this app's own package name and compares the result with
   * PERMISSION_GRANTED.
   */
  private boolean hasPermission(String permission, Context context)
  {
    return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
  }
  
  /**
   * Returns null, without throwing, for a null context, a null message, or a null or empty title.
   */
  public Notification createNotification(AppLovinNotificationMessage message, Context context)
  {
    if (context == null) {
      return null;
    }
    if (message == null) {
      return null;
    }
    String title = message.getTitle();
    if (title == null) {
      return null;
    }
    if (title.length() < 1) {
      return null;
    }
    int icon = context.getApplicationInfo().icon;
    Notification notification = new Notification(icon, title, System.currentTimeMillis());
    applyNotificationLayout(notification, message, context);
    // The notification clears when tapped. This assignment replaces any flags set before it.
    notification.flags = Notification.FLAG_AUTO_CANCEL;
    // The |= adds to whatever defaults are already set. Vibration is requested only when VIBRATE
    // is granted.
    notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
    if (hasPermission(Manifest.permission.VIBRATE, context)) {
      notification.defaults |= Notification.DEFAULT_VIBRATE;
    }
    return notification;
  }
}
