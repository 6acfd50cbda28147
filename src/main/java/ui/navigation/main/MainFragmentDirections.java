/*
 * An empty type whose instance ActionMainToWorkout's constructor accepts but never uses.
 */
package ui.navigation.main;

public class MainFragmentDirections {
}
