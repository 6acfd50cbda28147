package app.progress;

/**
 * Progress state enum: stopped, paused & running.
 */
public enum ProgressState {
    /**
     * Declaration order sets ordinal(): STOPPED 0, PAUSED 1, RUNNING 2.
     */
    STOPPED,
    PAUSED,
    RUNNING
}
