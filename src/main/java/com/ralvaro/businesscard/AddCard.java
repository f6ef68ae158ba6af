/*
 * Collects a photo and a tag for one card and stores them as a row in the contacts table, under
 * the category passed in the "CATEGORY" extra. The two photo buttons start the camera or the
 * gallery picker for a result. onActivityResult decodes what comes back into the shared photo
 * field and shows it in the preview. Save reads that field and the tag, compresses the bitmap to
 * PNG bytes, inserts a Contact through DataBaseHandler and then replaces this screen with
 * MainActivity.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

/**
 * Adds a card to the category chosen in SelectCategory: a photo from the camera or the gallery
 * and a tag. Save stores it and returns to MainActivity.
 */
public class AddCard extends Activity {

	/**
	 * Request codes let onActivityResult tell a camera result from a gallery result, so the two
	 * values only need to differ.
	 */
	private static final int CAMERA_REQUEST = 1;

	private static final int PICK_FROM_GALLERY = 2;

	/**
	 * Created with this activity as its context. The save closes it, and any later call opens the
	 * database again.
	 */
	DataBaseHandler db = new DataBaseHandler(this);

	Button btn_takephoto, btn_selectphoto, btn_save;

	TextView tv_category;

	EditText et_tag;

	ImageView image;

	String category;

	/**
	 * Only onActivityResult sets this field, and it stays null until a photo arrives, which is
	 * what Save checks.
	 */
	Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.addcard);

		category = getIntent().getStringExtra("CATEGORY");

		tv_category = (TextView) this.findViewById(R.id.tv_category);

		image = (ImageView) this.findViewById(R.id.image);

		et_tag = (EditText) this.findViewById(R.id.et_tag);

		btn_takephoto = (Button) this.findViewById(R.id.btn_takephoto);

		btn_selectphoto = (Button) this.findViewById(R.id.btn_selectphoto);

		btn_save = (Button) this.findViewById(R.id.btn_save);

		tv_category.setText(category);

		btn_takephoto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				startActivityForResult(in, CAMERA_REQUEST);

			}

		});

		btn_selectphoto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(in, PICK_FROM_GALLERY);

			}

		});

		btn_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A tag of only whitespace counts as empty, so "  " is refused here and nothing is
				// written.
				if (et_tag.getText().toString().trim().equalsIgnoreCase("")) {

					et_tag.setError("Enter Value.");
				}
				else if (photo == null) {

					Toast.makeText(AddCard.this, "Take or select a photo.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// PNG is lossless and its encoder ignores the quality argument, so the stored
					// bytes decode back to the same pixels.
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.PNG, 100, stream);

					db.addContact(new Contact(category, et_tag.getText().toString().trim(),
							stream.toByteArray()));
					db.close();

					Intent in = new Intent(AddCard.this, MainActivity.class);

					startActivity(in);
					finish();

				}

			}

		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode != RESULT_OK || data == null) {
			return;
		}

		if (requestCode == CAMERA_REQUEST) {

			// When no output location is given, the camera returns a small thumbnail bitmap in the
			// "data" extra.
			photo = (Bitmap) data.getExtras().get("data");
		}
		else if (requestCode == PICK_FROM_GALLERY) {

			try {
				photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(
						data.getData()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		// This runs after both request codes, so the preview always shows the latest photo.
		image.setImageBitmap(photo);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Starting MainActivity and then finishing makes back from this screen land on the home
		// screen, whatever opened it.
		Intent in = new Intent(AddCard.this, MainActivity.class);

		startActivity(in);
		finish();

	}

}
