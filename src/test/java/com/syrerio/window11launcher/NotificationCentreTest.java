/*
 * Plays the system's part toward the notification listener service: it grants access, binds the
 * service and feeds it StatusBarNotifications through its callbacks. It then reads the result from
 * LauncherState.notificationList, the badge and the rows shown in MainActivity. The media test
 * puts a proxy ISessionController behind a real MediaController, so every transport call the card
 * makes is recorded by name. Each test builds the activity before binding the service, and post
 * needs the service to exist.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.Service.NotifycationWindow11Receive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaSessionManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.time.TimeFormatter;
import app.ui.listeners.LauncherState;

/** J12 notification centre and J13 media controls, through the listener service as the system calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationCentreTest.FreshSessionList.class)
public class NotificationCentreTest {

    /** The platform hands the listener a fresh ArrayList of sessions (Robolectric's is immutable). */
    @Implements(MediaSessionManager.class)
    public static class FreshSessionList extends ShadowMediaSessionManager {
        @Implementation
        protected List<MediaController> getActiveSessions(ComponentName listener) {
            // The controllers come from addController on the shadow; only the list around them is
            // new.
            return new ArrayList<>(super.getActiveSessions(listener));
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity home;
    /**
     * Set by grantAccessAndBind; post and the removal calls need it.
     */
    private NotifycationWindow11Receive service;

    private void startWithAccess() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        grantAccessAndBind();
    }

    /** The user grants listener access; the system then binds the listener. */
    private void grantAccessAndBind() {
        // A static that would otherwise carry a previous test's media state into this one.
        NotifycationWindow11Receive.mediaActive = false;
        // The enabled-listener setting holds the flattened component name, as the system stores a
        // granted listener.
        Settings.Secure.putString(ctx.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(ctx, NotifycationWindow11Receive.class).flattenToString());
        service = Robolectric.buildService(NotifycationWindow11Receive.class).create().get();
        // Create and then onListenerConnected is the order the system follows after binding.
        service.onListenerConnected();
    }

    private StatusBarNotification post(String pkg, int id, Notification.Builder builder, long when) {
        // Every notification gets a small icon and a content intent whose action open.<id> tells
        // the tests which notification was opened.
        builder.setSmallIcon(android.R.drawable.ic_dialog_info).setContentIntent(
                PendingIntent.getActivity(ctx, id, new Intent("open." + id), PendingIntent.FLAG_IMMUTABLE));
        // The tag and override group key are null, the uid is 10000, and the post time is when.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10000, 0, builder.build(),
                Process.myUserHandle(), null, when);
        // Added to the shadow's active list as well as announced, so getActiveNotifications and
        // clear-all see it.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        ShadowLooper.idleMainLooper();
        return sbn;
    }

    private StatusBarNotification post(String pkg, int id, String title, String text, long when) {
        return post(pkg, id, new Notification.Builder(ctx, "c").setContentTitle(title).setContentText(text), when);
    }

    private View row(String title) {
        RecyclerView list = home.findViewById(R.id.recyclerNotification);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows laid out as children are searched; null means no row shows that title.
            if (title.contentEquals(text(list.getChildAt(i), R.id.notification_title))) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (StatusBarNotification sbn : LauncherState.notificationList) {
            // A missing title becomes the string "null", which the filtering test relies on.
            titles.add(String.valueOf(sbn.getNotification().extras.get(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    @Test
    public void notificationCentreListsGroupsOpensExpandsSwipesAndClears() {
        InstalledApps.install("com.alpha", "Alpha");
        InstalledApps.install("com.beta", "Beta");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.notification);
        // Before access is granted, tapping the badge opens the listener access settings.
        badge.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        grantAccessAndBind();
        long now = System.currentTimeMillis();
        // Post times are spread over three minutes so that order by age can be checked.
        post("com.alpha", 1, "A1", "a one", now - 180_000);
        StatusBarNotification b1 = post("com.beta", 2, "B1", "b one", now - 120_000);
        post("com.alpha", 3, "A2", "a two", now - 60_000);
        post("com.beta", 4, new Notification.Builder(ctx, "c").setContentTitle("B2").setContentText("short")
                .setStyle(new Notification.BigTextStyle().bigText("the long text")), now);
        // A notification with neither title nor text is not listed; only four titles follow.
        post("com.alpha", 5, null, null, now);
        badge.performClick();
        ShadowLooper.idleMainLooper();

        // Each app's notifications stay together, newest first within the app: A2 at one minute
        // old comes before A1 at three.
        assertEquals(Arrays.asList("A2", "A1", "B2", "B1"), titles());
        assertEquals("4", badge.getText().toString());
        assertEquals("a two", text(row("A2"), R.id.notification_content));
        assertEquals(TimeFormatter.formatTime(now - 60_000), text(row("A2"), R.id.notification_time));
        // The app header shows only on the first row of each app's group.
        assertEquals(View.GONE, row("A1").findViewById(R.id.layout_title).getVisibility());
        assertEquals(View.VISIBLE, row("B2").findViewById(R.id.layout_title).getVisibility());
        assertEquals(View.VISIBLE, row("B2").findViewById(R.id.text_group).getVisibility());

        View a2 = row("A2").findViewById(R.id.ll_content);
        // The tap fires the row's content intent, open.3, and removes the row.
        a2.performClick();
        // A second tap while the row is being removed does nothing.
        a2.performClick();
        assertEquals("open.3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Only one start was recorded, so the second tap on the row being removed did nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Arrays.asList("A1", "B2", "B1"), titles());
        assertEquals("3", badge.getText().toString());

        row("B2").findViewById(R.id.icon_more).performClick();
        // Expanding a BigTextStyle row swaps its short text for the big text.
        assertEquals("the long text", text(row("B2"), R.id.notification_content));

        ViewGroup swipe = row("A1").findViewById(R.id.layout_swipeReveal);
        long t = SystemClock.uptimeMillis();
        // From x 200 to 160, a 40 pixel swipe to the left, with events 300 ms apart; a second of
        // looper time then lets the row's removal finish.
        float[] xs = {200, 170, 160, 160, 160};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 300L, action, xs[i], 10, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("B2", "B1"), titles());
        assertEquals("2", badge.getText().toString());

        // A removal by the system drops the row as well.
        service.onNotificationRemoved(b1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("B2"), titles());
        assertNull(row("B1"));

        home.findViewById(R.id.text_clearall_notification).performClick();
        ShadowLooper.idleMainLooper();
        // Clear all cancels every active notification, empties the list and hides the badge and
        // the panel.
        assertEquals(0, service.getActiveNotifications().length);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerNotification)).getAdapter().getItemCount());
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_notification).getVisibility());
    }

    @Test
    public void mediaCardFollowsSessionAndDrivesItsTransportControls() {
        startWithAccess();
        final List<String> calls = new ArrayList<>();
        PlaybackState playing = new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 60_000, 1f).build();
        PlaybackState paused = new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 60_000, 0f).build();
        MediaController[] session = new MediaController[1];
        // The player's state follows pause and play at once, as a local session's does.
        ISessionController binder = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    // seekTo is recorded with its position argument, so a seek shows as "seekTo
                    // <ms>".
                    calls.add(method.getName() + (method.getName().equals("seekTo") ? " " + args[1] : ""));
                    if (method.getName().equals("pause") || method.getName().equals("play")) {
                        // Pause and play switch the controller's state at once, so the next
                        // re-post shows the new state.
                        shadowOf(session[0]).setPlaybackState(method.getName().equals("pause") ? paused : playing);
                    }
                    // Primitive return types get default values because a proxy that returns null
                    // for them throws on unboxing.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
        MediaSession.Token token = new MediaSession.Token(Process.myUid(), binder);
        MediaController controller = new MediaController(ctx, token);
        session[0] = controller;
        shadowOf(controller).setPackageName("com.player");
        // Playing at 60 s into a track whose duration is 185 s.
        shadowOf(controller).setPlaybackState(playing);
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putLong(MediaMetadata.METADATA_KEY_DURATION, 185_000).build());
        shadowOf(ctx.getSystemService(MediaSessionManager.class)).addController(controller);
        PendingIntent action = PendingIntent.getBroadcast(ctx, 0, new Intent("player.action"), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder media = new Notification.Builder(ctx, "c").setCategory(Notification.CATEGORY_TRANSPORT)
                .setContentTitle("Song").setContentText("Singer").setStyle(new Notification.MediaStyle().setMediaSession(token));
        for (String label : new String[]{"previous", "pause", "next"}) {
            // Three actions, previous, pause and next, all fire the same broadcast.
            media.addAction(new Notification.Action.Builder(null, label, action).build());
        }
        post("com.player", 7, media, System.currentTimeMillis());

        TextView badge = home.findViewById(R.id.notification);
        // The badge shows M while a media session is active.
        assertEquals("M", badge.getText().toString());
        badge.performClick();
        ShadowLooper.idleMainLooper();
        View card = home.findViewById(R.id.ll_playback_media);
        assertTrue(card.isShown());
        assertEquals("Song", text(card, R.id.text_notifiplayback_title));
        assertEquals("01:00", text(card, R.id.timestart_media_control));
        // The card shows time as mm:ss: 60000 ms gives 01:00 and 185000 ms gives 03:05.
        assertEquals("03:05", text(card, R.id.timeend_media_control));
        SeekBar bar = home.findViewById(R.id.seekbar_media_control);
        // The seek bar counts whole seconds: max 185, progress 60.
        assertEquals(185, bar.getMax());
        assertEquals(60, bar.getProgress());

        // Each button acts once per posted notification, as the player re-posts it on every change.
        int[] buttons = {R.id.image_action2, R.id.image_action3, R.id.image_action1, R.id.image_action4, R.id.image_action2};
        for (int id : buttons) {
            home.findViewById(id).performClick();
            // Re-posted after every click, as the existing comment says a player does.
            post("com.player", 7, media, System.currentTimeMillis());
        }
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        // A drag from near the left edge to the middle must move the progress past 60 s.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        assertTrue(bar.getProgress() > 60);
        // Touched and let go without moving, the bar seeks to where it stands.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        // Progress is in seconds and the seek is made in milliseconds.
        String seek = "seekTo " + bar.getProgress() * 1000L;
        // Calls before the first pause are skipped; each seek comes between a pause and a play.
        assertEquals(Arrays.asList("pause", "next", "previous", "stop", "play", "pause", seek, "play", "pause", seek, "play"),
                calls.subList(calls.indexOf("pause"), calls.size()));

        home.findViewById(R.id.image_app_media).performClick();
        // The app icon on the card fires the notification's content intent, open.7.
        assertEquals("open.7", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // A session that has no playback state yet, posted while the progress row still shows.
        shadowOf(controller).setPlaybackState(null);
        post("com.player", 7, media, System.currentTimeMillis());
        // The card stays shown when re-posted with a null playback state.
        assertTrue(card.isShown());
    }

    @Test
    public void listenerSkipsFilteredNotificationsAndUpdatesInPlace() {
        startWithAccess();
        long now = System.currentTimeMillis();
        // Service-category notifications are skipped.
        post("com.alpha", 1, new Notification.Builder(ctx, "c").setContentTitle("sync").setCategory(Notification.CATEGORY_SERVICE), now);
        // Notifications in the ranker_group group are skipped.
        post("com.alpha", 2, new Notification.Builder(ctx, "c").setContentTitle("grouped").setGroup("ranker_group"), now);
        StatusBarNotification tagged = new StatusBarNotification("com.alpha", "com.alpha", 3, "server_sync", 10000, 0,
                new Notification.Builder(ctx, "c").setContentTitle("tagged").build(), Process.myUserHandle(), null, now);
        // Tagged server_sync and sent straight to the callback, it still does not appear in the
        // list.
        service.onNotificationPosted(tagged);
        // Text without a title is kept and listed under the title "null".
        post("com.alpha", 4, null, "text only", now);
        post("com.alpha", 5, "first", "x", now - 1000);
        // A second post with the same id replaces the first in place rather than adding a row.
        post("com.alpha", 5, "second", "x", now - 1000);
        assertEquals(Arrays.asList("null", "second"), titles());

        // With notifications turned off, new posts are ignored and the badge keeps its count of 2.
        LauncherState.notificationsEnabled = false;
        post("com.alpha", 6, "ignored", "x", now);
        assertEquals(2, LauncherState.notificationList.size());
        assertEquals("2", ((TextView) home.findViewById(R.id.notification)).getText().toString());
    }

    @Test
    public void pausedMediaWithoutActionsOrMetadataShowsPlayAndHidesWhenRemoved() {
        startWithAccess();
        // A real MediaSession token here, with no proxy, so no transport calls are recorded.
        MediaController controller = new MediaController(ctx, new MediaSession(ctx, "player").getSessionToken());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0f).build());
        shadowOf(ctx.getSystemService(MediaSessionManager.class)).addController(controller);
        StatusBarNotification media = post("com.player", 7, new Notification.Builder(ctx, "c")
                .setCategory(Notification.CATEGORY_TRANSPORT).setContentTitle("Song"), System.currentTimeMillis());

        ImageView playPause = home.findViewById(R.id.image_action2);
        // Drawables are compared by constant state; a paused session shows the play icon.
        assertSame(ctx.getDrawable(R.drawable.ic_baseline_play_arrow_24).getConstantState(), playPause.getDrawable().getConstantState());
        // With no actions, the fourth button is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.image_action4).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_playback_media).getVisibility());
        assertEquals("M", ((TextView) home.findViewById(R.id.notification)).getText().toString());

        // Removing the media notification hides both the card and the badge.
        service.onNotificationRemoved(media);
        assertEquals(View.GONE, home.findViewById(R.id.ll_playback_media).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.notification).getVisibility());
    }
}
