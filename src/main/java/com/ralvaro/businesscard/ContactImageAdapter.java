/*
 * Binds each Contact to a row of the given layout. A recycled row is reused when the list passes
 * one; otherwise the layout is inflated. The stored image bytes are decoded to a bitmap on every
 * bind.
 */
package com.ralvaro.businesscard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each card as a row of the given layout: its decoded image in imgIcon and its tab in
 * txttab.
 */
public class ContactImageAdapter extends ArrayAdapter<Contact> {

	int layoutResourceId;

	public ContactImageAdapter(Context context, int layoutResourceId, ArrayList<Contact> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Contact rowItem = getItem(position);

		// With attachToRoot set to false, the ListView adds the row itself but the row still gets
		// the parent's layout parameters.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}

		((TextView) convertView.findViewById(R.id.txttab)).setText(rowItem.getTab());

		// Nothing is cached, so scrolling back to a row decodes its bytes again.
		byte[] outImage = rowItem.getImage();
		((ImageView) convertView.findViewById(R.id.imgIcon))
				.setImageBitmap(BitmapFactory.decodeByteArray(outImage, 0, outImage.length));

		return convertView;
	}

}
