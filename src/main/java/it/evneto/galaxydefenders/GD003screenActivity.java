/*
 * Lets the player assign weapons to ten numbered slots for one side, reading candidate weapons and
 * the stored loadout from the SQLite file AgentTracker.db and writing changes back to it. onCreate
 * picks a layout from the physical screen width, reads the "Game" and "Weapons" extras to build
 * two side-specific queries, and schedules a 500 ms timer that hands off to the UI thread to run
 * loadWeapons and then setWeapons. loadWeapons fills a QuickAction menu and wires the ten selector
 * buttons: a tap stores the slot number in btnTag, and a menu pick writes that slot of
 * aweapon/aweapon_img and sets updateFlag. saveActivity writes the arrays to AgentTrackerActive
 * only while updateFlag is set. backActivity either leaves at once or shows a confirmation popup
 * and sets updateFlag to 2, so that the next save also navigates back.
 */
package it.evneto.galaxydefenders;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * Holds the slot arrays, the side-specific queries and the edit state shared by the timer
 * runnable, the menu and button listeners, and the save, back and exit handlers that take a View
 * and are bound from the layout.
 */
public class GD003screenActivity extends Activity  { // define the class

	// Declare variables
	protected View view;

	/**
	 * Pixel size of the default display, read once in onCreate.
	 */
	protected int screenWidth, screenHeight;
	/**
	 * screenDPI is the density in dots per inch, and screenWidthInches is the screen width in inches
	 * derived from it.
	 */
	protected float screenDPI, screenWidthInches;
	/**
	 * Read from the intent extras in onCreate. Only the exact text "ALIEN Weapons" selects the
	 * aweapon_ columns; any other value selects the iweapon_ columns.
	 */
	protected String	gamename;
	protected String	weapons;
	protected String	imgWeapons;
	/**
	 * Drawable ids resolved by name in onCreate. imageSelection marks the selector button being
	 * edited and imageNulla clears it; getIdentifier returns 0 when no drawable has that name.
	 */
	protected int		imageSelection;
	protected int		imageNulla;
	/**
	 * Gates every Log call and the visibility of the DPI label; onCreate sets it to 0, so none of
	 * the debug branches run unless that assignment changes.
	 */
	protected int 		debug;
	/**
	 * Lists the candidate weapons for the menu, as apweapon/apweapon_img rows.
	 */
	protected String 	sql;
	// Database MNGMNT
	// prepare for a update of data in the sql table
	protected String updsql;
	/**
	 * Reads the stored loadout for the chosen side under neutral weapon_N / weapon_img_N aliases.
	 */
	protected String setsql;
	/**
	 * 0 means no unsaved change, 1 means a menu pick changed a slot, and 2 means back was pressed
	 * with unsaved changes, so saveActivity also goes back after writing.
	 */
	protected int		updateFlag;
	/**
	 * Slot number parsed from the tag of the last tapped selector button; the menu listener uses
	 * it as both the slot button choice and the array index.
	 */
	protected int 		btnTag;
	/**
	 * Row count of the last candidate query; it bounds the fill loop in loadWeapons.
	 */
	protected int 		totrow;
	/**
	 * Indexed 1..10 so that the index equals the slot number and the N in column names;
	 * setWeapons, saveActivity and the debug loops never touch index 0.
	 */
	final int[] aweapon = new int[11];
	final String[] aweapon_img = new String[11];	
	/**
	 * Candidates at 0-based positions equal to their ActionItem ids, so a menu actionId indexes
	 * these arrays directly.
	 */
	final String[] apweapon = new String[11];
	final String[] apweapon_img = new String[11];
	// action items of the QuickAction menu
	final ActionItem[] addPWeapons = new ActionItem[11];
	
    // game sounds management
    protected   MediaPlayer mPlayer001;
    /**
     * mPlayer001 plays on selector taps; mPlayer002 plays on menu picks, saves and back presses.
     * Both are created in onCreate and released in onDestroy.
     */
    protected   MediaPlayer mPlayer002;
    
    // DB Management variables
	static Cursor c0 = null;

