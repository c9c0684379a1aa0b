/*
 * Mirrors the device's notifications into the launcher: posted and removed notifications are
 * filtered, then added to, updated in or dropped from the shared LauncherState.notificationList,
 * and each change refreshes its adapter and the badge in MainActivity. Media (transport)
 * notifications take a separate path that fills MainActivity's static playback panel from the
 * notification and the matching active media session, wires its buttons and seek bar, and starts a
 * countdown timer while playing. The static mediaActive flag records whether that panel is live.
 * onListenerConnected must run first: it registers the local cancel receiver, clears existing
 * notifications and empties the list, and onDestroy unregisters that receiver.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

import app.launcher.actions.MultiActionClickListener;

import app.ui.listeners.CountdownProgressTimer;
import app.ui.listeners.LauncherState;
import app.ui.listeners.MediaSeekListener;
import app.ui.listeners.PlayPauseClickListener;
import app.ui.listeners.SkipNextClickListener;
import app.ui.listeners.SkipPreviousClickListener;
import app.ui.listeners.StopNotificationClickListener;

import app.time.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import comparators.NotificationComparator;

import com.thekhaeng.pushdownanim.PushDownAnim;

public class NotifycationWindow11Receive extends NotificationListenerService {

    /**
     * Static, so it is shared with MainActivity; set true once the media panel has been filled and
     * cleared when the transport notification is removed.
     */
    public static boolean mediaActive = false;

    /**
     * The "remove_notifi" extra is either the word "all", which clears every notification this
     * listener may cancel, or a notification key passed to cancelNotification; an intent without
     * the extra is ignored.
     */
    public final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getCharSequenceExtra("remove_notifi") != null) {
                if (intent.getCharSequenceExtra("remove_notifi").toString().equals("all")) {
                    cancelAllNotifications();
                }
                else {
                    cancelNotification(intent.getCharSequenceExtra("remove_notifi").toString());
                }
            }
        }
    };

    /**
     * Action the cancel receiver is registered for in onListenerConnected; because it goes through
     * LocalBroadcastManager, only broadcasts sent through that same local manager in this process
     * reach it.
     */
    public final String cancelAction = "xoathongbao";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onListenerConnected.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);
    }

    /**
     * Scans the list by key and removes only the first match, then refreshes the adapter and
     * badge; a null key or a key not in the list changes nothing and triggers no refresh.
     */
    public static void removeNotificationFromList(StatusBarNotification sbn) {
        if (sbn.getKey() != null) {
            for (int i = 0; i < LauncherState.notificationList.size(); i++) {
                if (sbn.getKey().equals(LauncherState.notificationList.get(i).getKey())) {
                    LauncherState.notificationList.remove(i);
                    LauncherState.notificationAdapter.notifyDataSetChanged();
                    MainActivity.updateNotificationBadge();
                    break;
                }
            }
        }
    }

    /**
     * A notification is skipped when its tag contains "server", its group contains "ranker_group",
     * or it has neither title nor text. A known key is replaced in place without re-sorting; a new
     * key is appended and then sorted.
     */
    public static void addOrUpdateNotification(StatusBarNotification sbn) {
        boolean add = true;
        //put notification into notificationList list for use later
        if (sbn.getTag() != null && sbn.getTag().contains("server")) {
            add = false;
        }
        if (sbn.getNotification().getGroup() != null && sbn.getNotification().getGroup().contains("ranker_group")) {
            add = false;
        }
        if (add && (sbn.getNotification().extras.get(Notification.EXTRA_TITLE) != null || sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null)) {
            boolean exists = false;
            for (int i = 0; i < LauncherState.notificationList.size(); i++) {
                if (sbn.getKey().equals(LauncherState.notificationList.get(i).getKey())) {
                    exists = true;
                    LauncherState.notificationList.set(i, sbn);
                    LauncherState.notificationAdapter.notifyDataSetChanged();
                    MainActivity.updateNotificationBadge();
                    break;
                }
            }
            if (!exists) {
                LauncherState.notificationList.add(sbn);
                // List.sort is a default method available from API 24, so on older devices new
                // entries simply stay at the end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LauncherState.notificationList.sort(new NotificationComparator());
                }
                LauncherState.notificationAdapter.notifyDataSetChanged();
                MainActivity.updateNotificationBadge();
            }
        }
    }

     @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
     @Override
     public void onNotificationPosted(final StatusBarNotification sbn) {
         super.onNotificationPosted(sbn);
         // With notifications disabled, or no package name, nothing is recorded; system UI
         // notifications and those without a category go straight to the list and skip the
         // category switch.
         if (LauncherState.notificationsEnabled && sbn.getPackageName() != null) {
             if (sbn.getPackageName().contains("systemui") || sbn.getNotification().category == null) {
                 addOrUpdateNotification(sbn);
                 return;
             }

             switch (sbn.getNotification().category) {
                 case Notification.CATEGORY_SERVICE:
                     // Service notifications are neither listed nor shown in the media panel.
                     break;//empty do nothing

                 case Notification.CATEGORY_TRANSPORT:
                     MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
                     // The listener's own component is passed because active sessions may be
                     // queried only by an enabled notification listener; a null result leaves the
                     // panel untouched.
                     if (mediaSessionManager.getActiveSessions(new ComponentName(this, NotifycationWindow11Receive.class))==null) {
                         break;
                     }
                     List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(this, NotifycationWindow11Receive.class));
                     if (mediaControllerList.size() > 0) {
                         // If no session's package matches the notification's, position stays 0
                         // and the first active session is the one controlled.
                         int position = 0;
                         for (int i = 0; i < mediaControllerList.size(); i++) {
                             if (sbn.getPackageName().equals(mediaControllerList.get(i).getPackageName())) {
                                 position = i;
                                 break;
                             }
                         }

                         // One-element array so the four button listeners below share and can
                         // change the same flag.
                         final boolean[] progressPause = {true};

                         if (MainActivity.progressTimer != null) {
                             // Cancelling and clearing the old timer keeps a single countdown
                             // driving the seek bar when a new media notification arrives.
                             MainActivity.progressTimer.cancel();
                             MainActivity.progressTimer = null;
                         }

                         if (sbn.getNotification().extras.get(Notification.EXTRA_TITLE) != null) {
                             MainActivity.textPlaybackTitle.setText(sbn.getNotification().extras.get(Notification.EXTRA_TITLE).toString());
                             MainActivity.textPlaybackTitle.setSelected(true);//setup scroll
                             MainActivity.textPlaybackTitle.setVisibility(View.VISIBLE);
                         } else {
                             MainActivity.textPlaybackTitle.setVisibility(View.GONE);
                         }

                         if (sbn.getNotification().extras.get(Notification.EXTRA_TEXT) != null) {
                             MainActivity.textPlaybackContent.setText(sbn.getNotification().extras.get(Notification.EXTRA_TEXT).toString());
                             MainActivity.textPlaybackContent.setSelected(true);//setup scroll
                             MainActivity.textPlaybackContent.setVisibility(View.VISIBLE);
                         } else {
                             MainActivity.textPlaybackContent.setVisibility(View.GONE);
                         }

                         if (sbn.getNotification().getSmallIcon() != null) {
                             MainActivity.imageAppMedia.setImageDrawable(sbn.getNotification().getSmallIcon().loadDrawable(MainActivity.imageAppMedia.getContext()));
                             // The small icon is tinted with the notification's accent color.
                             MainActivity.imageAppMedia.setColorFilter(sbn.getNotification().color);
                         } else {
                             MainActivity.imageAppMedia.setImageDrawable(MainActivity.imageAppMedia.getContext().getDrawable(R.drawable.icon_location));
                         }

                         //setup large icon
                         if (sbn.getNotification().getLargeIcon() != null) {
                             MainActivity.imageIconBigNotif.setImageDrawable(sbn.getNotification().getLargeIcon().loadDrawable(MainActivity.imageIconBigNotif.getContext()));
                             MainActivity.imageIconBigNotif.setVisibility(View.VISIBLE);
                         } else {
                             MainActivity.imageIconBigNotif.setVisibility(View.GONE);
                         }

                         // Set Wave
                         if (MainActivity.imageIconWave.isShown()) {
                             // The wave animation is loaded only while its view is on screen.
                             Glide
                                     .with(MainActivity.imageIconWave.getContext())
                                     .load(MainActivity.imageIconWave.getContext().getDrawable(R.drawable.icon_wave))
                                     .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                     .into(new DrawableImageViewTarget(MainActivity.imageIconWave));
                         }

                         // Media play/pause state
                         boolean startProgressTimer = false;
                         // A null playback state skips the switch, so the icon and seek bar keep
                         // whatever the previous notification left.
                         if (mediaControllerList.get(position).getPlaybackState() != null) {
                             switch (mediaControllerList.get(position).getPlaybackState().getState()) {
                                 case PlaybackState.STATE_PAUSED:
                                     // While paused, a notification with exactly two actions gets
                                     // the pause icon and a visible seek bar; otherwise the play
                                     // icon is shown and the seek bar only when metadata exists.
                                     if (sbn.getNotification().actions != null && sbn.getNotification().actions.length==2) {
                                         MainActivity.imageAction2.setImageDrawable(MainActivity.imageAction2.getContext().getDrawable(R.drawable.ic_baseline_pause_24));

                                         MainActivity.layoutSeekbar.setVisibility(View.VISIBLE);
                                     } else {
                                         MainActivity.imageAction2.setImageDrawable(MainActivity.imageAction2.getContext().getDrawable(R.drawable.ic_baseline_play_arrow_24));
                                         if (mediaControllerList.get(position).getMetadata() != null && !String.valueOf(mediaControllerList.get(position).getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION)).isEmpty()) {
                                             MainActivity.layoutSeekbar.setVisibility(View.VISIBLE);
                                         }
                                     }
                                     break;
                                 case PlaybackState.STATE_FAST_FORWARDING:
                                     MainActivity.imageAction2.setImageDrawable(MainActivity.imageAction2.getContext().getDrawable(R.drawable.ic_baseline_play_arrow_24));
                                     break;
                                 case PlaybackState.STATE_PLAYING:
                                 case PlaybackState.STATE_BUFFERING:
                                     MainActivity.imageAction2.setImageDrawable(MainActivity.imageAction2.getContext().getDrawable(R.drawable.ic_baseline_pause_24));
                                     MainActivity.textTimeStart.setText(TimeFormatter.format(mediaControllerList.get(position).getPlaybackState().getPosition()));
                                     if (mediaControllerList.get(position).getMetadata() != null && !String.valueOf(mediaControllerList.get(position).getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION)).isEmpty()) {
                                         MainActivity.layoutSeekbar.setVisibility(View.VISIBLE);
                                     }

                                     // Only the playing and buffering states set this, so a paused
                                     // track shows its position without counting down.
                                     startProgressTimer = true;//will begin timer later
                                     break;
                                 default:
                                     // Any other state, such as stopped or error, hides the
                                     // progress row.
                                     MainActivity.layoutSeekbar.setVisibility(View.GONE);
                             }
                         }

                         //set notification click action
                         View[] views = {MainActivity.imageAppMedia, MainActivity.imageIconBigNotif};
                         List<PushDownAnim> mediaIconAnims = new ArrayList<>();
                         for (View view : views) {
                             PushDownAnim anim = PushDownAnim.setPushDownAnimTo(view);
                             anim.installTouchHandling();
                             mediaIconAnims.add(anim);
                         }
                         // The small and large icons share one MultiActionClickListener built from
                         // this notification and the value 1.
                         MultiActionClickListener notifiListener = new MultiActionClickListener(sbn, 1);
                         for (PushDownAnim anim : mediaIconAnims) {
                             anim.setOnClickListener(notifiListener);
                         }

                         // media control buttons
                         PushDownAnim.setPushDownAnimTo(MainActivity.imageAction1).setOnClickListener(new SkipPreviousClickListener(progressPause, mediaControllerList, position));
                         PushDownAnim.setPushDownAnimTo(MainActivity.imageAction2).setOnClickListener(new PlayPauseClickListener(progressPause, mediaControllerList, position));
                         PushDownAnim.setPushDownAnimTo(MainActivity.imageAction3).setOnClickListener(new SkipNextClickListener(progressPause, mediaControllerList, position));

                         // The fourth button appears only when the notification carries actions;
                         // its listener also gets the action count and the notification.
                         if (sbn.getNotification().actions != null) {
                             MainActivity.imageAction4.setVisibility(View.VISIBLE);
                             PushDownAnim.setPushDownAnimTo(MainActivity.imageAction4).setOnClickListener(new StopNotificationClickListener(progressPause, mediaControllerList, position, sbn.getNotification().actions.length, sbn));
                         }
                         else {
                             MainActivity.imageAction4.setVisibility(View.GONE);
                         }

                         // The seek listener and duration are set up only when one of the state
                         // branches above made the progress row visible, which needs a playback
                         // state; the row may still show from an earlier notification.
                         if (MainActivity.layoutSeekbar.getVisibility()==View.VISIBLE && mediaControllerList.get(position).getPlaybackState() != null) {
                             // Arrays let the seek listener and the countdown timer share one
                             // tracking-touch flag and one progress value.
                             final double[] songProgress = new double[1];
                             final boolean[] isTrackingTouch = {false};

                             MainActivity.seekbarMediaControl.setOnSeekBarChangeListener(new MediaSeekListener(songProgress, isTrackingTouch, mediaControllerList, position));
                             // A duration of 0 skips the end-time label, the seek bar range and
                             // the timer.
                             if (mediaControllerList.get(position).getMetadata() != null && mediaControllerList.get(position).getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION) != 0) {
                                 long durationMs = mediaControllerList.get(position).getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION);
                                 // Worked example: 3 725 000 ms gives 3725 s, hours 1, mins (3725
                                 // - 3600) / 60 = 2, secs 3725 - 3720 = 5, shown as "1:02:05"; 245
                                 // 000 ms gives 0 h, 4 min, 5 s, shown as "04:05". Minutes and
                                 // seconds are zero-padded, hours are not.
                                 long durationInSec = durationMs / 1000;
                                 long hours = (durationInSec / 3600);
                                 long mins = ((durationInSec - hours * 3600) / 60);
                                 long secs = (durationInSec - (hours * 3600 + mins * 60));
                                 String minutes = mins < 10 ? "0" + mins : "" + mins;
                                 String seconds = secs < 10 ? "0" + secs : "" + secs;
                                 if (hours == 0) {
                                     MainActivity.textTimeEnd.setText(minutes + ":" + seconds);
                                 } else {
                                     MainActivity.textTimeEnd.setText(hours + ":" + minutes + ":" + seconds);
                                 }

                                 // Maximum and progress are both in whole seconds, matching the
                                 // ms-to-seconds division above.
                                 MainActivity.seekbarMediaControl.setMax((int) durationInSec);

                                 MainActivity.seekbarMediaControl.setProgress((int) mediaControllerList.get(position).getPlaybackState().getPosition() / 1000);

                                 // Milliseconds left, e.g. 245 000 - 60 000 = 185 000 for a 4:05
                                 // track at 1:00; the timer counts this down against the full
                                 // duration.
                                 int remainingTime = (int) (durationMs - mediaControllerList.get(position).getPlaybackState().getPosition());
                                 if (startProgressTimer) {
                                     MainActivity.layoutSeekbar.setVisibility(View.VISIBLE);
                                     // Stored on MainActivity so the next media notification can
                                     // cancel it at the top of this branch.
                                     MainActivity.progressTimer = new CountdownProgressTimer(remainingTime, durationMs, isTrackingTouch).start();
                                 }

                             }


                         }

                         MainActivity.llPlaybackMedia.setVisibility(View.VISIBLE);

                         // Set before the badge update, which reads it to show "M".
                         mediaActive = true;
                         MainActivity.updateNotificationBadge();


                     }
                     break;
                 case Notification.CATEGORY_CALL:
                     // Calls, messages and any other category all take the same list path.
                     addOrUpdateNotification(sbn);
                     break;
                 case Notification.CATEGORY_MESSAGE:
                     addOrUpdateNotification(sbn);
                     break;
                 default:
                     addOrUpdateNotification(sbn);
                     break;
             }

         }
     }

     /**
      * Applies the same gate and category routing as onNotificationPosted; keys that the add
      * filters skipped are not in the list, so removing them changes nothing.
      */
     @Override
     public void onNotificationRemoved(final StatusBarNotification sbn) {
         super.onNotificationRemoved(sbn);

         if (LauncherState.notificationsEnabled && sbn.getPackageName() != null) {
             if (sbn.getPackageName().contains("systemui") || sbn.getNotification().category == null) {
                 removeNotificationFromList(sbn);
                 return;
             }

             switch (sbn.getNotification().category) {
                 case Notification.CATEGORY_SERVICE:
                     break;//empty do nothing

                 case Notification.CATEGORY_TRANSPORT:
                     // Removing the media notification hides the whole panel and clears
                     // mediaActive before the badge is redrawn.
                     MainActivity.llPlaybackMedia.setVisibility(View.GONE);

                     mediaActive = false;

                     MainActivity.updateNotificationBadge();
                     break;
                 case Notification.CATEGORY_CALL:
                     removeNotificationFromList(sbn);
                     break;
                 case Notification.CATEGORY_MESSAGE:
                     removeNotificationFromList(sbn);
                     break;
                 default:
                     removeNotificationFromList(sbn);
                     break;
             }
         }
     }

    /**
     * Registers the cancel receiver, then cancels every notification and empties the list so it
     * refills only from notifications posted after connection; the null check covers a list not
     * yet created.
     */
    @Override
    public void onListenerConnected() {
        LocalBroadcastManager.getInstance(this).registerReceiver(cancelReceiver, new IntentFilter(cancelAction));

        cancelAllNotifications();
        if (LauncherState.notificationList != null) {
            LauncherState.notificationList.clear();
        }
    }

}
