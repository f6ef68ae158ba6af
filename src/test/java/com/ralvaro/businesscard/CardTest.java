/*
 * Drives the card screens through Robolectric. Each helper builds the activity that the previous
 * screen started, from the intent it recorded, so a test walks the same path a user does. Cards
 * are added by choosing a category in SelectCategory, answering the camera or gallery request with
 * a small solid bitmap, and saving. They are then read back through the DisplayCard, Search and
 * ViewCard screens, by tag or by pixel colour. The Before method launches MainActivity, so every
 * test starts with the three default categories stored.
 */
package com.ralvaro.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Cards: adding, listing by category, viewing and sharing, deleting and searching. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

	/** Business, Family and Friend, at positions 0, 1 and 2 of every category list. */
	@Before
	public void firstLaunch() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * 8x8 is enough for the one pixel that is sampled, and eraseColor fills every pixel, so any
	 * point reads as the colour.
	 */
	static Bitmap bitmap(int color) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Within what JPEG keeps of a plain colour. */
	static void assertColor(int color, Bitmap bitmap) {
		// Samples the centre pixel and lets each channel differ by less than 8. For example, pure
		// red 255,0,0 read back as 250,3,2 passes.
		int pixel = bitmap.getPixel(4, 4);
		assertTrue(Math.abs(Color.red(color) - Color.red(pixel)) < 8
				&& Math.abs(Color.green(color) - Color.green(pixel)) < 8
				&& Math.abs(Color.blue(color) - Color.blue(pixel)) < 8);
	}

	static <T extends Activity> T open(Class<T> screen, Activity from) {
		// Builds the screen from the next unconsumed intent that from started, so the new activity
		// sees the same extras.
		return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup()
				.get();
	}

	static AddCard openAddCard(int category) {
		// The list click below is by position alone, with no row view. Positions follow the
		// category order: 0 is Business, 1 is Family and 2 is Friend.
		SelectCategory select = Robolectric.buildActivity(SelectCategory.class).setup().get();
		((ListView) select.findViewById(R.id.list_category)).performItemClick(null, category, 0);
		return open(AddCard.class, select);
	}

	static IntentForResult click(AddCard add, int button, String action) {
		add.findViewById(button).performClick();
		// The recorded request is kept so that its intent can be answered through receiveResult
		// with the matching request code.
		IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(action, request.intent.getAction());
		return request;
	}

	static void takePhoto(AddCard add, int color) {
		IntentForResult camera = click(add, R.id.btn_takephoto, MediaStore.ACTION_IMAGE_CAPTURE);
		// Answers with a bitmap under "data", the extra AddCard reads from a camera result.
		shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", bitmap(color)));
	}

	static void save(AddCard add, String tag) {
		((EditText) add.findViewById(R.id.et_tag)).setText(tag);
		add.findViewById(R.id.btn_save).performClick();
	}

	static void addCard(int category, String tag, int color) {
		AddCard add = openAddCard(category);
		takePhoto(add, color);
		save(add, tag);
	}

	static ListView displayCard(int category) {
		DiaplayCategory categories = Robolectric.buildActivity(DiaplayCategory.class).setup().get();
		((ListView) categories.findViewById(R.id.lv_displaycategory)).performItemClick(null,
				category, 0);
		// The category click starts DisplayCard, and opening it from that intent carries the
		// chosen category along.
		return (ListView) open(DisplayCard.class, categories).findViewById(R.id.list_displaycard);
	}

	static ListView search() {
		return (ListView) Robolectric.buildActivity(Search.class).setup().get()
				.findViewById(R.id.list_view);
	}

	static List<String> tags(ListView list) {
		List<String> tags = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The adapter's items are Contact objects, so tags are read straight from them rather
			// than from row views.
			tags.add(((Contact) list.getAdapter().getItem(i)).getTab());
		}
		return tags;
	}

	static void longPressDelete(ListView list, int position) {
		// Handled, so lifting the finger does not also run the item click.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0));
		// Confirms the dialog that the long press raised, then idles the main looper so work
		// posted by the click runs before the lists are read again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cardsFromCameraAndGalleryAreListedUnderTheirCategory() {
		AddCard add = openAddCard(0);
		assertEquals("Business", ((TextView) add.findViewById(R.id.tv_category)).getText());
		takePhoto(add, Color.RED);
		save(add, "Acme");
		NavigationTest.assertStarted(MainActivity.class, add);

		add = openAddCard(2);
		IntentForResult gallery = click(add, R.id.btn_selectphoto, Intent.ACTION_PICK);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Any content URI works here. registerInputStream makes the shadow resolver return the PNG
		// bytes for it, and AddCard decodes them.
		Uri picked = Uri.parse("content://gallery/images/7");
		shadowOf(add.getContentResolver()).registerInputStream(picked,
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		save(add, "Bolt");

		ListView business = displayCard(0);
		View row = business.getAdapter().getView(0, null, business);
		assertEquals("Acme", ((TextView) row.findViewById(R.id.txttab)).getText().toString());
		// Checks that the adapter decodes the stored bytes into the row image, not just that the
		// tag is shown.
		assertColor(Color.RED, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgIcon))
				.getDrawable()).getBitmap());
		assertEquals(Arrays.asList("Acme"), tags(business));
		assertEquals(Arrays.asList("Bolt"), tags(displayCard(2)));
		// Family has no cards, so DisplayCard shows an empty list and a toast.
		assertEquals(Arrays.asList(), tags(displayCard(1)));
		assertEquals("There is no card to display.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addCardRefusesAnEmptyTagAndAMissingPhoto() {
		AddCard add = openAddCard(0);
		// Two spaces trim to empty, so the tag error is set and nothing is saved.
		save(add, "  ");
		assertEquals("Enter Value.", ((EditText) add.findViewById(R.id.et_tag)).getError()
				.toString());
		save(add, "Acme");
		assertEquals("Take or select a photo.", ShadowToast.getTextOfLatestToast());
		// No intent was started, so the screen stayed open after both refusals.
		assertNull(shadowOf(add).getNextStartedActivity());
		assertEquals(Arrays.asList(), tags(search()));
	}

	/** The phone's media store is the host's part; this stand-in keeps each image in a file. */
	public static class Media extends ContentProvider {

		/**
		 * Counts inserts so each image gets its own number as the last path segment, which
		 * openFile uses as the cache file name.
		 */
		int count;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Returns uri/1, then uri/2 and so on, so the first share in a test writes to cache
			// file "1".
			return Uri.withAppendedPath(uri, String.valueOf(++count));
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// parseMode("w") includes create and truncate, so the bytes insertImage writes land in
			// a new file that the test can read back.
			return ParcelFileDescriptor.open(new File(getContext().getCacheDir(),
					uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args,
				String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void viewCardShowsTheTappedCardAndSharesItsImage() throws Exception {
		addCard(0, "Acme", Color.RED);
		addCard(0, "Bolt", Color.BLUE);
		ListView cards = displayCard(0);
		// Position 1 is Bolt, the second card added, so the blue image should appear.
		cards.performItemClick(null, 1, 0);
		ViewCard view = open(ViewCard.class, (Activity) cards.getContext());
		assertColor(Color.BLUE, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.largeimage))
				.getDrawable()).getBitmap());

		// Registers Media under the "media" authority, the authority of MediaStore URIs, so
		// insertImage writes through it.
		Robolectric.setupContentProvider(Media.class, "media");
		view.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Reading the shared URI back through Media returns the JPEG copy, which stays close
		// enough to blue for assertColor.
		assertColor(Color.BLUE, BitmapFactory.decodeStream(view.getContentResolver()
				.openInputStream(image)));
	}

	@Test
	public void longPressDeletesACardInDisplayCardAndInSearch() {
		addCard(0, "Acme", Color.RED);
		addCard(0, "Bolt", Color.BLUE);
		// Position 0 of Business is Acme, so only Bolt remains.
		longPressDelete(displayCard(0), 0);
		assertEquals(Arrays.asList("Bolt"), tags(displayCard(0)));
		longPressDelete(search(), 0);
		assertEquals(Arrays.asList(), tags(search()));
	}

	@Test
	public void searchFiltersByTagPrefixAndOpensTheCardShown() {
		addCard(0, "Acme", Color.RED);
		addCard(1, "acorn", Color.GREEN);
		addCard(2, "Bolt", Color.BLUE);
		ListView list = search();
		Search search = (Search) list.getContext();
		EditText input = (EditText) search.findViewById(R.id.inputSearch);
		// Matching ignores case and compares the start of the tag, so "ac" keeps Acme and acorn
		// and drops Bolt.
		input.setText("ac");
		assertEquals(Arrays.asList("Acme", "acorn"), tags(list));
		input.setText("Bo");
		assertEquals(Arrays.asList("Bolt"), tags(list));
		// Position 0 of the filtered list is Bolt, so the started intent carries its tag.
		list.performItemClick(null, 0, 0);
		assertEquals("Bolt", shadowOf(search).getNextStartedActivity().getStringExtra("TAB"));
	}

}
