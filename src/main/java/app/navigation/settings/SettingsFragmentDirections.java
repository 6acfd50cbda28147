package app.navigation.settings;

/**
 * Passed to the action constructors of the settings screen.
 */
public class SettingsFragmentDirections {
}
