package app.io.buffer;

/**
 * The time a Sink or Source may take; these sources set none.
 */
public class Timeout {
}
