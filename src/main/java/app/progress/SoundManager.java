/*
 * Plays workout sound and voice cues through one reused MediaPlayer. The constructor maps cues to
 * raw resource ids and creates the player. playSound filters each cue by the enabled flags, loads
 * its resource and prepares it asynchronously. The prepared, completion and error callbacks then
 * start or reset that same player. Because all cues share the player, a new cue resets it and cuts
 * off whatever was playing.
 */
package app.progress;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.PowerManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import org.torneno.wodTimer.R;
import timber.log.Timber;

/**
 * Helper for playing sounds.
 */
public final class SoundManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Filled once in the constructor with seven cue-to-resource pairs, in insertion order.
     */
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

        Pair[] cues = new Pair[]{
                new Pair<>(SoundCue.BEEP, R.raw.beep_short),
                new Pair<>(SoundCue.BEEP_LONG, R.raw.beep_long),

                new Pair<>(SoundCue.LETS_GO, R.raw.lets_go),
                new Pair<>(SoundCue.WORK, R.raw.work),
                new Pair<>(SoundCue.REST, R.raw.rest),
                new Pair<>(SoundCue.HALFWAY_THERE_VOICE, R.raw.halfway_there),
                new Pair<>(SoundCue.WELL_DONE, R.raw.well_done)};
        // mapCapacity(7) sizes the map so the seven pairs fit without rehashing.
        Map<SoundCue, Integer> resIds = new LinkedHashMap<>(MapsKt.mapCapacity(7));
        for (Pair cue : cues) {
            resIds.put((SoundCue) cue.getFirst(), (Integer) cue.getSecond());
        }
        soundResIds = resIds;

        Timber.d("SoundManager initialized isSoundEnabled = %s, isVoiceEnabled = %s, isMidReminderEnabled = %s", soundEnabled, voiceEnabled, midReminderEnabled);
        createPlayer();
    }

    public final void playSound(SoundCue soundCue) {
        // Beeps need sound enabled and voice lines need voice enabled. The two halfway cues also
        // need the mid reminder flag, and any other combination does nothing.
        if ((soundEnabled && (soundCue == SoundCue.BEEP || soundCue == SoundCue.BEEP_LONG) ||
                (soundEnabled && midReminderEnabled && soundCue == SoundCue.HALFWAY_THERE_SOUND)) ||
                ((voiceEnabled && (soundCue == SoundCue.LETS_GO || soundCue == SoundCue.WORK ||
                        soundCue == SoundCue.REST || soundCue == SoundCue.WELL_DONE)) ||
                        (voiceEnabled && midReminderEnabled && soundCue == SoundCue.HALFWAY_THERE_VOICE))) {
            // createPlayer does nothing when a player already exists, so it only builds one when
            // the field is null.
            createPlayer();
            try {
                // Reset stops any cue still playing and returns the player to the idle state that
                // setDataSource requires.
                player.reset();
                Integer num = soundResIds.get(soundCue);
                // A cue with no resource id, or a resource that cannot be opened as a descriptor,
                // returns here and leaves the player idle.
                if (num == null) {
                    return;
                }
                int soundResId = num;
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(soundResId);
                if (afd == null) {
                    return;
                }
                // The offset and length pick out this sound inside the packaged file. The
                // descriptor is closed once the player has its data source.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // Preparation runs in the background and onPrepared starts playback, so playSound
                // returns before the sound begins.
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
        // The partial wake lock keeps the CPU running during playback while the screen is off.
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
        // Resetting after playback ends returns the player to idle so the next playSound can load
        // into it.
        player.reset();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.reset();
        // Returning false makes MediaPlayer also call onCompletion, which resets the player a
        // second time.
        return false;
    }
}
