package app.navigation.workout;

/**
 * Passed to the action constructors of the workout done screen.
 */
public class WorkoutDoneFragmentDirections {
}