	@Override // override the onCreate Method
	protected void onCreate(Bundle savedInstanceState) { // create Method with savedInstance as a parameter
		
		super.onCreate(savedInstanceState); // call the method of the superclass
		// Identify the actual screen DPI
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// The metrics come from the default display of the application's window manager, before
		// any layout is set.
		WindowManager wm = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		
		// Resource ids are looked up by name at runtime rather than through R constants.
		imageSelection = getResources().getIdentifier("select_00_null",
		"drawable", getPackageName());
		imageNulla = getResources().getIdentifier("nulla",
	    "drawable", getPackageName());
		
		// Identify the density of the screen
		// getting screen width
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		screenDPI = displayMetrics.densityDpi;
		// An int divided by a float gives a float. For example, 1080 px / 480 dpi = 2.25 in
		// selects the dpi_3 layout, and 1600 px / 240 dpi ≈ 6.67 in selects dpi_6.
		screenWidthInches = (screenWidth / screenDPI);

		Log.e("DEBUG 3", "SWIDTH: " + screenWidth + " - SHEIGHT: " + screenHeight + " - SCREENDPI: " + screenDPI + " - DENSITA': " + screenWidthInches);

		// load the correct activity to display
		if (screenWidthInches < 4) { // below 4
			setContentView(R.layout.activity_gd003screen_dpi_3);
			view = findViewById(R.layout.activity_gd003screen_dpi_3);
		} else if ( (screenWidthInches >= 4) && (screenWidthInches < 5) ) { // from 4 to 5
			setContentView(R.layout.activity_gd003screen_dpi_4);
			view = findViewById(R.layout.activity_gd003screen_dpi_4);
		} else if ( (screenWidthInches >= 5) && (screenWidthInches < 7) ) { // from 5 to 7
			setContentView(R.layout.activity_gd003screen_dpi_6);
			view = findViewById(R.layout.activity_gd003screen_dpi_6);
		} else if ( screenWidthInches >= 7 ) { // 7 and above
			setContentView(R.layout.activity_gd003screen_dpi_8);
			view = findViewById(R.layout.activity_gd003screen_dpi_8);

		} else { // handle wrong DPI
			finish();
		}

		// Full screen is requested after the content view is set, on the activity's own window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		debug = 0;
		// With debug at 0 the DPI label is kept in the layout but made invisible.
		if (debug == 0) {
			TextView layDpi = (TextView) findViewById(R.id.screenDPI);
			layDpi.setVisibility(View.INVISIBLE);
		}
		
		// get the bundle from the intent...
		Bundle extras = getIntent()
				.getExtras();
		// Without extras, gamename and weapons stay null and the status line shows "null - null"
		// through string concatenation.
		if (extras != null) {
			gamename = extras
					.getString("Game");
			weapons = extras
					.getString("Weapons");
			if (weapons.equals("ALIEN Weapons")) { 
				// The candidate query unions primary and secondary weapons whose image name
				// contains "red", sorted by name and capped at 10 rows. In LIKE, '%%' matches the
				// same as a single '%'.
				imgWeapons = "hexagon_null_red";
				// select P_weapon from where p_weapon like '%%red%' or S_Weapon like '%%red%' order by P_weapon
				sql = "select pweapon as apweapon, pweapon_img as apweapon_img from AgentTracker where pweapon = "+
						"(SELECT DISTINCT(pweapon) WHERE pweapon_img like '%%red%%') "+
						"union select sweapon as apweapon, sweapon_img as apweapon_img from AgentTracker where sweapon = "+
						"(SELECT DISTINCT(sweapon) WHERE sweapon_img like '%%red%%') "+
						"order by apweapon LIMIT 10";
				
				// Aliasing the aweapon_ columns to weapon_N lets setWeapons read either side with
				// one set of names. With limit 1, only the first row of AgentTrackerActive is
				// read.
				setsql = "select aweapon_1 as weapon_1, aweapon_2 as weapon_2, aweapon_3 as weapon_3, aweapon_4 as weapon_4, aweapon_5 as weapon_5, "+
				"aweapon_6 as weapon_6, aweapon_7 as weapon_7, aweapon_8 as weapon_8, aweapon_9 as weapon_9, aweapon_10 as weapon_10, "+
				"aweapon_img_1 as weapon_img_1, aweapon_img_2 as weapon_img_2, aweapon_img_3 as weapon_img_3, aweapon_img_4 as weapon_img_4, aweapon_img_5 as weapon_img_5, "+
				"aweapon_img_6 as weapon_img_6, aweapon_img_7 as weapon_img_7, aweapon_img_8 as weapon_img_8, aweapon_img_9 as weapon_img_9, aweapon_img_10 as weapon_img_10 "+
				"from AgentTrackerActive limit 1";
				
			} else {
				imgWeapons = "hexagon_null_blue";
				// The same union for names containing "blu", capped at 11 rows. This is the full
				// length of the candidate arrays, positions 0..10.
				sql = "select pweapon as apweapon, pweapon_img as apweapon_img from AgentTracker where pweapon = " +
						"(SELECT DISTINCT(pweapon) WHERE pweapon_img like '%%blu%%') " +
						"union select sweapon as apweapon, sweapon_img as apweapon_img from AgentTracker where sweapon = " +
						"(SELECT DISTINCT(sweapon) WHERE sweapon_img like '%%blu%%') " +
						"order by apweapon LIMIT 11";
				// Same aliasing as the alien branch, applied to the iweapon_ columns.
				setsql = "select iweapon_1 as weapon_1, iweapon_2 as weapon_2, iweapon_3 as weapon_3, iweapon_4 as weapon_4, iweapon_5 as weapon_5, "+
						"iweapon_6 as weapon_6, iweapon_7 as weapon_7, iweapon_8 as weapon_8, iweapon_9 as weapon_9, iweapon_10 as weapon_10, "+
						"iweapon_img_1 as weapon_img_1, iweapon_img_2 as weapon_img_2, iweapon_img_3 as weapon_img_3, iweapon_img_4 as weapon_img_4, iweapon_img_5 as weapon_img_5, "+
						"iweapon_img_6 as weapon_img_6, iweapon_img_7 as weapon_img_7, iweapon_img_8 as weapon_img_8, iweapon_img_9 as weapon_img_9, iweapon_img_10 as weapon_img_10 "+
						"from AgentTrackerActive limit 1";
			}
		}
		
		// The status line that the listeners, the selector taps and saveActivity later overwrite.
		TextView textSel = (TextView) findViewById(R.id.bottomMessagge);
		textSel.setText(gamename + " - " + weapons);
		
		// The TimerTask runs once on the timer's background thread after 500 ms, then cancels the
		// timer so its thread ends. The view work itself is posted to the UI thread by
		// TimerMethod.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				TimerMethod();
				timer.cancel();
			}
		}, 500);
		
	    // Created after the timer is scheduled; the loaded listeners only call start() on later
	    // user actions. MediaPlayer.create returns null when it cannot build a player.
	    mPlayer001 = MediaPlayer.create(this, R.raw.click_element );
	    mPlayer002 = MediaPlayer.create(this, R.raw.choose_element );
	    
	} // end onCreate Method

	@Override
	protected void onDestroy() {
		// Both players are released before the superclass teardown.
		mPlayer001.release();
		mPlayer002.release();
		super.onDestroy();
	}

	/**
	 * load the Timered function ...
	 */
	private void TimerMethod()
	{
		//This method is called directly by the timer
		//and runs in the same thread as the timer.
	
		//We call the method that will work with the UI
		//through the runOnUiThread method.
		this.runOnUiThread(Timer_Trick);
	}
	/**
	 * Method that load set of weapons ...
	 */	
	private Runnable Timer_Trick = new Runnable() {
		// Order matters: loadWeapons builds the menu and wires the buttons, then setWeapons fills
		// the slot arrays and slot images from the saved loadout. Both touch views, so they run
		// here on the UI thread.
		public void run() {
			
			// call the load method
			loadWeapons(view);
			// call the setting of weapons ...
			setWeapons(view);
		}
	};
	/**
	 * 
	 * @param view	// the View (layout)
	 * 
	 * Set the memorized weapons ...
	 */
	public void setWeapons(View view) {
		
		SQLiteDatabase myDB = null;
		
		if ( debug == 1) { Log.e("it.evneto.galaxydefenders", " SET SQL --> " + setsql); }
		try {
			// Opens the database file read-write; openOrCreateDatabase creates an empty file if
			// none exists, in which case rawQuery throws and the catch leaves every slot
			// unchanged.
			myDB = openOrCreateDatabase("AgentTracker.db", SQLiteDatabase.OPEN_READWRITE, null);
			
			// The cursor is kept in the static c0, which loadWeapons also reuses; each method
			// closes it before reaching the view work.
			c0 = myDB.rawQuery(setsql, null);
			// On an empty result moveToFirst returns false and the first getInt throws, which the
			// catch absorbs, so the buttons keep their layout images.
			c0.moveToFirst();
			
			if ( c0 != null ) {
				// Each column index is looked up by its alias, so the same reads serve both sides.
				aweapon[1]	= c0.getInt(c0.getColumnIndex("weapon_1"));
				aweapon_img[1]	= c0.getString(c0.getColumnIndex("weapon_img_1"));
				aweapon[2]	= c0.getInt(c0.getColumnIndex("weapon_2"));
				aweapon_img[2]	= c0.getString(c0.getColumnIndex("weapon_img_2"));
				aweapon[3]	= c0.getInt(c0.getColumnIndex("weapon_3"));
				aweapon_img[3]	= c0.getString(c0.getColumnIndex("weapon_img_3"));
				aweapon[4]	= c0.getInt(c0.getColumnIndex("weapon_4"));
				aweapon_img[4]	= c0.getString(c0.getColumnIndex("weapon_img_4"));
				aweapon[5]	= c0.getInt(c0.getColumnIndex("weapon_5"));				
				aweapon_img[5]	= c0.getString(c0.getColumnIndex("weapon_img_5"));
				aweapon[6]	= c0.getInt(c0.getColumnIndex("weapon_6"));
				aweapon_img[6]	= c0.getString(c0.getColumnIndex("weapon_img_6"));				
				aweapon[7]	= c0.getInt(c0.getColumnIndex("weapon_7"));
				aweapon_img[7]	= c0.getString(c0.getColumnIndex("weapon_img_7"));
				aweapon[8]	= c0.getInt(c0.getColumnIndex("weapon_8"));
				aweapon_img[8]	= c0.getString(c0.getColumnIndex("weapon_img_8"));
				aweapon[9]	= c0.getInt(c0.getColumnIndex("weapon_9"));
				aweapon_img[9]	= c0.getString(c0.getColumnIndex("weapon_img_9"));
				aweapon[10]	= c0.getInt(c0.getColumnIndex("weapon_10"));
				aweapon_img[10]	= c0.getString(c0.getColumnIndex("weapon_img_10"));
			}
			c0.close();
			if(myDB != null) { myDB.close(); } // close the db
			
			// Dumps slots 1..10 only when debug is 1.
			if ( debug == 1)  { // loop to print the array ...
				for (int i = 1; i <= 10; i++) {
					Log.e("it.evneto.galaxydefenders", " Set Weapons --> " + aweapon[i]);
					Log.e("it.evneto.galaxydefenders", " Set WeapIMG --> " + aweapon_img[i]);				
				}
			}
			// Set the Memorized Weapons ... 
			// first set the P_WEAPONS_01
			Button setWeapons01 = (Button) findViewById(R.id.weapons01);
			// Each slot button gets the drawable named by the stored image name. An unknown name
			// resolves to 0, and setBackgroundResource(0) removes the background.
			int imageResource = getResources().getIdentifier(aweapon_img[1], "drawable", getPackageName());
			setWeapons01.setBackgroundResource(imageResource);			
			Button setWeapons02 = (Button) findViewById(R.id.weapons02);
			imageResource = getResources().getIdentifier(aweapon_img[2], "drawable", getPackageName());
			setWeapons02.setBackgroundResource(imageResource);
			Button setWeapons03 = (Button) findViewById(R.id.weapons03);
			imageResource = getResources().getIdentifier(aweapon_img[3], "drawable", getPackageName());
			setWeapons03.setBackgroundResource(imageResource);
			Button setWeapons04 = (Button) findViewById(R.id.weapons04);
			imageResource = getResources().getIdentifier(aweapon_img[4], "drawable", getPackageName());
			setWeapons04.setBackgroundResource(imageResource);
			Button setWeapons05 = (Button) findViewById(R.id.weapons05);
			imageResource = getResources().getIdentifier(aweapon_img[5], "drawable", getPackageName());
			setWeapons05.setBackgroundResource(imageResource);
			Button setWeapons06 = (Button) findViewById(R.id.weapons06);
			imageResource = getResources().getIdentifier(aweapon_img[6], "drawable", getPackageName());
			setWeapons06.setBackgroundResource(imageResource);
			Button setWeapons07 = (Button) findViewById(R.id.weapons07);
			imageResource = getResources().getIdentifier(aweapon_img[7], "drawable", getPackageName());
			setWeapons07.setBackgroundResource(imageResource);
			Button setWeapons08 = (Button) findViewById(R.id.weapons08);
			imageResource = getResources().getIdentifier(aweapon_img[8], "drawable", getPackageName());
			setWeapons08.setBackgroundResource(imageResource);
			Button setWeapons09 = (Button) findViewById(R.id.weapons09);
			imageResource = getResources().getIdentifier(aweapon_img[9], "drawable", getPackageName());
			setWeapons09.setBackgroundResource(imageResource);
			Button setWeapons10 = (Button) findViewById(R.id.weapons10);
			imageResource = getResources().getIdentifier(aweapon_img[10], "drawable", getPackageName());
			setWeapons10.setBackgroundResource(imageResource);
		} catch (Exception e) {
			if(myDB != null) { myDB.close(); } // close the db
		} finally {
			if(myDB != null) { myDB.close(); } // close the db
		}		

	}
	/**
	 * 
	 * @param view	// the View (layout)
	 * load the QuickAction (tooltip menu)
	 * with all the weapons to slap
	 * 
	 * Load the weapons ...
	 */
	public void loadWeapons(View view) {
		
		SQLiteDatabase myDB = null;
		if ( debug == 1) { Log.e("it.evneto.galaxydefenders", " SQL --> " + sql); }
		try {
			// A single vertical menu is built per call, and the pick listener and all ten selector
			// listeners capture it.
			QuickAction mQuickAction1 = new QuickAction(this, QuickAction.VERTICAL);
			myDB = openOrCreateDatabase("AgentTracker.db", SQLiteDatabase.OPEN_READWRITE, null);
			
			c0 = myDB.rawQuery(sql, null);
			c0.moveToFirst();
			// The row count comes from the cursor, not from moveToNext, so the loop runs exactly
			// totrow times. That is at most 10 or 11 given the LIMIT, which fits the 11-entry
			// arrays.
			totrow = c0.getCount();
			if ( c0 != null ) {
				for (int i = 0; i < totrow; i++) {
					apweapon[i] = c0.getString(c0.getColumnIndex("apweapon"));
					apweapon_img[i] = c0.getString(c0.getColumnIndex("apweapon_img"));
					
					// Each row becomes a menu item whose id is its row position: the third row
					// gets id 2 and is stored at apweapon[2].
					addPWeapons[i] = new ActionItem(i, apweapon[i], null);
					mQuickAction1.addActionItem(addPWeapons[i]);
					c0.moveToNext();
				}
			}
			c0.close();
			if(myDB != null) { myDB.close(); } // close the db

			// setup the action items and the layout button	
			mQuickAction1.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
				@Override
				public void onItemClick(QuickAction source, int pos,
						int actionId) {
					source.getActionItem(pos);
					
					// Clears all selection marks, then sets updateFlag to 1 so that saveActivity
					// will write and backActivity will prompt.
					hideSelection();
					updateFlag = 1;
					mPlayer002.start();
					if ( debug == 1) { Log.e("it.evneto.galaxydefenders", " PWEAPONS -> [" + pos + "] [" + actionId + "] "); }

					Button imgPWeapons = null, imgSWeapons = null;
					// Maps the slot number to its weapon image button; for example, btnTag 3
					// selects weapons03. Each case also picks selweapons01 for the mark reset.
					switch(btnTag) {
					case 1:
						imgPWeapons = (Button) findViewById(R.id.weapons01);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 2:
						imgPWeapons = (Button) findViewById(R.id.weapons02);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 3:
						imgPWeapons = (Button) findViewById(R.id.weapons03);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 4:
						imgPWeapons = (Button) findViewById(R.id.weapons04);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 5:
						imgPWeapons = (Button) findViewById(R.id.weapons05);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 6:
						imgPWeapons = (Button) findViewById(R.id.weapons06);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 7:
						imgPWeapons = (Button) findViewById(R.id.weapons07);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 8:
						imgPWeapons = (Button) findViewById(R.id.weapons08);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 9:
						imgPWeapons = (Button) findViewById(R.id.weapons09);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					case 10:
						imgPWeapons = (Button) findViewById(R.id.weapons10);
						imgSWeapons = (Button) findViewById(R.id.selweapons01);
						break;
					}
					// actionId equals the row position given in the loop above, so picking the
					// second menu entry gives actionId 1 and apweapon_img[1].
					int 
					imageResource = getResources().getIdentifier(apweapon_img[actionId], "drawable", getPackageName());
					imgPWeapons.setBackgroundResource(imageResource);
					imgSWeapons.setBackgroundResource(imageNulla);
					// Fill the array
					aweapon[btnTag]=actionId;
					
					// Together with the line above, slot btnTag now holds the menu position
					// actionId and its image name, which saveActivity writes as they are.
					aweapon_img[btnTag]=apweapon_img[actionId];

					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					// Shows the side label and the chosen weapon name.
					textInfo.setText(weapons + ": " + apweapon[actionId]);
					
				}
			});

			// Clears every selection mark when the menu closes.
			mQuickAction1.setOnDismissListener(new QuickAction.OnDismissListener() {			
				@Override
				public void onDismiss() {
					hideSelection();
				}
			});
	        
			// showing the button ...
	        
			Button btnSWeapons01 = (Button) findViewById(R.id.selweapons01);
			// The ten selector listeners are identical except for their button. Each button's
			// layout tag must be a decimal integer; for example, tag "4" sets btnTag to 4 and
			// makes the next pick edit slot 4.
			btnSWeapons01.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons01.getTag().toString());
					mPlayer001.start();
					// Marks only this selector; other marks are cleared by the pick and dismiss
					// handlers through hideSelection.
					btnSWeapons01.setBackgroundResource(imageSelection);
					// The shared menu is anchored to the tapped button.
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons01.getTag());
				}
			});

			// Slot selector whose tag feeds btnTag exactly as in the first listener.
			Button btnSWeapons02 = (Button) findViewById(R.id.selweapons02);
			btnSWeapons02.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons02.getTag().toString());
					mPlayer001.start();
					btnSWeapons02.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons02.getTag());
				}
			});

			Button btnSWeapons03 = (Button) findViewById(R.id.selweapons03);
			btnSWeapons03.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons03.getTag().toString());
					mPlayer001.start();
					btnSWeapons03.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons03.getTag());
				}
			});

			Button btnSWeapons04 = (Button) findViewById(R.id.selweapons04);
			btnSWeapons04.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons04.getTag().toString());
					mPlayer001.start();
					btnSWeapons04.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons04.getTag());
				}
			});

			Button btnSWeapons05 = (Button) findViewById(R.id.selweapons05);
			btnSWeapons05.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons05.getTag().toString());
					mPlayer001.start();
					btnSWeapons05.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons05.getTag());
				}
			});

			Button btnSWeapons06 = (Button) findViewById(R.id.selweapons06);
			btnSWeapons06.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons06.getTag().toString());
					mPlayer001.start();
					btnSWeapons06.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons06.getTag());
				}
			});

			Button btnSWeapons07 = (Button) findViewById(R.id.selweapons07);
			btnSWeapons07.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons07.getTag().toString());
					mPlayer001.start();
					btnSWeapons07.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons07.getTag());
				}
			});

			Button btnSWeapons08 = (Button) findViewById(R.id.selweapons08);
			btnSWeapons08.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons08.getTag().toString());
					mPlayer001.start();
					btnSWeapons08.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons08.getTag());
				}
			});

			Button btnSWeapons09 = (Button) findViewById(R.id.selweapons09);
			btnSWeapons09.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons09.getTag().toString());
					mPlayer001.start();
					btnSWeapons09.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons09.getTag());
				}
			});

			// The last selector; after it, all ten buttons share the one menu and the one btnTag.
			Button btnSWeapons10 = (Button) findViewById(R.id.selweapons10);
			btnSWeapons10.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					btnTag = Integer.parseInt(btnSWeapons10.getTag().toString());
					mPlayer001.start();
					btnSWeapons10.setBackgroundResource(imageSelection);
					mQuickAction1.show(view);
					TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
					textInfo.setText(weapons + ": " + btnSWeapons10.getTag());
				}
			});

		} catch (Exception e) {
			// An exception, for example from a missing view, stops the wiring here, so selector
			// buttons not yet reached keep no click listener.
			if(myDB != null) { myDB.close(); } // close the db
		} finally {
			if(myDB != null) { myDB.close(); } // close the db
		}		
		
	}
	/**
	 * 
	 * @param view		// the View (layout)
	 * 
	 * Save function. Save the actual selection ...
	 */
	public void saveActivity(View view) {
      
		// The UPDATE has no WHERE clause, so every row of AgentTrackerActive takes the values,
		// while setWeapons reads only the first row. Each value is quoted as text: slot value 3
		// becomes '3', and a null image name becomes 'null' through concatenation.
		if (weapons.equals("ALIEN Weapons")) { 
			updsql = "update AgentTrackerActive set aweapon_1 = '" + aweapon[1] 
					+ "', aweapon_2 = '" + aweapon[2]
					+ "', aweapon_3 = '" + aweapon[3]
					+ "', aweapon_4 = '" + aweapon[4]
					+ "', aweapon_5 = '" + aweapon[5]
					+ "', aweapon_6 = '" + aweapon[6]
					+ "', aweapon_7 = '" + aweapon[7]
					+ "', aweapon_8 = '" + aweapon[8]
					+ "', aweapon_9 = '" + aweapon[9]
					+ "', aweapon_10 = '" + aweapon[10]
					+ "', aweapon_img_1 = '" + aweapon_img[1] 
					+ "', aweapon_img_2 = '" + aweapon_img[2]
					+ "', aweapon_img_3 = '" + aweapon_img[3]
					+ "', aweapon_img_4 = '" + aweapon_img[4]
					+ "', aweapon_img_5 = '" + aweapon_img[5]
					+ "', aweapon_img_6 = '" + aweapon_img[6]
					+ "', aweapon_img_7 = '" + aweapon_img[7]
					+ "', aweapon_img_8 = '" + aweapon_img[8]
					+ "', aweapon_img_9 = '" + aweapon_img[9]
					+ "', aweapon_img_10 = '" + aweapon_img[10]
					+ "'";
		} else {
			updsql = "update AgentTrackerActive set iweapon_1 = '" + aweapon[1] 
					+ "', iweapon_2 = '" + aweapon[2]
					+ "', iweapon_3 = '" + aweapon[3]
					+ "', iweapon_4 = '" + aweapon[4]
					+ "', iweapon_5 = '" + aweapon[5]
					+ "', iweapon_6 = '" + aweapon[6]
					+ "', iweapon_7 = '" + aweapon[7]
					+ "', iweapon_8 = '" + aweapon[8]
					+ "', iweapon_9 = '" + aweapon[9]
					+ "', iweapon_10 = '" + aweapon[10]
					+ "', iweapon_img_1 = '" + aweapon_img[1] 
					+ "', iweapon_img_2 = '" + aweapon_img[2]
					+ "', iweapon_img_3 = '" + aweapon_img[3]
					+ "', iweapon_img_4 = '" + aweapon_img[4]
					+ "', iweapon_img_5 = '" + aweapon_img[5]
					+ "', iweapon_img_6 = '" + aweapon_img[6]
					+ "', iweapon_img_7 = '" + aweapon_img[7]
					+ "', iweapon_img_8 = '" + aweapon_img[8]
					+ "', iweapon_img_9 = '" + aweapon_img[9]
					+ "', iweapon_img_10 = '" + aweapon_img[10]
					+ "'";
		}
		
		if ( debug == 1) { Log.e("it.evneto.galaxydefenders", " Save SQL --> " + updsql); }
		// The sound plays whether or not anything is written.
		mPlayer002.start();
		if ( debug == 1)  { // loop to print the array ...
			for (int i = 1; i <= 10; i++) {
				Log.e("it.evneto.galaxydefenders", " Save Weapons --> " + aweapon[i]);
				Log.e("it.evneto.galaxydefenders", " Save WeapIMG --> " + aweapon_img[i]);				
			}
		}
      
		// With updateFlag 0 the statement is built but not executed and the status line stays as
		// it was.
		if(updateFlag > 0 ) {
			SQLiteDatabase myDB = openOrCreateDatabase("AgentTracker.db", SQLiteDatabase.OPEN_READWRITE, null);
			myDB.execSQL(updsql);
			myDB.close();
			TextView textInfo = (TextView) findViewById(R.id.bottomMessagge);
			textInfo.setText(weapons + " saved");
			// in case of the Force Save then go back to the prev activity ...
			if(updateFlag == 2) { onBackPressed(); }
			updateFlag = 0;
		}
	}
	/**
	 * 
	 * @param view		// the View (layout)
	 * 
	 * Back button. go back to the last activity or post a pop up menu if 
	 * changes is detected ...
	 */
	public void backActivity(View view) {
		// With no pending change the activity is left at once; otherwise the popup is shown and
		// leaving waits for a choice.
		mPlayer002.start();	
		if (updateFlag == 0 ) {
			onBackPressed();
		} else {
			// Test the value 2 to force the Save ...
			updateFlag = 2;
			// The pending changes stay in the arrays. With updateFlag 2, a later saveActivity both
			// writes and goes back, while exitActivity goes back without writing.
			popUpChoose(view);
		}
	}
	/**
	 * @param view		// the View (layout)
	 * 
	 * Post Pop up menu to confirm the change of the choice ...
	 */	
	public void popUpChoose(View view) {
		// Show the pop up menu
		FrameLayout viewPopUp = (FrameLayout) findViewById(R.id.frameViewPopUp);
		// The popup is a frame in the same layout and is only toggled visible; it is not a
		// separate dialog.
		viewPopUp.setVisibility(View.VISIBLE);
		
	}
	/**
	 * @param view		// the View (layout)
	 * 
	 * Exit for the Pop up menu
	 */
	public void exitActivity(View view) {
		// Hide the view - pop up menu
		FrameLayout viewPopUp = (FrameLayout) findViewById(R.id.frameViewPopUp);
		viewPopUp.setVisibility(View.INVISIBLE);
		// Leaves without touching the database, so unsaved slot changes are lost.
		onBackPressed();
	}
	/**
	 * Clear the selection mark of all the weapon slots ...
	 */
	public void hideSelection() {
		// Resets all ten selector buttons to imageNulla; it is called on every menu pick and on
		// every menu dismissal.
		Button imgSWeapons = (Button) findViewById(R.id.selweapons01);
		imgSWeapons.setBackgroundResource(imageNulla);
		Button imgSWeapons1 = (Button) findViewById(R.id.selweapons02);
		imgSWeapons1.setBackgroundResource(imageNulla);
		Button imgSWeapons2 = (Button) findViewById(R.id.selweapons03);
		imgSWeapons2.setBackgroundResource(imageNulla);
		Button imgSWeapons3 = (Button) findViewById(R.id.selweapons04);
		imgSWeapons3.setBackgroundResource(imageNulla);
		Button imgSWeapons4 = (Button) findViewById(R.id.selweapons05);
		imgSWeapons4.setBackgroundResource(imageNulla);
		Button imgSWeapons5 = (Button) findViewById(R.id.selweapons06);
		imgSWeapons5.setBackgroundResource(imageNulla);
		Button imgSWeapons6 = (Button) findViewById(R.id.selweapons07);
		imgSWeapons6.setBackgroundResource(imageNulla);
		Button imgSWeapons7 = (Button) findViewById(R.id.selweapons08);
		imgSWeapons7.setBackgroundResource(imageNulla);
		Button imgSWeapons8 = (Button) findViewById(R.id.selweapons09);
		imgSWeapons8.setBackgroundResource(imageNulla);
		Button imgSWeapons9 = (Button) findViewById(R.id.selweapons10);
		imgSWeapons9.setBackgroundResource(imageNulla);
	}
}
