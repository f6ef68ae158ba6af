/*
 * Checks only where each click or back press leads. Each check reads the next intent the screen
 * started and compares its component class name. Screens are built directly with Robolectric, so
 * back is tested on each screen alone, without a real back stack.
 */
package com.ralvaro.businesscard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen, Settings, and where back goes on each screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	static void assertStarted(Class<?> screen, Activity from) {
		// Consumes the recorded intent, so repeated calls on one activity check its starts in
		// order.
		assertEquals(screen.getName(),
				shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeOpensEachScreenAndTheFeedbackMail() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.btn_businesscard, R.id.btn_category, R.id.btn_setting,
				R.id.btn_search };
		Class<?>[] screens = { SelectCategory.class, DiaplayCategory.class, Settings.class,
				Search.class };
		// The buttons and screens arrays are paired by index.
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertStarted(screens[i], main);
		}

		// The feedback button starts a chooser that wraps an ACTION_SEND mail intent to one fixed
		// recipient.
		main.findViewById(R.id.btn_feedback).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@feedback.example" },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void settingsOpensMyProfileAndAddCategory() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.btn_myprofile).performClick();
		assertStarted(MyProfile.class, settings);
		settings.findViewById(R.id.btn_addcategory).performClick();
		assertStarted(AddCategoryFromSetting.class, settings);
		// Each click also finishes Settings, so it is finishing after both.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void backStartsTheScreenEachOneNamesAndFinishes() {
		// Each pair is a screen and the screen its back key must start.
		Class<?>[][] backs = { { SelectCategory.class, MainActivity.class },
				{ DiaplayCategory.class, MainActivity.class }, { Search.class, MainActivity.class },
				{ AddCard.class, MainActivity.class }, { Settings.class, MainActivity.class },
				{ AddCategory.class, DiaplayCategory.class },
				{ DisplayCard.class, DiaplayCategory.class },
				{ AddCategoryFromSetting.class, Settings.class },
				{ MyProfile.class, Settings.class } };
		for (Class<?>[] back : backs) {
			Activity screen = Robolectric.buildActivity(back[0].asSubclass(Activity.class))
					.setup().get();
			// Called directly, so each screen's own override runs even with nothing beneath it.
			screen.onBackPressed();
			assertStarted(back[1], screen);
			assertTrue(screen.isFinishing());
		}
	}

}
