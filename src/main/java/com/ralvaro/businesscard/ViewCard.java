/*
 * Finds the card whose id matches the "ID" extra and shows its stored image full size. On Share,
 * it writes that bitmap into the media store and offers the resulting content URI to any app that
 * accepts ACTION_SEND.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Shows the card whose id arrives in the "ID" extra large, and shares its image.
 */
public class ViewCard extends Activity {

	DataBaseHandler db = new DataBaseHandler(this);

	ImageView largeimage;

	Button btn_share;

	String id, tab;

	Bitmap theImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.viewcard);

		largeimage = (ImageView) this.findViewById(R.id.largeimage);

		btn_share = (Button) this.findViewById(R.id.btn_share);

		// The callers send every extra as a string.
		id = getIntent().getStringExtra("ID");

		tab = getIntent().getStringExtra("TAB");

		// Every card is loaded and ids are compared as strings, because the extra is a string. If
		// no id matches, theImage stays null.
		for (Contact cn : db.getAllContacts()) {

			if (String.valueOf(cn.getID()).equals(id)) {

				theImage = BitmapFactory.decodeByteArray(cn.getImage(), 0, cn.getImage().length);
			}
		}
		db.close();

		largeimage.setImageBitmap(theImage);

		btn_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// insertImage stores a compressed copy titled with the card's tag and returns its
				// content URI as a string.
				String path = MediaStore.Images.Media.insertImage(getContentResolver(),
						theImage, tab, null);

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

				startActivity(Intent.createChooser(share, "Share card..."));

			}

		});

	}

}
