/*
 * Follows the device volume by watching system settings and running a VolumeUpdateTask on a single
 * background thread. register() queues one update at once and starts observing Settings.System;
 * onChange queues another update unless pendingChange is already set; unregister() stops observing
 * and shuts the executor down, and a later register() replaces it with a new one.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public ExecutorService executor;
    public final Handler handler;
    public final AtomicBoolean pendingChange;
    public final VolumeListener listener;
    /**
     * Starts at -1, below the 0 to 1 range getVolumeLevel produces.
     */
    public final AtomicReference lastVolume = new AtomicReference(Float.valueOf(-1.0f));

    public VolumeObserver(Handler handler, Context context, VolumeCallback callback, VolumeListener listener) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.listener = listener;
        this.pendingChange = new AtomicBoolean(false);
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void register() {
        // A shut-down executor rejects new tasks, so registering again after unregister needs a
        // fresh one.
        if (this.executor.isShutdown()) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        // Queued before observing starts, so the level is read once even if no setting ever
        // changes.
        scheduleUpdate();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public final void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
        this.executor.shutdown();
    }

    public final void scheduleUpdate() {
        this.executor.submit(new VolumeUpdateTask(this));
    }

    public final float getVolumeLevel() {
        float currentVolume = this.audioManager.getStreamVolume(3);
        float maxVolume = this.audioManager.getStreamMaxVolume(3);
        // Ratio of current to max volume, clamped to 0..1; a non-positive max or current gives 0.
        // Example: 5 of 15 gives 0.333.
        return maxVolume > 0.0f ? currentVolume <= 0.0f ? 0.0f : Math.min(1.0f, currentVolume / maxVolume) : 0.0f;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // A change posted before unregister() can arrive after the executor has shut down.
        if (this.executor.isShutdown()) {
            return;
        }
        // Only one update is queued while a change is pending
        if (this.pendingChange.getAndSet(true)) {
            return;
        }
        scheduleUpdate();
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final AtomicReference getLastVolume() {
        return this.lastVolume;
    }

    public final AtomicBoolean getPendingChange() {
        return this.pendingChange;
    }

    public final VolumeListener getListener() {
        return this.listener;
    }
}
