/*
 * Checks PickerViewModel's arithmetic and routing without any screen: toTotalSeconds turns minutes
 * and seconds into one total, and updatePickerValue writes each picker type's total into one
 * LiveData field of the same model.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torneno.wodtimer.ui.fragments.picker.PickerType;

import ui.picker.PickerViewModel;

/** The picker's value rules: minutes and seconds to a total, each picker type to its own value. */
@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest {
    private final PickerViewModel model = new PickerViewModel(RuntimeEnvironment.getApplication(), false);

    @Test
    public void totalSecondsCountNegativePartsAsZero() {
        // 2 min 5 s gives 125; a negative minutes part counts as 0, giving 30, and a negative
        // seconds part likewise, giving 120.
        assertEquals(125, model.toTotalSeconds(2, 5));
        assertEquals(30, model.toTotalSeconds(-1, 30));
        assertEquals(120, model.toTotalSeconds(2, -5));
    }

    @Test
    public void eachTimePickerTypeSetsItsOwnValueAndTheCountsAreLeftAlone() {
        model.updatePickerValue(PickerType.WORK_AMRAP, 16, 0);
        model.updatePickerValue(PickerType.WORK_FOR_TIME, 0, 0);
        model.updatePickerValue(PickerType.WORK_EMOM, 1, 0);
        model.updatePickerValue(PickerType.WORK_TABATA, 0, 40);
        model.updatePickerValue(PickerType.REST_TABATA, 0, 20);
        model.updatePickerValue(PickerType.COUNTDOWN, 0, 5);
        model.updatePickerValue(PickerType.ROUNDS_TABATA, 0, 8);
        // WORK_AMRAP's 16 min give 960 in workValue; in the same way FOR_TIME's 0 lands in
        // setsValue, EMOM's 1 min as 60 in restValue, Tabata work 40 in limitValue and Tabata rest
        // 20 in timeCapValue, while COUNTDOWN and ROUNDS_TABATA leave roundsValue and targetValue
        // null.
        assertEquals(Integer.valueOf(960), model.workValue.getValue());
        assertEquals(Integer.valueOf(0), model.setsValue.getValue());
        assertEquals(Integer.valueOf(60), model.restValue.getValue());
        assertEquals(Integer.valueOf(40), model.limitValue.getValue());
        assertEquals(Integer.valueOf(20), model.timeCapValue.getValue());
        assertNull(model.roundsValue.getValue());
        assertNull(model.targetValue.getValue());
    }
}
