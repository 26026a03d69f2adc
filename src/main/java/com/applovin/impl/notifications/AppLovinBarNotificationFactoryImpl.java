package com.applovin.impl.notifications;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.applovin.notifications.AppLovinBarNotificationFactory;
import com.applovin.notifications.AppLovinNotificationMessage;

public class AppLovinBarNotificationFactoryImpl
  implements AppLovinBarNotificationFactory
{
  /**
   * Fills the notification from the message using the platform's own status-bar layout, so the
   * title bitmap can replace the app icon.
   */
  private void applyNotificationLayout(Notification paramNotification, AppLovinNotificationMessage paramAppLovinNotificationMessage, Context paramContext)
  {
    int icon = paramContext.getApplicationInfo().icon;
    String title = paramAppLovinNotificationMessage.getTitle();
    String subtitle = "";
    if (paramAppLovinNotificationMessage.getSubtitle() != null) {
      subtitle = paramAppLovinNotificationMessage.getSubtitle();
    }
    Bitmap localBitmap = paramAppLovinNotificationMessage.getTitlePicture();
    // getIdentifier returns 0 when a name is missing, so any value not above 0 means this platform
    // lacks that layout or view.
    int layoutId = Resources.getSystem().getIdentifier("status_bar_latest_event_content", "layout", "android");
    int iconId = Resources.getSystem().getIdentifier("icon", "id", "android");
    int titleId = Resources.getSystem().getIdentifier("title", "id", "android");
    int textId = Resources.getSystem().getIdentifier("text", "id", "android");
    // Fall back to the standard layout when the system layout or its views can't be found
    if ((layoutId <= 0) || (iconId <= 0) || (titleId <= 0) || (textId <= 0))
    {
      // The standard layout is drawn from these extras; no content intent is set.
      paramNotification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
      paramNotification.extras.putCharSequence(Notification.EXTRA_TEXT, subtitle);
      paramNotification.icon = icon;
      return;
    }
    RemoteViews localRemoteViews = new RemoteViews(paramContext.getPackageName(), layoutId);
    localRemoteViews.setTextViewText(titleId, title);
    localRemoteViews.setTextViewText(textId, subtitle);
    // A title picture takes the icon slot; without one, the application's own icon is shown.
    if (localBitmap != null) {
      localRemoteViews.setImageViewBitmap(iconId, localBitmap);
    } else {
      localRemoteViews.setImageViewResource(iconId, icon);
    }
    paramNotification.contentView = localRemoteViews;
  }
  
  private boolean hasPermission(String paramString, Context paramContext)
  {
    // 0 is PackageManager.PERMISSION_GRANTED.
    return paramContext.getPackageManager().checkPermission(paramString, paramContext.getPackageName()) == 0;
  }
  
  /**
   * Returns null for a null context or message, or a null or empty title; otherwise builds the
   * notification.
   */
  public Notification createNotification(AppLovinNotificationMessage paramAppLovinNotificationMessage, Context paramContext)
  {
    if (paramContext == null) {
      return null;
    }
    if (paramAppLovinNotificationMessage == null) {
      return null;
    }
    String title = paramAppLovinNotificationMessage.getTitle();
    if (title == null) {
      return null;
    }
    if (title.length() < 1) {
      return null;
    }
    int icon = paramContext.getApplicationInfo().icon;
    Notification localNotification = new Notification(icon, title, System.currentTimeMillis());
    // The layout goes on first, then the flags and defaults below.
    applyNotificationLayout(localNotification, paramAppLovinNotificationMessage, paramContext);
    // 16 is FLAG_AUTO_CANCEL: the notification clears when tapped. This assignment replaces any
    // flags set before it.
    localNotification.flags = 16;
    // Sound and lights always. Vibration only if the app holds the VIBRATE permission, checked
    // before it is added.
    localNotification.defaults |= (0x1 | 0x4);
    if (hasPermission("android.permission.VIBRATE", paramContext)) {
      localNotification.defaults = (0x2 | localNotification.defaults);
    }
    return localNotification;
  }
}
