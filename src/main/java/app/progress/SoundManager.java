package app.progress;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.PowerManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.torneno.wodTimer.R;

/**
 * Helper for playing sounds.
 */
public final class SoundManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final Map<SoundCue, Integer> soundResIds;
    public final boolean soundEnabled;
    public final boolean voiceEnabled;
    public final boolean midReminderEnabled;
    public MediaPlayer player;
    public Context context;

    public SoundManager(Context context, boolean isSoundEnabled, boolean isVoiceEnabled, boolean isMidReminderEnabled) {
        this.context = context;
        this.soundEnabled = isSoundEnabled;
        this.voiceEnabled = isVoiceEnabled;
        this.midReminderEnabled = isMidReminderEnabled;

        // Seven cue-to-resource pairs; the LinkedHashMap below keeps their insertion order.
        u.e[] cues = new u.e[]{
                new u.e<>(SoundCue.BEEP, R.raw.beep_short),
                new u.e<>(SoundCue.BEEP_LONG, R.raw.beep_long),

                new u.e<>(SoundCue.LETS_GO, R.raw.lets_go),
                new u.e<>(SoundCue.WORK, R.raw.work),
                new u.e<>(SoundCue.REST, R.raw.rest),
                new u.e<>(SoundCue.HALFWAY_THERE_VOICE, R.raw.halfway_there),
                new u.e<>(SoundCue.WELL_DONE, R.raw.well_done)};
        Map<SoundCue, Integer> resIds = new LinkedHashMap<>(r.b.b.c.a.P(7));
        for (u.e cue : cues) {
            resIds.put((SoundCue) cue.e, (Integer) cue.f);
        }
        soundResIds = resIds;

        z.a.a.a("SoundManager initialized isSoundEnabled = %s, isVoiceEnabled = %s, isMidReminderEnabled = %s", soundEnabled, voiceEnabled, midReminderEnabled);
        // The player is built once here. Later createPlayer calls return early while it exists.
        createPlayer();
    }

    public final void playSound(SoundCue soundCue) {
        // Beeps need sound and voice cues need voice. Both halfway cues also need the mid-workout
        // reminder.
        if ((soundEnabled && (soundCue == SoundCue.BEEP || soundCue == SoundCue.BEEP_LONG) ||
                (soundEnabled && midReminderEnabled && soundCue == SoundCue.HALFWAY_THERE_SOUND)) ||
                ((voiceEnabled && (soundCue == SoundCue.LETS_GO || soundCue == SoundCue.WORK ||
                        soundCue == SoundCue.REST || soundCue == SoundCue.WELL_DONE)) ||
                        (voiceEnabled && midReminderEnabled && soundCue == SoundCue.HALFWAY_THERE_VOICE))) {
            createPlayer();
            try {
                // Returns the player to idle and stops any cue still playing, so a new data source
                // can be set.
                player.reset();
                Integer num = soundResIds.get(soundCue);
                // Cues with no mapped resource play nothing.
                if (num == null) {
                    return;
                }
                int soundResId = num;
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(soundResId);
                if (afd == null) {
                    return;
                }
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor may be closed once setDataSource returns; the player no longer
                // needs it.
                afd.close();
                // Playback starts in onPrepared once asynchronous preparation finishes.
                player.prepareAsync();
            } catch (Exception e) {
                // playback failures are ignored
            }

        }
    }

    public final void createPlayer() {
        if (player != null) {
            return;
        }

        MediaPlayer player = new MediaPlayer();
        // A partial wake lock keeps the CPU awake during playback.
        player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        this.player = player;
    }

    @Override
    public void onPrepared(final MediaPlayer player) {
        if (player == null) {
            return;
        }
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.reset();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.reset();
        // Returning false also triggers onCompletion, which resets the player again.
        return false;
    }
}
