/*
 * Shows every stored card as a row of tab text and image, and filters the rows as the user types.
 * onCreate copies all contacts into imageArryoriginal and into a second list, imageArrysearch,
 * which the CustomlistView adapter displays. The text watcher rebuilds imageArrysearch from the
 * original by case-insensitive prefix match on the tab and notifies the adapter. A tap opens
 * ViewCard with the card's id, category and tab; a long press offers deletion by id and then
 * restarts this activity to reload; back opens MainActivity.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Search extends Activity {

	EditText inputSearch;
	
	/**
	 * Opened with this activity as context; read once in onCreate and used again by the delete
	 * dialog.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	ArrayList<HashMap<String, String>> productList;
	/**
	 * Id of the card last tapped or long-pressed, kept in a field so the Delete listener can read
	 * it when the button is pressed later.
	 */
	int id1;
	/**
	 * The list the adapter displays; it is cleared and refilled in place on each keystroke, so it
	 * must stay the same object the adapter was given.
	 */
	ArrayList<Contact> imageArrysearch = new ArrayList<Contact>();
	/**
	 * Full set of cards loaded from the database, only filled in onCreate; every filter pass
	 * starts from it.
	 */
	ArrayList<Contact> imageArryoriginal = new ArrayList<Contact>();
	private ListView lv;
	CustomlistView adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		lv= (ListView)findViewById(R.id.list_view);
		inputSearch = (EditText) findViewById(R.id.inputSearch);
		
		//Get all value from database and add into Array.
        List<Contact> contacts = db.getAllContacts();       
        for (Contact cn : contacts) {
            String log = "ID:" + cn.getID() + " CATEGORY: " + cn.getCategory() + " TAB: " + cn.getTab() + " ,Image: " + cn.getImage() ;  
            Log.d("Result: ", log);
            
            imageArryoriginal.add(cn);
        }
        // A separate copy, so clearing the displayed list during a search does not empty the
        // original.
        imageArrysearch = new ArrayList(imageArryoriginal);
        
        if(imageArrysearch.isEmpty()){
        	Toast.makeText(this, "There is no card to display.", Toast.LENGTH_SHORT).show();
        }
        
        adapter = new CustomlistView(this,R.layout.list_item,imageArrysearch);
        
        lv.setAdapter(adapter);
        lv.invalidateViews();
        adapter.notifyDataSetChanged();       
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
            	
            	System.out.println("value of position>>>>>>>>>"	+ position);	
            	System.out.println("value of position>>>>>>>>>"	+ position);
            	System.out.println("value of position>>>>>>>>>"	+ position);
            	
            	
            	System.out.println("Value rowItems1.get(position)>>>>>>>>" + imageArrysearch.get(position) );
            	System.out.println("Value rowItems1.get(position)>>>>>>>>" + imageArrysearch.get(position) );
            	System.out.println("Value rowItems1.get(position)>>>>>>>>" + imageArrysearch.get(position) );
            	
            	// The position indexes imageArrysearch, the filtered list currently shown, not the
            	// original list.
            	id1 = imageArrysearch.get(position).getID();
        		String category = imageArrysearch.get(position).getCategory();
        		String tab = imageArrysearch.get(position).getTab();		
        		
            	System.out.println("Value rowItems1.get(position)>>>>>>>>" + id1 );
            	System.out.println("Value rowItems1.get(position)>>>>>>>>" + category );
            	System.out.println("Value rowItems1.get(position)>>>>>>>>" + tab );   
            	
            	Intent in = new Intent(Search.this,ViewCard.class);
    			// All three values are sent as strings under the keys ID, CATEGORY and TAB;
    			// String.valueOf turns a null category or tab into "null".
    			in.putExtra("ID", String.valueOf(id1));
    			in.putExtra("CATEGORY", String.valueOf(category));
    			in.putExtra("TAB", String.valueOf(tab));
    			
    			startActivity(in);
            }
        });
        
        
      //Add long click listner in list view.
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
   		 public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id)
   		    {
   			 
   			 	System.out.println("value of position>>>>>>>>>"	+ position);	
	        	System.out.println("value of position>>>>>>>>>"	+ position);
	        	System.out.println("value of position>>>>>>>>>"	+ position);
	        	
	        	
	        	System.out.println("Value rowItems1.get(position)>>>>>>>>" + imageArrysearch.get(position) );
	        	System.out.println("Value rowItems1.get(position)>>>>>>>>" + imageArrysearch.get(position) );
	        	System.out.println("Value rowItems1.get(position)>>>>>>>>" + imageArrysearch.get(position) );
	        	
	        	// Stored in the field rather than a local so the dialog listener below sees it; a
	        	// later long press overwrites it.
	        	id1 = imageArrysearch.get(position).getID();
	    		String category = imageArrysearch.get(position).getCategory();	  		
	    		
	        	System.out.println("Value rowItems1.get(position)>>>>>>>>" + id1 );
	        	System.out.println("Value rowItems1.get(position)>>>>>>>>" + category );	        	  	
	        	
	        	 AlertDialog.Builder alertDialog = new AlertDialog.Builder(
	                     Search.this);
	             // Setting Dialog Title
	             alertDialog.setTitle("Delete");
	             // Setting Dialog Message
	             alertDialog.setMessage("Are you sure you want to call this?");
	             // On pressing Delete button
	             alertDialog.setPositiveButton("Delete",
	                     new DialogInterface.OnClickListener() {
	                         // After deleting by id, the activity is finished and restarted with
	                         // its own intent so the list is rebuilt from the database without the
	                         // removed card.
	                         public void onClick(DialogInterface dialog, int which) {
	                        	// Deleting single contact
	                     		
	                     		db.deleteContact(new Contact(id1));
	                     		db.close();
	                     		Intent in = getIntent();
	                     		finish();
	                     		startActivity(in);
	                        	 
	                        	 Toast.makeText(getApplicationContext(),"You clicked on YES",Toast.LENGTH_SHORT).show();
	                         }
	                     });
	             // on pressing cancel button
	             alertDialog.setNegativeButton("Cancel",
	                     new DialogInterface.OnClickListener() {
	                         public void onClick(DialogInterface dialog, int which) {
	                             Toast.makeText(getApplicationContext(),"You clicked on NO",Toast.LENGTH_SHORT).show();
	                             dialog.cancel();
	                         }
	                     });
	             // Showing Alert Message
	             alertDialog.show();
	        	 
   		    	// Returning true consumes the long press so the normal item click does not also
   		    	// open the card.
   		    	return true;
   		    }
   		});

        
      //Search from array and share with adapter.
		inputSearch.addTextChangedListener(new TextWatcher() {
            
            @Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// Keeps cards whose tab starts with the typed text, ignoring case: typing "jo"
				// (length 2) keeps "John" because its first two characters equal "jo" ignoring
				// case, while a tab "J" is skipped by the length check, which also keeps substring
				// in range. Empty input matches every card.
				String inputStr =inputSearch.getText().toString();
                int textLength = inputStr.length();
                imageArrysearch.clear();
                
                for (int i = 0; i < imageArryoriginal.size(); i++){
                	
                	String  str = imageArryoriginal.get(i).getTab().toString();
                	if(textLength <= str.length()){
                		if(inputStr.equalsIgnoreCase(str.substring(0, textLength)))
                			imageArrysearch.add(imageArryoriginal.get(i));
                	}
                }
            	 // The message shows on every keystroke that leaves no match.
            	 if(imageArrysearch.isEmpty()){
                 	Toast.makeText(Search.this, "There is no card to display.", Toast.LENGTH_SHORT).show();
                 }
                // Needed because the list was changed directly rather than through the adapter's
                // own methods.
                adapter.notifyDataSetChanged();
            }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
        });
		
		//Remove text change listner
		inputSearch.removeTextChangedListener(new TextWatcher() {
            
            @Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
             }
		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
        });	
	}
	
	//Custom adapter.
	public class CustomlistView extends ArrayAdapter<Contact> {
	    
	    Context context;
	    
		/**
		 * The given list is the one the adapter reads from, which is why the activity passes
		 * imageArrysearch and edits it in place.
		 */
		public CustomlistView(Context context,int resourceId,List<Contact> items) {
	    	super(context, resourceId, items);
	        this.context = context;
	       
	    }
	    /*private view holder class*/
	    private class ViewHolder {
	        ImageView image;
	        TextView txttag;
	    }
	    
		/**
		 * Reuses a recycled row when offered: the holder stored as its tag saves repeated view
		 * lookups, and only text and image are refreshed for the new position.
		 */
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	
	    	Contact rowItem = getItem(position);
	    	
	        LayoutInflater mInflater = (LayoutInflater)
	                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	        ViewHolder holder = null;
	        
	        if (convertView == null) {
	            convertView = mInflater.inflate(R.layout.list_item, null);
	            holder = new ViewHolder();
	             
	            holder.image = (ImageView) convertView.findViewById(R.id.image);
	            holder.txttag = (TextView) convertView.findViewById(R.id.tag);
	            convertView.setTag(holder);
	        } else
	            holder = (ViewHolder) convertView.getTag();
	         
			holder.txttag.setText(rowItem.getTab());
			
	        // Image bytes are decoded to a bitmap each time a row is drawn; BitmapFactory returns
	        // null for bytes it cannot decode, which leaves the image view empty.
	        byte[] outImage=rowItem._image;
			ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
	        Bitmap theImage = BitmapFactory.decodeStream(imageStream);
	        holder.image.setImageBitmap(theImage);
	       
	        return convertView;
	    }
		
	}


	//Go back to the main screen.
	@Override
		public void onBackPressed() {
			// Back runs the default handling, then opens the main screen and closes this one.
			super.onBackPressed();
			Intent in = new Intent(Search.this,MainActivity.class);
			startActivity(in);
			finish();
		}
}
