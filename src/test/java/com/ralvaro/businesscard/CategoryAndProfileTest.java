/*
 * Checks categories through the DiaplayCategory list and the profile through MyProfile's fields
 * and DataBaseHandler. The Before launch seeds the default categories, and a second launch must
 * add none. Category screens are reached by clicking the button that starts them and rebuilding
 * that screen from the intent with CardTest.open.
 */
package com.ralvaro.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Categories (seeding, adding, deleting) and the owner profile. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAndProfileTest {

	@Before
	public void firstLaunch() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	static List<String> categories() {
		ListView list = (ListView) Robolectric.buildActivity(DiaplayCategory.class).setup().get()
				.findViewById(R.id.lv_displaycategory);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// This adapter holds plain category names, not Contact objects.
			names.add((String) list.getAdapter().getItem(i));
		}
		return names;
	}

	/** Saves the name typed in a category screen; a blank one is refused there. */
	static void addCategory(Activity screen, Class<?> next, String name) {
		EditText et = (EditText) screen.findViewById(R.id.et_addcategory);
		// A single space is tried first, so every call also checks that a blank name is refused
		// and nothing is started.
		et.setText(" ");
		screen.findViewById(R.id.btn_categorysave).performClick();
		assertEquals("Enter Value.", et.getError().toString());
		assertNull(shadowOf(screen).getNextStartedActivity());
		et.setText(name);
		screen.findViewById(R.id.btn_categorysave).performClick();
		NavigationTest.assertStarted(next, screen);
	}

	@Test
	public void defaultCategoriesAreStoredOnTheFirstLaunchOnly() {
		// A second launch on the same database, after which the list still holds exactly three
		// names.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(Arrays.asList("Business", "Family", "Friend"), categories());
	}

	@Test
	public void categoriesAreAddedFromCategoriesAndFromSettings() {
		DiaplayCategory list = Robolectric.buildActivity(DiaplayCategory.class).setup().get();
		list.findViewById(R.id.btn_adddispaycategory).performClick();
		// The padded name " Clients " is listed as "Clients", so the screen trims it before
		// saving.
		addCategory(CardTest.open(AddCategory.class, list), DiaplayCategory.class, " Clients ");

		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.btn_addcategory).performClick();
		addCategory(CardTest.open(AddCategoryFromSetting.class, settings), Settings.class,
				"Partners");

		// New categories follow the defaults in the order they were added, because getAllCategory
		// sorts by id.
		assertEquals(Arrays.asList("Business", "Family", "Friend", "Clients", "Partners"),
				categories());
	}

	@Test
	public void deletingACategoryDeletesItsCardsOnly() {
		CardTest.addCard(0, "Acme", Color.RED);
		CardTest.addCard(1, "Home", Color.GREEN);
		// Position 0 is Business. Its card Acme goes with it, while Home under Family stays.
		CardTest.longPressDelete((ListView) Robolectric.buildActivity(DiaplayCategory.class)
				.setup().get().findViewById(R.id.lv_displaycategory), 0);
		assertEquals(Arrays.asList("Family", "Friend"), categories());
		assertEquals(Arrays.asList("Home"), CardTest.tags(CardTest.search()));
	}

	static MyProfile saveProfile(String city, String mobileno) {
		// Every field is filled, so only the city and mobile values decide whether a save is
		// refused.
		MyProfile profile = Robolectric.buildActivity(MyProfile.class).setup().get();
		profile.fname.setText("Ana");
		profile.lname.setText("Ruiz");
		profile.street1.setText("1 Main St");
		profile.street2.setText("Floor 2");
		profile.city.setText(city);
		profile.state.setText("Madrid");
		profile.country.setText("Spain");
		profile.zip.setText("28001");
		profile.mobileno.setText(mobileno);
		profile.save.performClick();
		return profile;
	}

	@Test
	public void myProfileRefusesBadFieldsThenSavesAndUpdatesOneRow() {
		// A blank city is refused first. Then "12345" is refused as a mobile number, while
		// "+34911234567" passes.
		MyProfile profile = saveProfile("  ", "+34911234567");
		assertEquals("Enter Value.", profile.city.getError().toString());
		profile = saveProfile("Madrid", "12345");
		assertEquals("Enter valid Value.", profile.mobileno.getError().toString());
		assertNull(shadowOf(profile).getNextStartedActivity());

		// The first valid save inserts the profile and moves on to Settings.
		NavigationTest.assertStarted(Settings.class, saveProfile("Madrid", "+34911234567"));
		assertEquals("Your Profile Saved successfully.", ShadowToast.getTextOfLatestToast());

		// Saving again from a fresh screen updates the existing row instead of inserting a new
		// one.
		profile = saveProfile("Toledo", "+34911234567");
		assertEquals("Your Profile Updated successfully.", ShadowToast.getTextOfLatestToast());
		profile = Robolectric.buildActivity(MyProfile.class).setup().get();
		// Once a profile is stored, the screen labels its button Update and fills the fields from
		// that row.
		assertEquals("Update", profile.save.getText().toString());
		assertEquals("Toledo", profile.city.getText().toString());
		// One row after two saves shows that the second save went through UpdateProfile, not
		// addProfile.
		assertEquals(1, new DataBaseHandler(profile).getAllProfile().size());
	}

}
