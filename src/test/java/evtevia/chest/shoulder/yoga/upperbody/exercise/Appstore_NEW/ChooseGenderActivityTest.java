/*
 * Robolectric tests of the gender screen: picking a choice marks it with an icon and text color
 * while clearing the other, Next stores the choice and the selected flag, then opens the matching
 * store with a slide-in animation and finishes; Next with no choice only shows a toast.
 */
package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class ChooseGenderActivityTest {

    @Test
    public void femaleThenNextStoresTheChoiceAndOpensTheFemaleStore() {
        ChooseGenderActivity activity = Robolectric.buildActivity(ChooseGenderActivity.class).setup().get();
        // Male first, then female, checks that a later pick clears the earlier one.
        activity.btnMale.performClick();
        activity.btnFemale.performClick();
        assertEquals(View.VISIBLE, activity.femaleSelectedIcon.getVisibility());
        assertEquals(View.GONE, activity.maleSelectedIcon.getVisibility());
        // The chosen label takes the tbtncolor color and the other goes back to black.
        assertEquals(activity.getColor(R.color.tbtncolor), activity.femaleText.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.maleText.getCurrentTextColor());

        activity.btnNext.performClick();
        // Stored as the text "Female", with GENDER_SELECTED set true.
        assertEquals("Female", activity.prefs.getString(PrefKeys.GENDER));
        assertTrue(activity.prefs.getBoolean(PrefKeys.GENDER_SELECTED));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppstoreActivity.class.getName(), next.getComponent().getClassName());
        // The slide-in-left animation is the enter transition requested with the start.
        assertEquals(R.anim.anim_slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maleThenNextOpensTheMaleStore() {
        ChooseGenderActivity activity = Robolectric.buildActivity(ChooseGenderActivity.class).setup().get();
        activity.btnMale.performClick();
        assertEquals(View.VISIBLE, activity.maleSelectedIcon.getVisibility());
        assertEquals(activity.getColor(R.color.tbtncolor), activity.maleText.getCurrentTextColor());

        activity.btnNext.performClick();
        assertEquals("Male", activity.prefs.getString(PrefKeys.GENDER));
        // A male choice opens MaleAppstoreActivity instead of AppstoreActivity.
        assertEquals(MaleAppstoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWithNoChoiceOnlyShowsTheToast() {
        ChooseGenderActivity activity = Robolectric.buildActivity(ChooseGenderActivity.class).setup().get();
        // With nothing picked, Next shows the select_gender string as a toast.
        activity.btnNext.performClick();
        assertEquals(activity.getString(R.string.select_gender), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing is stored, no screen opens and the activity stays open, so GENDER still reads
        // null.
        assertNull(activity.prefs.getString(PrefKeys.GENDER));
        assertFalse(activity.isFinishing());
    }
}
