/*
 * Immutable holder of one string; the constructor does not check for null.
 */
package app.model2;

public final class TextState {
    public final String text;

    public TextState(String text) {
        this.text = text;
    }
}
