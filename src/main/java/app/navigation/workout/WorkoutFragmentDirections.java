package app.navigation.workout;

/**
 * Passed to the action constructors of the workout screen.
 */
public class WorkoutFragmentDirections {
}
