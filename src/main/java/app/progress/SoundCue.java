package app.progress;

/**
 * Different sound cues that can be played.
 */
public enum SoundCue {
    LETS_GO,
    WELL_DONE,
    WORK,
    REST,
    /**
     * Halfway cues need the reminder setting plus voice or sound respectively.
     */
    HALFWAY_THERE_VOICE,
    HALFWAY_THERE_SOUND,
    BEEP,
    BEEP_LONG
}
