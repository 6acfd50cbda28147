/*
 * Which value a picker edits: countdown, per-workout work times, and Tabata rest and rounds.
 */
package org.torneno.wodtimer.ui.fragments.picker;

public enum PickerType {
	COUNTDOWN,
	WORK_AMRAP,
	WORK_FOR_TIME,
	WORK_EMOM,
	WORK_TABATA,
	REST_TABATA,
	ROUNDS_TABATA
}
