package app.progress;

/**
 * Marker type taken by the {@link ProgressToWorkoutDoneAction} constructor.
 */
public class ProgressDirections {
}
