package com.ralvaro.businesscard;

/**
 * Plain holder shared by category rows, card records and address records. Each constructor fills
 * only its own subset, leaving the other fields null and _id at 0.
 */
public class Contact {

	int _id;
	String _name;
	String _category;
	String _tab;
	String _taborcategory;
	byte[] _image;
	/**
	 * No constructor sets _name, _businename or _serviceoffer; only their setters fill them.
	 */
	String _businename;
	String _street1;
	String _street2;
	String _city;
	String _state;
	String _country;
	String _zip;
	String _serviceoffer;
	String _fname;
	String _lname;
	String _mobileno;

	// Empty constructor
	public Contact() {

	}

	/**
	 * Carries only the id, as used when DisplayCard deletes a card.
	 */
	public Contact(int id) {
		this._id = id;
	}
	
	/**
	 * The string goes to _taborcategory, not _category, so getCategory() returns null on an object
	 * built here.
	 */
	public Contact(String taborcategory) {
		this._taborcategory = taborcategory;
	}

	// constructor
	public Contact(int id, String category, String tab, byte[] image) {
		this._id = id;
		this._category = category;
		this._tab = tab;
		this._image = image;
	}
	
	public Contact(String category, String tab, byte[] image) {
		
		this._category = category;
		this._tab = tab;
		this._image = image;
	}
	
	/**
	 * Address form without an id; category, tab and image stay null.
	 */
	public Contact(String fname,String lname,String street1,String street2,String city,String state,String country,String zip,String mobileno) {
		this._fname = fname;
		this._lname = lname;
		this._street1 = street1;
		this._street2 = street2;
		this._city = city;
		this._state = state;
		this._country = country;
		this._zip = zip;
		this._mobileno = mobileno;
	}
	
	public Contact(int id,String fname,String lname,String street1,String street2,String city,String state,String country,String zip,String mobileno) {
		this._id = id;
		this._fname = fname;
		this._lname = lname;
		this._street1 = street1;
		this._street2 = street2;
		this._city = city;
		this._state = state;
		this._country = country;
		this._zip = zip;
		this._mobileno = mobileno;
	}

	// getting ID
	public int getID() {
		return this._id;
	}

	// setting id
	public void setID(int id) {
		this._id = id;
	}

	// getting name
	public String getName() {
		return this._name;
	}

	// setting name
	public void setName(String name) {
		this._name = name;
	}

	// getting category
	public String getCategory() {
		return this._category;
	}

	// setting category
	public void setCategory(String category) {
		this._category = category;
	}

	// getting tab
	public String getTab() {
		return this._tab;
	}

	// setting tab
	public void setTab(String tab) {
		this._tab = tab;
	}
	
	// getting tab or category
		public String getTaborCategory() {
			return this._taborcategory;
		}

		// setting tab or category
		public void setTaborCategory(String taborcategory) {
			this._taborcategory = taborcategory;
		}
		

	// getting image
	public byte[] getImage() {
		// Returns the stored array itself, not a copy.
		return this._image;
	}

	// setting image
	public void setImage(byte[] image) {
		this._image = image;
	}

	// getting Business Name
	public String getBusinessName() {
		return this._businename;
	}

	// setting Business Name
	public void setBusinessName(String businessname) {
		this._businename = businessname;
	}

	// getting street 1
	public String getStreet1() {
		return this._street1;
	}

	// setting street 1
	public void setstreet1(String street1) {
		this._street1 = street1;
	}

	// getting street 2
	public String getStreet2() {
		return this._street2;
	}

	// setting street 2
	public void setstreet2(String street2) {
		this._street2 = street2;
	}

	// getting city
	public String getCity() {
		return this._city;
	}

	// setting city
	public void setcity(String city) {
		this._city = city;
	}

	// getting state
	public String getState() {
		return this._state;
	}

	// setting state
	public void setstate(String state) {
		this._state = state;
	}

	// getting country
	public String getCountry() {
		return this._country;
	}

	// setting country
	public void setCountry(String country) {
		this._country = country;
	}

	// getting zip
	public String getZip() {
		return this._zip;
	}

	// setting zip
	public void setzip(String zip) {
		this._zip = zip;
	}

	// getting service offer
	public String getServiceoffer() {
		return this._serviceoffer;
	}

	// setting service offer
	public void setserviceoffer(String serviceoffer) {
		this._serviceoffer = serviceoffer;
	}
	
	// getting first name
		public String getfname() {
			return this._fname;
		}

		// setting first name
		public void setfname(String fname) {
			this._fname = fname;
		}

		// getting last name
		public String getlname() {
			return this._lname;
		}

		// setting last name
		public void setlname(String lname) {
			this._lname = lname;
		}
		
		// getting mobile number
		public String getmobileno() {
			return this._mobileno;
		}

		// setting mobile number
		public void setmobileno(String mobileno) {
			this._mobileno = mobileno;
		}

}
