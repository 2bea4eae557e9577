/*
 * Shows an editable sheet for one character in one game, kept in the SQLite database
 * AgentTracker.db. onCreate picks a layout from the screen width in inches, reads the game and
 * character from the intent and calls loadElements. loadElements fills row-aligned name and image
 * arrays, builds the QuickAction popups and installs the button listeners. 100 ms later a timer
 * posts Timer_Trick to the UI thread, which runs loadAgent, setAgent, setMissions and setPWeapons
 * in that order, because each later step indexes arrays that an earlier one fills. Handlers change
 * fields and images and set updateFlag, saveActive writes the fields back in three UPDATE
 * statements, and nextAgent and prevAgent save, switch character and repeat the whole load.
 */
package it.evneto.galaxydefenders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * All state sits in instance fields shared by the loaders, the popup and touch listeners and the
 * public handlers taking a View. Everything touching views runs on the UI thread; the one-shot
 * timer in onCreate only posts work back to it.
 */
public class GD002screenActivity extends Activity {
	protected View view;

	protected String gamename;
	protected String character;
	protected float screenDPI;
	protected int debug;
	/**
	 * Save state. 0 means nothing changed since the last save, 1 means a handler changed
	 * something, and 2 means changes are pending and backActivity asked to leave, so saveActive
	 * goes back after writing. The loaders never touch it; only saveActive resets it to 0.
	 */
	protected int updateFlag;

	/**
	 * Shared by every tap-or-hold touch listener in loadElements. ACTION_DOWN stores the time and
	 * ACTION_UP subtracts it, so a press is judged from the last ACTION_DOWN seen on any of those
	 * buttons.
	 */
	long startTime;
	long duration;

	protected int screenHeight;
	protected int screenWidth;

	/**
	 * ranking indexes aranking, alevel_img and wound_max, so it has to stay within 0 to 5; values
	 * above 3 enable the shield.
	 */
	protected int ranking;
	/**
	 * Only setAgent assigns level, and saveActive writes it back exactly as it was read.
	 */
	protected int level;

	/**
	 * Position of character in acharacter, 0 to 4; nextAgent and prevAgent wrap it around at both
	 * ends.
	 */
	protected int character_num;
	
	protected int agent_status; // ( 0 = Nulla ), ( 1 = Paralyze ), ( 2 = Immobilized )
	/**
	 * Index into awounds_img, so 0 to 15; set from the wound column by setAgent or from a button
	 * tag by setWound.
	 */
	protected int wounds;
	/**
	 * Also indexes ashield_img; choosing a ranking in the ranking popup forces it to follow
	 * ranking > 3.
	 */
	protected int shield_flg; // 1 = active, 0 = not active
	protected int guard_flg; // 1 = active, 0 = not active
	/**
	 * jam_flg is the toggle state of actJam alone and is never stored; setAgent resets it to 0,
	 * actJamL and actJamR clear it. jaml_flg and jamr_flg hold the stored per-weapon jams and
	 * index aweaponjam_img.
	 */
	protected int jam_flg; // 1 = active, 0 = not active
	protected int jaml_flg; // 1 = active, 0 = not active
	protected int jamr_flg; // 1 = active, 0 = not active

	/**
	 * At most one of these two is 1, because actParalyze and actImmobilize each clear the other
	 * flag before toggling their own, and agent_status mirrors the pair.
	 */
	protected int paralyze_flg; // 1 = active, 0 = not active
	protected int immobilize_flg; // 1 = active, 0 = not active

	protected int heart_flg; // 0 = Circle Menu not active, 1 =  Circle Menu active
	protected int ammo_flg; // 0 = Circle Menu not active, 1 =  Circle Menu active

	protected String btactics_img;
	/**
	 * Current choice for each slot, as an index into the row-aligned arrays loadElements fills;
	 * popup items use the same index as action id, so a choice is stored unchanged.
	 */
	protected int btactics;
	protected int itactics;
	protected int skills1;
	protected int skills2;
	protected int pweapon;
	protected int sweapon;
	protected int devices1;
	protected int devices2;
	protected int devices3;
	protected int devices4;

	protected int devices5;
	protected int devices6;
	protected int devices7;
	protected int missions;

	/**
	 * 1 when the slot shows its used image instead of its chosen one; setAgent reads them and a
	 * hold on the matching sel button flips them.
	 */
	protected int retroBTactics;
	protected int retroITactics;
	protected int retroSkills1;
	protected int retroSkills2;

	/**
	 * Drawable names of the current choices, updated together with the index fields whenever a
	 * choice changes.
	 */
	protected String itactics_img;
	protected String skills1_img;
	protected String skills2_img;
	protected String pweapon_img;
	protected String sweapon_img;
	protected String devices1_img;
	protected String devices2_img;
	protected String devices3_img;
	protected String devices4_img;
	protected String devices5_img;
	protected String devices6_img;
	protected String devices7_img;

	protected String ranking_img;

	/**
	 * The order fixes the cycle of nextAgent and prevAgent and the meaning of character_num;
	 * Chromium is also the name that shows the guard button.
	 */
	protected String[] acharacter = { "Chromium", "Mercury", "Iridium", "Thorium", "Titanium" };
	/**
	 * Indexed by ranking; loadElements uses these six names, not database values, as ranking menu
	 * titles with the index as action id.
	 */
	protected String[] aranking = {	"Copper", "Bronze", "Silver", "Gold", "Palladium", "Platinum" };
 
	/**
	 * Twenty slots each, filled by loadElements so that index i holds a column of row i of
	 * AgentTracker for the current character. Slots past the row count are not cleared, so they
	 * keep what an earlier character left, or null.
	 */
	final String[] abtactics = new String[20];
	final String[] aitactics = new String[20];
	final String[] askills = new String[20];
	final String[] apweapon = new String[20];
	final String[] asweapon = new String[20];
	final String[] adevices = new String[20];
	final String[] amissions = new String[20];

	/**
	 * One level image name per AgentTracker row whose level starts with 'level', in level order,
	 * read by loadAgent; indexed by ranking, not by level.
	 */
	final String[] alevel_img = new String[6];
	final String[] abtactics_img = new String[20];
	final String[] aitactics_img = new String[20];
	final String[] askills_img = new String[20];
	final String[] apweapon_img = new String[20];
	final String[] asweapon_img = new String[20];
	final String[] adevices_img = new String[20];
	final String[] amissions_img = new String[20];

	/**
	 * Index equals wounds, 0 to 15.
	 */
	final String[] awounds_img = { "ferite_0", "ferite_1", "ferite_2", "ferite_3", "ferite_4", "ferite_5",
									"ferite_6", "ferite_7", "ferite_8", "ferite_9", "ferite_10", "ferite_11",
									"ferite_12", "ferite_13", "ferite_14", "ferite_15" };

	/**
	 * Index equals the current ammo count of the primary weapon; index 6 names the nulla drawable.
	 */
	final String[] aammo_img = { "ammo_0", "ammo_1", "ammo_2", "ammo_3", "ammo_4", "ammo_5", "nulla" };
	/**
	 * Indexed by agent_status: 0 none, 1 paralyze, 2 immobilize.
	 */
	final String[] astatus_img = { "nulla", "paralyze", "immobilize" };
	/**
	 * aweaponjam_img, ashield_img and aguard_img are indexed by a flag, so jaml_flg, jamr_flg,
	 * shield_flg and guard_flg must stay 0 or 1.
	 */
	final String[] aweaponjam_img = { "nulla", "jam" };
	final String[] ashield_img = { "nulla", "shield" };
	final String[] aguard_img = { "guard_marine_off", "guard_marine" };

	/**
	 * Per AgentTracker row; 1 lets a hold on a skill sel button mark the skill of that row as
	 * used. Read with skills1 or skills2 as index.
	 */
	final int[] skills_retro = new int[20];
	/**
	 * Per mission row from setMissions, values 0 to 3; 0, 1 and 2 pick the ok, eq and ko icons,
	 * anything else the nulla_m icon.
	 */
	final int[] missions_tracker = new int[20];
	
	/**
	 * Per ranking, from loadAgent; setCircleMenu shows wound_max[ranking] + 1 heart buttons, so
	 * values have to stay at most 15 to fit the sixteen heart buttons.
	 */
	final int[] wound_max = new int[6];	
	/**
	 * Row i of AgentTrackerPWeapons for this game and character, read by setPWeapons and indexed
	 * by pweapon, so row order has to line up with the weapon rows of loadElements; a max of 0
	 * hides the ammo button.
	 */
	final int[] pweapon_ammo_cur = new int[6];	
	final int[] pweapon_ammo_max = new int[6];	
	
	/**
	 * The sixteen heart button ids; onWindowFocusChanged resolves them into heartImg, which
	 * hideMenu and setCircleMenu then use.
	 */
	final int[] heartId = { R.id.heart00, R.id.heart01, R.id.heart02, R.id.heart03,
							R.id.heart04, R.id.heart05, R.id.heart06, R.id.heart07,
							R.id.heart08, R.id.heart09, R.id.heart10, R.id.heart11,
							R.id.heart12, R.id.heart13, R.id.heart14, R.id.heart15 }; 

	final ImageButton[] heartImg = new ImageButton[16];

	final int[] ammoId = { R.id.ammo00, R.id.ammo01, R.id.ammo02, R.id.ammo03,
							R.id.ammo04, R.id.ammo05 };

	/**
	 * Sixteen slots, but onWindowFocusChanged fills only the first six, from ammoId.
	 */
	final ImageButton[] ammoImg = new ImageButton[16];

	/**
	 * Popup entries built from query rows or, for ranking, from aranking; entry i has action id i,
	 * which the click listeners use directly as the new index.
	 */
	final ActionItem[] addRanking = new ActionItem[20];
	final ActionItem[] addBTactics = new ActionItem[20];
	final ActionItem[] addITactics = new ActionItem[20];
	final ActionItem[] addSkills = new ActionItem[20];
	final ActionItem[] addPWeapons = new ActionItem[20];
	final ActionItem[] addSWeapons = new ActionItem[20];
	final ActionItem[] addDevices = new ActionItem[20];
	final ActionItem[] addMissions = new ActionItem[20];
	
	protected float screenWidthInches;
	
	/**
	 * Row count of the most recent query. Every loader overwrites it, so it is meaningful only
	 * inside the method that just ran its query.
	 */
	protected int totrow;

	/**
	 * mPlayer001 plays on taps that open or toggle something, mPlayer002 on a popup choice or a
	 * hold change, mPlayer003 on save and back.
	 */
	protected MediaPlayer mPlayer001;
	protected MediaPlayer mPlayer002;
	protected MediaPlayer mPlayer003;

	/**
	 * Static, so one cursor slot is shared by every instance of the activity; each query method
	 * stores its cursor here and closes it on success or in its catch block.
	 */
	static Cursor cursor = null;
	protected String sql;

	/**
	 * Runs the post-layout load in the needed order: loadAgent fills alevel_img before setAgent
	 * reads alevel_img[ranking], and setAgent sets pweapon before setPWeapons indexes the ammo
	 * arrays with it.
	 */
	private Runnable Timer_Trick = new Runnable() {
        public void run() {
			loadAgent(view);
			setAgent(view);
	        setMissions(view);
			setPWeapons(view);
        }
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// debug 0 hides the DPI label below; 1 turns on most Log calls, 2 only the TAP logs and
		// the mission UPDATE log.
		this.debug = 0;
		super.onCreate(savedInstanceState);

		// The pixel size and density bucket of the default display drive both the layout choice
		// and the centring done in onWindowFocusChanged.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);  
		wm.getDefaultDisplay().getMetrics(metrics);
		this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;		
		this.screenDPI = metrics.densityDpi;
		// The screen width in inches. For example, 1080 px / 480 dpi = 2.25 picks the dpi_3 layout,
		// and 1280 px / 160 dpi = 8.0 picks dpi_8.
		this.screenWidthInches = (this.screenWidth / this.screenDPI);		
		
		// Logged at error level whatever debug is.
		Log.e("DEBUG 2", "SWIDTH: " + this.screenWidth + " - SHEIGHT: " + screenHeight + " - SCREENDPI: "
				+ this.screenDPI + " - DENSITA': " + this.screenWidthInches); 
		
		// Each width range maps to one layout. Every later findViewById assumes the same ids, so
		// all four layouts have to define them. The last else is reached only when the width in
		// inches is NaN, because every other float falls into one of the four ranges.
		if ( this.screenWidthInches < 4.00 ) { 
			setContentView(R.layout.activity_gd002screen_dpi_3);
			this.view = findViewById(R.layout.activity_gd002screen_dpi_3);

		} else { 
			if ( ( this.screenWidthInches >= 4.00 ) && ( this.screenWidthInches < 5.00 ) ) { 
				setContentView(R.layout.activity_gd002screen_dpi_4);
				this.view = findViewById(R.layout.activity_gd002screen_dpi_4);
				
			} else { 
				if ( ( this.screenWidthInches >= 5.00 ) && ( this.screenWidthInches < 7.00 ) ) { 
					setContentView(R.layout.activity_gd002screen_dpi_6);
					this.view = findViewById(R.layout.activity_gd002screen_dpi_6);
					
				} else { 
					if ( this.screenWidthInches >= 7.00 ) {
						setContentView(R.layout.activity_gd002screen_dpi_8);
						this.view = findViewById(R.layout.activity_gd002screen_dpi_8);
						
					} else { 
						finish();
					} 
				} 
			} 
		} 
			
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Intent Game Play
		Intent intent = getIntent();			
		// The caller passes Game, Character and Character_Num. Without extras, gamename and
		// character stay null and character_num stays 0, and the queries bind the text "null"
		// through String.valueOf.
		Bundle extras = intent.getExtras();
		
		if ( extras != null) {			
			this.gamename = extras.getString("Game");
			this.character = extras.getString("Character");
			this.character_num = extras.getInt("Character_Num");			
		}
		
		TextView text = (TextView) findViewById(R.id.bottomInfo);
		text.setText("Agent chosen: " + this.character);

		// One-shot java.util.Timer: its task runs on the timer's own thread after 100 ms, hands
		// Timer_Trick to the UI thread through TimerMethod and then cancels the timer, ending that
		// thread. The posted work waits for the UI thread, so it starts only after onCreate has
		// returned and loadElements below has filled the arrays it reads.
		Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod();
                        timer.cancel();
                    }
                }, 
        100);
		
        if ( this.debug == 0 )
			((TextView) findViewById(R.id.screenDPI)).setVisibility(View.INVISIBLE);
        
		// Has to run before the Timer_Trick loaders, since setAgent looks up drawables by index in
		// the image arrays filled here.
		loadElements(this.view);

		// The listeners installed by loadElements read these fields when they fire, not when
		// installed, so creating the players after it is enough.
		this.mPlayer001 = MediaPlayer.create(this, R.raw.click_element);
		this.mPlayer002 = MediaPlayer.create(this, R.raw.choose_element);
		this.mPlayer003 = MediaPlayer.create(this, R.raw.click_options);
	}

	/**
	 * Called on the timer thread; runOnUiThread posts Timer_Trick because views may be touched
	 * only from the UI thread.
	 */
	private void TimerMethod() {
		this.runOnUiThread(this.Timer_Trick);
	}

	@Override
	protected void onDestroy() {
		// Frees the native players; nothing may start a player after this.
		this.mPlayer001.release();
		this.mPlayer002.release();
		this.mPlayer003.release();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gd002screen, menu);
		return true;
	}

	/**
	 * Runs on every focus gain and loss, after layout, so getWidth returns measured sizes; each
	 * run recomputes the same x positions from screenWidth / 2. Example with screenWidth 1080 and
	 * agentLevels 300 wide: x = 540 - 150 = 390, centring it.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);

		Button imgAgent = (Button) findViewById(R.id.agentLevels);
		imgAgent.setX((this.screenWidth / 2) - (imgAgent.getWidth() / 2));
		
		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Agent ---> " + imgAgent.getX());

		
		Button imgBTactics = (Button) findViewById(R.id.imgBTactics);
		// Puts the slot left of centre: with width 200, x = 540 - 200 - 50 - 6 = 284, so its right
		// edge is 56 px left of centre. ITactics, PWeapons and Devices1 use the same shape with
		// other gaps.
		imgBTactics.setX((this.screenWidth / 2) - imgBTactics.getWidth() - (imgBTactics.getWidth()/4) - 6);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " BTactics ---> " + imgBTactics.getX());

		Button imgITactics = (Button) findViewById(R.id.imgITactics);
		imgITactics.setX((this.screenWidth / 2) - imgITactics.getWidth() - (imgITactics.getWidth()/4) - 6);		
		
		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " ITactics ---> " + imgITactics.getX());

		
		Button imgSkills1 = (Button) findViewById(R.id.imgSkills1);
		// The skill slots sit on either side of agentLevels and overlap it by about a quarter of
		// their width. With the agent 300 and a skill 200 wide, Skills1 x = 540 - 150 - 200 + 50 -
		// 2 = 238, right edge 438, past the agent's left edge 390, and Skills2 x = 540 + 150 - 50
		// + 2 = 642.
		imgSkills1.setX((this.screenWidth / 2) - (imgAgent.getWidth() /2) - imgSkills1.getWidth() + (imgSkills1.getWidth()/4) - 2);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Skills 1 ---> " + imgSkills1.getX());

		
		Button imgSkills2 = (Button) findViewById(R.id.imgSkills2);
		imgSkills2.setX((this.screenWidth / 2) + (imgAgent.getWidth() /2) - (imgSkills2.getWidth()/4) + 2);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Skills 2 ---> " + imgSkills2.getX());

		
		Button imgPWeapons = (Button) findViewById(R.id.imgPWeapons);
		imgPWeapons.setX((this.screenWidth / 2) - imgPWeapons.getWidth() - (imgPWeapons.getWidth()/4) - 4);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " PWeapons ---> " + imgPWeapons.getX());
		
		
		Button imgSWeapons = (Button) findViewById(R.id.imgSWeapons);
		// Right-hand slots start just past centre: width 200 gives 540 + 50 + 6 = 596.
		imgSWeapons.setX((this.screenWidth / 2) + (imgSWeapons.getWidth()/4) + 6);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " SWeapons ---> " + imgSWeapons.getX());
		
		
		Button imgDevices1 = (Button) findViewById(R.id.imgDevices1);
		imgDevices1.setX((this.screenWidth / 2) - imgDevices1.getWidth() - (imgDevices1.getWidth()/4) - 2);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 1 ---> " + imgDevices1.getX());

		
		Button imgDevices2 = (Button) findViewById(R.id.imgDevices2);
		imgDevices2.setX((this.screenWidth / 2) + (imgDevices2.getWidth()/4) + 4);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 2 ---> " + imgDevices2.getX());
		
		
		Button imgDevices3 = (Button) findViewById(R.id.imgDevices3);
		imgDevices3.setX((this.screenWidth / 2) - (imgDevices3.getWidth()/2));		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 3 ---> " + imgDevices3.getX());
		
		
		Button imgDevices4 = (Button) findViewById(R.id.imgDevices4);
		// Devices4 and Devices5 mirror each other two widths out. With width 100, Devices4 spans
		// 333 to 433 and Devices5 spans 647 to 747, both 107 px from centre 540; Devices6 and
		// Devices7 do the same with a 3 px gap instead of 7.
		imgDevices4.setX((this.screenWidth / 2) - (imgDevices4.getWidth()*2) - 7);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 4 ---> " + imgDevices4.getX());

		
		Button imgDevices5 = (Button) findViewById(R.id.imgDevices5);
		imgDevices5.setX((this.screenWidth / 2) + imgDevices5.getWidth() + 7);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 5 ---> " + imgDevices5.getX());
		
		
		Button imgDevices6 = (Button) findViewById(R.id.imgDevices6);
		imgDevices6.setX((this.screenWidth / 2) - (imgDevices6.getWidth()*2) - 3);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 6 ---> " + imgDevices6.getX());

		
		Button imgDevices7 = (Button) findViewById(R.id.imgDevices7);
		imgDevices7.setX((this.screenWidth / 2) + imgDevices7.getWidth() + 3);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Devices 7 ---> " + imgDevices7.getX());

		
		// The sel buttons repeat the placement of the matching img buttons with gaps that differ
		// by a few pixels, so each sits at about the same horizontal place as its img button.
		Button selBTactics = (Button) findViewById(R.id.selBTactics);
		selBTactics.setX((this.screenWidth / 2) - selBTactics.getWidth() - (selBTactics.getWidth()/4) - 5);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel BTactics ---> " + selBTactics.getX());

		
		Button selITactics = (Button) findViewById(R.id.selITactics);
		selITactics.setX((this.screenWidth / 2) - selITactics.getWidth() - (selITactics.getWidth()/4) - 5);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel ITactics ---> " + selITactics.getX());

		
		Button selSkills1 = (Button) findViewById(R.id.selSkills1);
		selSkills1.setX((this.screenWidth / 2) - (imgAgent.getWidth() /2) - selSkills1.getWidth() + (selSkills1.getWidth()/4) - 2);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Skills 1 ---> " + selSkills1.getX());

		
		Button selSkills2 = (Button) findViewById(R.id.selSkills2);
		selSkills2.setX((this.screenWidth / 2) + (imgAgent.getWidth() /2) - (selSkills2.getWidth()/4) + 2);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Skills 2 ---> " + selSkills2.getX());

		
		Button selPWeapons = (Button) findViewById(R.id.selPWeapons);
		selPWeapons.setX((this.screenWidth / 2) - selPWeapons.getWidth() - (selPWeapons.getWidth()/4) - 5);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel PWeapons ---> " + selPWeapons.getX());

		
		Button selSWeapons = (Button) findViewById(R.id.selSWeapons);
		selSWeapons.setX((this.screenWidth / 2) + (selSWeapons.getWidth()/4) + 3);		
		
		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel SWeapons ---> " + selSWeapons.getX());

		
		Button selDevices1 = (Button) findViewById(R.id.selDevices1);
		selDevices1.setX((this.screenWidth / 2) - selDevices1.getWidth() - (selDevices1.getWidth()/4) - 2);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 1 ---> " + selDevices1.getX());

		
		Button selDevices2 = (Button) findViewById(R.id.selDevices2);
		selDevices2.setX((this.screenWidth / 2) + (selDevices2.getWidth()/4) + 3);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 2 ---> " + selDevices2.getX());
		
		
		Button selDevices3 = (Button) findViewById(R.id.selDevices3);
		selDevices3.setX((this.screenWidth / 2) - (selDevices3.getWidth()/2));		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 3 ---> " + selDevices3.getX());
		
		
		Button selDevices4 = (Button) findViewById(R.id.selDevices4);
		selDevices4.setX((this.screenWidth / 2) - (selDevices4.getWidth()*2) - 7);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 4 ---> " + selDevices4.getX());

		
		Button selDevices5 = (Button) findViewById(R.id.selDevices5);
		selDevices5.setX((this.screenWidth / 2) + selDevices5.getWidth() + 7);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 5 ---> " + selDevices5.getX());

		
		Button selDevices6 = (Button) findViewById(R.id.selDevices6);
		selDevices6.setX((this.screenWidth / 2) - (selDevices6.getWidth()*2) - 3);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 6 ---> " + selDevices6.getX());

		
		Button selDevices7 = (Button) findViewById(R.id.selDevices7);
		selDevices7.setX((this.screenWidth / 2) + selDevices7.getWidth() + 3);		

		if ( this.debug == 1 ) 
			Log.e("it.evneto.galaxydefenders", " Sel Devices 7 ---> " + selDevices7.getX());
		
		
        // Heart
		for (int i = 0; i < 16; i++)
			this.heartImg[i] = (ImageButton) findViewById(this.heartId[i]);
		
		// Ammo
		for (int i = 0; i < 6; i++)
			this.ammoImg[i] = (ImageButton) findViewById(this.ammoId[i]);
		
		// The guard button is made visible here for Chromium; setAgent also sets its visibility
		// and image on every load.
		if ( this.character.equals("Chromium") ) {
			ImageButton imgGuard = (ImageButton) findViewById(R.id.imgGuard);
			imgGuard.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reads the current character's AgentTracker rows whose level starts with 'level', sorted by
	 * the level text, into alevel_img and wound_max at each row's position. Those positions are
	 * later read with ranking as index, so the sort order of the level values decides which image
	 * and wound limit each ranking gets. Any exception, such as a wound that is not an integer, is
	 * caught and leaves the arrays filled up to that row.
	 */
	public void loadAgent(View view) {
		SQLiteDatabase myDB = null;
		this.sql = "SELECT level_img, wound FROM AgentTracker WHERE character = ?"
				+ " AND level like 'level%' order by level";

		try {
			myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);
			this.cursor = myDB.rawQuery(this.sql, new String[] { String.valueOf(this.character) });
			// moveToFirst must precede the first getString; the loop then advances one row per
			// index.
			this.cursor.moveToFirst();
			this.totrow = this.cursor.getCount();

			for (int i = 0; i < this.totrow; i++) {
				this.alevel_img[i] = this.cursor.getString(this.cursor.getColumnIndex("level_img"));
				this.wound_max[i] = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("wound")));
				this.cursor.moveToNext();
			}

			// On success the cursor and database are closed here; the catch block closes them on
			// failure and finally closes the database again.
			this.cursor.close();
			myDB.close();

		} catch (Exception e) {
			if (this.cursor != null)
				this.cursor.close();
			if (myDB != null)
				myDB.close();
		} finally {
			if (myDB != null)
				myDB.close();
		}
	}
	
	/**
	 * Loads every AgentTrackerMissions row of the game into amissions and missions_tracker, builds
	 * a fresh popup with one item per row whose icon reflects the tracker value, and replaces the
	 * click listener of the missions button with one that opens it. Because the listener is
	 * replaced on every call, calling this again, as actMissions does, refreshes the icons shown.
	 */
	public void setMissions(View view) {
		SQLiteDatabase myDB = null;

		try {
			this.sql = "SELECT mission, mission_tracker FROM AgentTrackerMissions WHERE game_name = ?";

			if ( this.debug == 1 )
				Log.e("SQL", "MISSIONS --> " + this.sql);
			
			myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);
			this.cursor = myDB.rawQuery(this.sql, new String[] { String.valueOf(this.gamename) });
			this.cursor.moveToFirst();
			this.totrow = this.cursor.getCount();

			if (this.cursor != null) {
				for (int i = 0; i < this.totrow; i++) {
					this.amissions[i] = this.cursor.getString(this.cursor.getColumnIndex("mission"));					
					this.missions_tracker[i] = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("mission_tracker")));	
					
					if ( this.debug == 1 )
						Log.e("MISSION", " TRACKER : " + this.missions_tracker[i]);

					// Example: a row with mission_tracker 1 gets the eq_icon_m icon, and a reset
					// row with 3 falls to the default nulla_m icon.
					switch ( this.missions_tracker[i] ) { 
                        case 0: 
        					// The action id is the row index i, so the item click below uses
        					// actionId directly as an index into amissions and missions_tracker.
        					this.addMissions[i] = new ActionItem(i, this.amissions[i], this.getResources().getDrawable(R.drawable.ok_icon_m));  
                             break; 
                        case 1: 
        					this.addMissions[i] = new ActionItem(i, this.amissions[i], this.getResources().getDrawable(R.drawable.eq_icon_m));  
                             break;
                        case 2: 
        					this.addMissions[i] = new ActionItem(i, this.amissions[i], this.getResources().getDrawable(R.drawable.ko_icon_m));  
                             break;
                        default: 
        					this.addMissions[i] = new ActionItem(i, this.amissions[i], this.getResources().getDrawable(R.drawable.nulla_m));  
                             break;
					}
			
					if ( this.debug == 1 )
						Log.e("SQL", "MISSIONS --> " + this.sql + " - " + this.cursor.getString(this.cursor.getColumnIndex("mission")) + " - " + this.missions_tracker[i]);

					this.cursor.moveToNext();
				}
			}
			
			this.cursor.close();
			
			if (myDB != null)
				myDB.close();
			
			// Built after the database is closed, from the arrays alone.
			final QuickAction mQuickAction8 = new QuickAction(this, QuickAction.VERTICAL);
			
			for (int i = 0; i < this.totrow; i++) {
				// Rows with an empty mission title are left out of the popup, though their index
				// stays reserved in the arrays.
				if ( this.addMissions[i].getTitle().length() > 0 )
					mQuickAction8.addActionItem(this.addMissions[i]);
			}
			
			mQuickAction8.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					// hideMenu runs first because it hides popUpMissions1 and popUpMissions2; the
					// two frames are then shown again for the newly chosen mission, whose index
					// actMissions will use.
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					missions = actionId;
					TextView text = (TextView) findViewById(R.id.infoMission);
					text.setText(amissions[actionId]);
					
					FrameLayout popUpMissions1 = (FrameLayout) findViewById(R.id.popUpMissions1);
					popUpMissions1.setVisibility(View.VISIBLE);

					FrameLayout popUpMissions2 = (FrameLayout) findViewById(R.id.popUpMissions2);
					popUpMissions2.setVisibility(View.VISIBLE);
				}
			});
			
			// Dismissing without a choice clears highlights, bottom text and popups through
			// hideMenu, as every popup in this class does.
			mQuickAction8.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});			

			Button btnMissions = (Button) findViewById(R.id.missions);
			btnMissions.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPlayer001.start();
					// hideMenu clears bottomInfo before the name at the current missions index is
					// written to it.
					hideMenu();
					
					mQuickAction8.show(v);
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Mission selected " + amissions[missions]);
				}
			});
			
			
		} catch (Exception e) {
			if (this.cursor != null)
				this.cursor.close();
			if (myDB != null)
				myDB.close();
		} finally {
			if (myDB != null)
				myDB.close();
		}
	}


	
	
	
	/**
	 * Reads the single AgentTrackerActive row for this game and character and pushes each value
	 * into its field and matching view. Stored indexes become drawable names through the arrays
	 * filled by loadElements and loadAgent, and each is used directly, so every stored index has
	 * to fall inside its array. If the row is missing, the first getString throws on the empty
	 * cursor, the catch closes everything, and fields and views keep their previous values.
	 */
	public void setAgent(View view) {
		SQLiteDatabase myDB = null;

		try {
			this.sql = "SELECT level, ranking, agent_status, wound, wound_max, shield, guard, btactics, btactics_retro, itactics, itactics_retro, skills_1, skills_1_retro, skills_2, skills_2_retro, " +
						"pweapon, sweapon, pweapon_jam, sweapon_jam, devices_1, devices_2, devices_3, devices_4, devices_5, devices_6, " + 
						"devices_7, missions FROM AgentTrackerActive WHERE game_name = ? and character = ?";
			
			if ( this.debug == 1 )
				Log.e("it.evneto.galaxydefenders", " X SQL --> " + this.sql);
							
			myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);
			this.cursor = myDB.rawQuery(this.sql, new String[] { String.valueOf(this.gamename), String.valueOf(this.character) });
			this.cursor.moveToFirst();
			
			if (this.cursor != null) {
				// Ranking
				this.ranking = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("ranking")));
 				Button btnRanking = (Button) findViewById(R.id.ranking);
 				// Example: a stored ranking 2 shows "Silver" on the ranking button and
 				// alevel_img[2] as the level image.
 				btnRanking.setText(this.aranking[this.ranking]);

				this.level = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("level")));
				Button agentLevel = (Button) findViewById(R.id.agentLevels);
				// getIdentifier maps a drawable name to its resource id at run time and returns 0
				// when no drawable has that name.
				int imageResource = this.getResources().getIdentifier(this.alevel_img[this.ranking], "drawable", this.getPackageName());
				agentLevel.setBackgroundResource(imageResource);
				this.ranking_img = this.alevel_img[this.ranking]; 

				this.agent_status = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("agent_status"))); // Status
				// As on a freshly opened sheet: paralyze and immobilize follow the stored status,
				// jam starts off.
				this.paralyze_flg = 0;
				this.immobilize_flg = 0;
				this.jam_flg = 0;
				if ( this.agent_status == 1 )  {
					this.paralyze_flg = 1;
				}
				if ( this.agent_status == 2 )  {
					this.immobilize_flg = 1;
				}

				ImageButton imgAStatus = (ImageButton) findViewById(R.id.imgAStatus);
				// agent_status picks the status image, so it has to be 0, 1 or 2.
				imageResource = this.getResources().getIdentifier(this.astatus_img[this.agent_status], "drawable", this.getPackageName());
				imgAStatus.setBackgroundResource(imageResource);
				
				// The stored wound count picks the heart image from awounds_img.
				this.wounds = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("wound"))); // Wound
				ImageButton btnHeart = (ImageButton) findViewById(R.id.btnHeart);
				imageResource = this.getResources().getIdentifier(this.awounds_img[this.wounds], "drawable", this.getPackageName());
				btnHeart.setBackgroundResource(imageResource);

				this.shield_flg = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("shield"))); // Shield
				ImageButton imgShield = (ImageButton) findViewById(R.id.imgShield);
				imageResource = this.getResources().getIdentifier(this.ashield_img[this.shield_flg], "drawable", this.getPackageName());
				imgShield.setBackgroundResource(imageResource);

				// guard is read for every character but drawn only for Chromium; for anyone else
				// the button is hidden and guard_flg is only kept to be written back.
				this.guard_flg = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("guard"))); // Guard
				ImageButton imgGuard = (ImageButton) findViewById(R.id.imgGuard);
				if ( this.character.equals("Chromium") ) {
					imgGuard.setVisibility(View.VISIBLE);
					imageResource = this.getResources().getIdentifier(this.aguard_img[this.guard_flg], "drawable", this.getPackageName());
					imgGuard.setBackgroundResource(imageResource);					
				} else { 
					imgGuard.setVisibility(View.INVISIBLE);
				}

				this.btactics = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("btactics")));
				this.retroBTactics = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("btactics_retro")));
				Button imgBTactics = (Button) findViewById(R.id.imgBTactics);
				imageResource = this.getResources().getIdentifier(this.abtactics_img[this.btactics], "drawable", this.getPackageName());
				// A used flag of 1 replaces the chosen image with a shared used image, while
				// btactics keeps the chosen index, so a later hold can restore the chosen image
				// from abtactics_img.
				if ( this.retroBTactics == 1 )	
					imageResource = this.getResources().getIdentifier("used_basic_tactics", "drawable", this.getPackageName());
				imgBTactics.setBackgroundResource(imageResource);
				this.btactics_img = this.abtactics_img[this.btactics]; 

				this.itactics = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("itactics")));
				this.retroITactics = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("itactics_retro")));
				Button imgITactics = (Button) findViewById(R.id.imgITactics);
				imageResource = this.getResources().getIdentifier(this.aitactics_img[this.itactics], "drawable", this.getPackageName());
				if ( this.retroITactics == 1 )	
					imageResource = this.getResources().getIdentifier("used_improved_tactics", "drawable", this.getPackageName());
				imgITactics.setBackgroundResource(imageResource);
				this.itactics_img = this.aitactics_img[this.itactics]; 

				this.skills1 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("skills_1")));
				this.retroSkills1 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("skills_1_retro")));
				Button imgSkills1 = (Button) findViewById(R.id.imgSkills1);
				imageResource = this.getResources().getIdentifier(this.askills_img[this.skills1], "drawable", this.getPackageName());
				if ( this.retroSkills1 == 1 )	
					imageResource = this.getResources().getIdentifier("used_skills", "drawable", this.getPackageName());
				imgSkills1.setBackgroundResource(imageResource);
				this.skills1_img = this.askills_img[this.skills1]; 

				this.skills2 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("skills_2")));
				this.retroSkills2 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("skills_2_retro")));
				Button imgSkills2 = (Button) findViewById(R.id.imgSkills2);
				imageResource = this.getResources().getIdentifier(this.askills_img[this.skills2], "drawable", this.getPackageName());
				if ( this.retroSkills2 == 1 )
					imageResource = this.getResources().getIdentifier("used_skills", "drawable", this.getPackageName());
				imgSkills2.setBackgroundResource(imageResource);
				this.skills2_img = this.askills_img[this.skills2]; 

				this.pweapon = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("pweapon")));
				Button imgPWeapons = (Button) findViewById(R.id.imgPWeapons);
				imageResource = this.getResources().getIdentifier(this.apweapon_img[this.pweapon], "drawable", this.getPackageName());
				imgPWeapons.setBackgroundResource(imageResource);
				this.pweapon_img = this.apweapon_img[this.pweapon]; 
				
				this.sweapon = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("sweapon")));
				Button imgSWeapons = (Button) findViewById(R.id.imgSWeapons);
				imageResource = this.getResources().getIdentifier(this.asweapon_img[this.sweapon], "drawable", this.getPackageName());
				imgSWeapons.setBackgroundResource(imageResource);
				this.sweapon_img = this.asweapon_img[this.sweapon];
			
				/** inizio jam **/ 
				this.jaml_flg = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("pweapon_jam"))); 
				ImageButton imgJamL = (ImageButton) findViewById(R.id.imgJamL);
				imageResource = this.getResources().getIdentifier(this.aweaponjam_img[this.jaml_flg], "drawable", this.getPackageName());
				// Jam images are only made visible here; with a flag of 0 the view keeps whatever
				// visibility it had and just gets the nulla background.
				if ( this.jaml_flg == 1 )
					imgJamL.setVisibility(View.VISIBLE);
				imgJamL.setBackgroundResource(imageResource);

				this.jamr_flg = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("sweapon_jam"))); 
				ImageButton imgJamR = (ImageButton) findViewById(R.id.imgJamR);
				imageResource = this.getResources().getIdentifier(this.aweaponjam_img[this.jamr_flg], "drawable", this.getPackageName());
				if ( this.jamr_flg == 1 )
					imgJamR.setVisibility(View.VISIBLE);
				imgJamR.setBackgroundResource(imageResource);
				/** fine jam **/

				this.devices1 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_1")));
				Button imgDevices1 = (Button) findViewById(R.id.imgDevices1);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices1], "drawable", this.getPackageName());
				imgDevices1.setBackgroundResource(imageResource);
				this.devices1_img = this.adevices_img[this.devices1];

				this.devices2 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_2")));
				Button imgDevices2 = (Button) findViewById(R.id.imgDevices2);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices2], "drawable", this.getPackageName());
				imgDevices2.setBackgroundResource(imageResource);
				this.devices2_img = this.adevices_img[this.devices2];

				this.devices3 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_3")));
				Button imgDevices3 = (Button) findViewById(R.id.imgDevices3);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices3], "drawable", this.getPackageName());
				imgDevices3.setBackgroundResource(imageResource);
				this.devices3_img = this.adevices_img[this.devices3];

				this.devices4 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_4")));
				Button imgDevices4 = (Button) findViewById(R.id.imgDevices4);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices4], "drawable", this.getPackageName());
				imgDevices4.setBackgroundResource(imageResource);
				this.devices4_img = this.adevices_img[this.devices4];

				this.devices5 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_5")));
				Button imgDevices5 = (Button) findViewById(R.id.imgDevices5);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices5], "drawable", this.getPackageName());
				imgDevices5.setBackgroundResource(imageResource);
				this.devices5_img = this.adevices_img[this.devices5];

				this.devices6 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_6")));
				Button imgDevices6 = (Button) findViewById(R.id.imgDevices6);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices6], "drawable", this.getPackageName());
				imgDevices6.setBackgroundResource(imageResource);
				this.devices6_img = this.adevices_img[this.devices6];

				this.devices7 = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("devices_7")));
				Button imgDevices7 = (Button) findViewById(R.id.imgDevices7);
				imageResource = this.getResources().getIdentifier(this.adevices_img[this.devices7], "drawable", this.getPackageName());
				imgDevices7.setBackgroundResource(imageResource);
				this.devices7_img = this.adevices_img[this.devices7];

				// missions becomes the index saveActive and actMissions use for missions_tracker
				// and amissions.
				this.missions = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("missions")));
			}

			this.cursor.close();
			
			
			if (myDB != null)
				myDB.close();
			
		} catch (Exception e) {
			if (this.cursor != null)
				this.cursor.close();
			if (myDB != null)
				myDB.close();
		} finally {
			if (myDB != null)
				myDB.close();
		}
	}
	
	/**
	 * Reads the ammo counts for this game and character into pweapon_ammo_cur and pweapon_ammo_max
	 * by row position, then shows or hides btnAmmo for the current pweapon. Has to run after
	 * setAgent, because pweapon comes from the active row.
	 */
	public void setPWeapons(View view) {
		SQLiteDatabase myDB = null;

		try {
			this.sql = "SELECT pweapon_ammo_cur, pweapon_ammo_max FROM AgentTrackerPWeapons WHERE game_name = ?" + 
					" and character = ?";

			if ( this.debug == 1 )
				Log.e("PWEAPONS", " SQL --> " + this.sql);

			myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);
			this.cursor = myDB.rawQuery(this.sql, new String[] { String.valueOf(this.gamename), String.valueOf(this.character) });

			this.cursor.moveToFirst();
			this.totrow = this.cursor.getCount();

			if (this.cursor != null) {
				for (int i = 0; i < this.totrow; i++) {
					this.pweapon_ammo_cur[i] = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("pweapon_ammo_cur")));
					this.pweapon_ammo_max[i] = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("pweapon_ammo_max")));
					this.cursor.moveToNext();
				}
			}
			
			this.cursor.close();
			
			if (myDB != null)
				myDB.close();

			// Example: pweapon 1 with max 5 and current 3 shows aammo_img[3], "ammo_3", on
			// btnAmmo; a max of 0 hides the button instead.
			if ( this.pweapon_ammo_max[this.pweapon] == 0 ) {
				ImageButton btnAmmo = (ImageButton) findViewById(R.id.btnAmmo);
				btnAmmo.setVisibility(View.INVISIBLE);				
			} else { 				
				ImageButton btnAmmo = (ImageButton) findViewById(R.id.btnAmmo);
				int imageResource1 = this.getResources().getIdentifier(this.aammo_img[this.pweapon_ammo_cur[this.pweapon]], "drawable", this.getPackageName());				
				btnAmmo .setBackgroundResource(imageResource1);
				btnAmmo.setVisibility(View.VISIBLE);
			} 				
			
		} catch (Exception e) {
			if (this.cursor != null)
				this.cursor.close();
			if (myDB != null)
				myDB.close();
		} finally {
			if (myDB != null)
				myDB.close();
		}
	}

	

	/**
	 * Reads every AgentTracker row of the current character into row-aligned name, image and
	 * skills_retro arrays, makes one ActionItem per row for each slot type, then builds the popups
	 * for ranking, both tactics, two skill slots, both weapons and seven device slots and installs
	 * their listeners. Tactics, skills and devices buttons use touch listeners that tell a tap
	 * from a hold; ranking and weapons use plain clicks. Everything is rebuilt on each call,
	 * replacing the listeners of the previous character.
	 */
	public void loadElements(View view) {
		SQLiteDatabase myDB = null;

		this.sql = "SELECT btactics, itactics, skills, skills_retro, pweapon, sweapon, devices, missions, btactics_img, " +
				"itactics_img, skills_img, pweapon_img, sweapon_img, devices_img, missions_img " +
				"FROM AgentTracker WHERE character = ?";
		
		if ( this.debug == 1 )
			Log.e("it.evneto.galaxydefenders", " SQL --> " + this.sql);

		try {
			myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);
			this.cursor = myDB.rawQuery(this.sql, new String[] { String.valueOf(this.character) });

			this.cursor.moveToFirst();
			this.totrow = this.cursor.getCount();

			if (this.cursor != null) {
				for (int i = 0; i < this.totrow; i++) {
					this.abtactics[i] = this.cursor.getString(this.cursor.getColumnIndex("btactics"));
					this.aitactics[i] = this.cursor.getString(this.cursor.getColumnIndex("itactics"));
					this.askills[i] = this.cursor.getString(this.cursor.getColumnIndex("skills"));
					this.apweapon[i] = this.cursor.getString(this.cursor.getColumnIndex("pweapon"));
					this.asweapon[i] = this.cursor.getString(this.cursor.getColumnIndex("sweapon"));
					this.adevices[i] = this.cursor.getString(this.cursor.getColumnIndex("devices"));

					this.abtactics_img[i] = this.cursor.getString(this.cursor.getColumnIndex("btactics_img"));
					this.aitactics_img[i] = this.cursor.getString(this.cursor.getColumnIndex("itactics_img"));
					this.askills_img[i] = this.cursor.getString(this.cursor.getColumnIndex("skills_img"));
					this.apweapon_img[i] = this.cursor.getString(this.cursor.getColumnIndex("pweapon_img"));
					this.asweapon_img[i] = this.cursor.getString(this.cursor.getColumnIndex("sweapon_img"));
					this.adevices_img[i] = this.cursor.getString(this.cursor.getColumnIndex("devices_img"));
					this.amissions_img[i] = this.cursor.getString(this.cursor.getColumnIndex("missions_img"));

					// skills_retro has to parse as an integer; otherwise the catch block ends the
					// method and no popup or listener is installed.
					this.skills_retro[i] = Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("skills_retro")));

					// Items carry no icon; their ids equal the row index.
					this.addBTactics[i] = new ActionItem(i, this.abtactics[i], null);
					this.addITactics[i] = new ActionItem(i, this.aitactics[i], null);
					this.addSkills[i] = new ActionItem(i, this.askills[i], null);

					this.addPWeapons[i] = new ActionItem(i, this.apweapon[i], null);
					this.addSWeapons[i] = new ActionItem(i, this.asweapon[i], null);

					this.addDevices[i] = new ActionItem(i, this.adevices[i], null);

					// Ranking items come from the fixed aranking array, so only the first six rows
					// make one, whatever the row holds.
					if ( i < 6 ) {
	        			this.addRanking[i] = new ActionItem(i, this.aranking[i], null);
	        			
						if ( this.debug == 1 )
	        				Log.e("it.evneto.galaxydefenders", " RECORD -> [" + i + "] " + "[" + this.aranking[i] + "] "
	        				+ this.aranking[i].length());
					}
					
					this.cursor.moveToNext();
				}
				
			}

			this.cursor.close();
			
			if (myDB != null)
				myDB.close();

			
			final QuickAction mQuickAction1 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction2 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction3 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction41 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction42 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction5 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction6 = new QuickAction(this, QuickAction.VERTICAL);

			final QuickAction mQuickAction71 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction72 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction73 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction74 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction75 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction76 = new QuickAction(this, QuickAction.VERTICAL);
			final QuickAction mQuickAction77 = new QuickAction(this, QuickAction.VERTICAL);

			// Ranking gets the first min(totrow, 6) items and pweapon the first min(totrow, 4)
			// whatever their titles; the other menus skip rows with empty titles. Skill and device
			// items are shared by several popups, one per slot, so each slot offers the same list.
			for (int i = 0; i < this.totrow; i++) {
				if ( i < 6 ) 
					mQuickAction1.addActionItem(this.addRanking[i]);
				if ( this.addBTactics[i].getTitle().length() > 0 ) 
					mQuickAction2.addActionItem(this.addBTactics[i]);
				if ( this.addITactics[i].getTitle().length() > 0 )
					mQuickAction3.addActionItem(this.addITactics[i]);
				if ( this.addSkills[i].getTitle().length() > 0 ) {
					mQuickAction41.addActionItem(this.addSkills[i]);
					mQuickAction42.addActionItem(this.addSkills[i]);
				}
				if ( i < 4 ) 
					mQuickAction5.addActionItem(this.addPWeapons[i]);
				if ( this.addSWeapons[i].getTitle().length() > 0 ) 
					mQuickAction6.addActionItem(this.addSWeapons[i]);
				if ( this.addDevices[i].getTitle().length() > 0 ) {
					mQuickAction71.addActionItem(this.addDevices[i]);
					mQuickAction72.addActionItem(this.addDevices[i]);
					mQuickAction73.addActionItem(this.addDevices[i]);
					mQuickAction74.addActionItem(this.addDevices[i]);
					mQuickAction75.addActionItem(this.addDevices[i]);
					mQuickAction76.addActionItem(this.addDevices[i]);
					mQuickAction77.addActionItem(this.addDevices[i]);
				}
			}

	  		
			// A ranking choice sets ranking from the item id, redraws the level image from
			// alevel_img and records its name in ranking_img, then sets the shield below and
			// redraws the heart from the unchanged wounds.
			mQuickAction1.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					if ( debug == 1 )
						Log.e("it.evneto.galaxydefenders", " RANKING -> [" + pos + "] [" + actionId + "] ");
					ranking = actionId;
					
					Button btnRanking = (Button) findViewById(R.id.ranking);
					btnRanking.setText(aranking[ranking]);
					
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Ranking: " + aranking[actionId]);
					
					Button agentLevelImg = (Button) findViewById(R.id.agentLevels);
					int imageResource1 = getResources().getIdentifier(alevel_img[actionId], "drawable", getPackageName());
					agentLevelImg.setBackgroundResource(imageResource1);
					ranking_img = alevel_img[actionId]; 

					// Palladium and Platinum, indexes 4 and 5, switch the shield on; lower
					// rankings switch it off, overriding any earlier actShield toggle.
					if ( ranking > 3 ) {
						ImageButton imgShield = (ImageButton) findViewById(R.id.imgShield);
						imgShield.setBackgroundResource(R.drawable.shield);
						shield_flg = 1;
						text.setText("Ranking: " + aranking[actionId] + " - Shield is active");					
					} else {
						ImageButton imgShield = (ImageButton) findViewById(R.id.imgShield);
						imgShield.setBackgroundResource(R.drawable.nulla);
						shield_flg = 0;
					}	
					
					ImageButton btnHeart = (ImageButton) findViewById(R.id.btnHeart);
					imageResource1 = getResources().getIdentifier(awounds_img[wounds], "drawable", getPackageName());				
					btnHeart.setBackgroundResource(imageResource1);					

				}
			});

			
			mQuickAction1.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
					hideMenu();
				}
			});
			
			Button btnRanking = (Button) findViewById(R.id.ranking);
			// A plain click opens the ranking popup and shows the current ranking name in
			// bottomInfo.
			btnRanking.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPlayer001.start();
					hideMenu();
					
					mQuickAction1.show(v);
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Ranking: " + aranking[ranking]);
				}
			});
			
			// The popup opens only while retroBTactics is 0, so the chosen image can be drawn
			// without a used check; actionId becomes btactics directly.
			mQuickAction2.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

				@Override
				public void onItemClick(QuickAction quickaction, int pos,
						int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					if ( debug == 1 )
						Log.e("it.evneto.galaxydefenders", " BTACTICS -> [" + pos + "] [" + actionId + "] ");

					Button imgBTactics = (Button) findViewById(R.id.imgBTactics);
					int imageResource1 = getResources().getIdentifier(abtactics_img[actionId], "drawable", getPackageName());
					imgBTactics.setBackgroundResource(imageResource1);
					btactics = actionId;
					btactics_img = abtactics_img[actionId]; 
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Basic Tactic: " + abtactics[actionId]);
				}
			});			
			
			mQuickAction2.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
					hideMenu();
				}
			});
			
			
			Button btnBTactics = (Button) findViewById(R.id.selBTactics);
			// Tap or hold. Under 200 ms, and only while the slot is not marked used, the press
			// opens the btactics popup; 200 ms or more flips the used mark when btactics is below
			// 10. Returning true for every event keeps the view receiving the rest of the gesture,
			// including ACTION_UP. Example: down at 1000 ms and up at 1150 ms gives 150, a tap; up
			// at 1350 ms gives 350, a hold.
			btnBTactics.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch (event.getAction() & MotionEvent.ACTION_MASK) {	
					
						case MotionEvent.ACTION_DOWN: { 
							startTime = System.currentTimeMillis();
							break;
						} 

						case MotionEvent.ACTION_UP: { 
							duration = System.currentTimeMillis() - startTime;
							
							if (duration < 200) {   
								if ( retroBTactics == 0 ) { 
									// show comes before hideMenu here, so hideMenu resets every
									// sel background and clears the text before this slot's
									// highlight and text are set.
									mQuickAction2.show(v);
									mPlayer001.start();
									hideMenu();

									Button selBTactics = (Button) findViewById(R.id.selBTactics);
									selBTactics.setBackgroundResource(R.drawable.select_01_null);
									TextView text = (TextView) findViewById(R.id.bottomInfo);

									// When btactics is 99 the bottom text is left empty.
									if ( btactics != 99 )									
										text.setText("Basic Tactic: " + abtactics[btactics] + " - " + btactics);										
								} 								
							} else { 
								// A hold on a slot marked used restores the chosen image from
								// abtactics_img; otherwise it switches to used_basic_tactics.
								// Either way updateFlag makes the change savable.
								if ( btactics < 10 ) { 																			
									Button imgBTactics = (Button) findViewById(R.id.imgBTactics);
									updateFlag = 1;
									mPlayer002.start();

									if ( retroBTactics == 1 ) { 

										int imageResource1 = getResources().getIdentifier(abtactics_img[btactics], "drawable", getPackageName());							
										imgBTactics.setBackgroundResource(imageResource1);										
										retroBTactics = 0;
										
									} else { 
										
										imgBTactics.setBackgroundResource(R.drawable.used_basic_tactics);	
										retroBTactics = 1;
										
                        			} 									
									
									hideMenu();									
								} 

							} 

							break;
						} 

					} 
						
					return true;
				} 
				
			});
			

			// Same as the btactics choice, for itactics and aitactics_img.
			mQuickAction3.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					
					Button imgITactics = (Button) findViewById(R.id.imgITactics);
					int imageResource1 = getResources().getIdentifier(aitactics_img[actionId], "drawable", getPackageName());
					imgITactics.setBackgroundResource(imageResource1);
					itactics = actionId;
					itactics_img = aitactics_img[actionId]; 
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Improved Tactic: " + aitactics[actionId]);				
				}
			});			

			mQuickAction3.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnITactics = (Button) findViewById(R.id.selITactics);
			// Same tap-or-hold rules as selBTactics, with itactics, retroITactics and
			// used_improved_tactics; here hideMenu runs before the popup is shown.
			btnITactics.setOnTouchListener(new View.OnTouchListener() {		
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {	
					
						case MotionEvent.ACTION_DOWN: { 
							startTime = System.currentTimeMillis();
							break;
						} 

						case MotionEvent.ACTION_UP: { 
							duration = System.currentTimeMillis() - startTime;
							
							if (duration < 200) {   
								if ( retroITactics == 0 ) { 
									mPlayer001.start();
									hideMenu();
									mQuickAction3.show(v);

									Button selITactics = (Button) findViewById(R.id.selITactics);
									selITactics.setBackgroundResource(R.drawable.select_02_null);
									TextView text = (TextView) findViewById(R.id.bottomInfo);

									if ( itactics != 99 )
										text.setText("Improved Tactic: " + aitactics[itactics] + " - " + itactics);
								} 								
							} else { 
								if ( itactics < 10 ) { 
									mPlayer002.start();
									updateFlag = 1;
									
									Button imgITactics = (Button) findViewById(R.id.imgITactics);
									
									if ( retroITactics == 1 ) { 

										int imageResource1 = getResources().getIdentifier(aitactics_img[itactics], "drawable", getPackageName());								
										imgITactics.setBackgroundResource(imageResource1);										
										retroITactics = 0;
										
									} else { 
										
										imgITactics.setBackgroundResource(R.drawable.used_improved_tactics);	
										retroITactics = 1;
										
                        			} 									
							
									hideMenu();									
								} 

							} 

							break;
						} 

					}
					return true;
				} 
			});

			// A choice for the first skill slot takes its index and image from the shared skill
			// rows.
			mQuickAction41.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					if ( debug == 1 )
						Log.e("it.evneto.galaxydefenders", " SKILLS -> [" + pos + "] [" + actionId + "] ");


					Button imgSkills1 = (Button) findViewById(R.id.imgSkills1);
					int imageResource = getResources().getIdentifier(askills_img[actionId], "drawable", getPackageName());
					imgSkills1.setBackgroundResource(imageResource);
					skills1 = actionId;
					skills1_img = askills_img[actionId]; 
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Skills: " + askills[actionId]);
				}
			});			

			mQuickAction41.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnSkills1 = (Button) findViewById(R.id.selSkills1);
			// Like the tactics buttons, except that a hold toggles the used mark only when
			// skills_retro of the current skills1 row is 1.
			btnSkills1.setOnTouchListener(new View.OnTouchListener() {		
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {	
					
						case MotionEvent.ACTION_DOWN: { 
							startTime = System.currentTimeMillis();
							break;
						} 

						case MotionEvent.ACTION_UP: { 
							duration = System.currentTimeMillis() - startTime;
							
							if (duration < 200) {   
								if ( retroSkills1 == 0 ) {
									mPlayer001.start();
									hideMenu();
									mQuickAction41.show(v);
									Button selSkills1 = (Button) findViewById(R.id.selSkills1);
									selSkills1.setBackgroundResource(R.drawable.select_00_null);

									TextView text = (TextView) findViewById(R.id.bottomInfo);

									if ( skills1 != 99 )								
										text.setText("Skill: " + askills[skills1] + " - " + skills1);
								}
							} else { 
								// skills1 indexes skills_retro, so whether a hold does anything
								// depends on the row chosen, not on the slot.
								if ( ( skills_retro[skills1] == 1 ) ) {							
    								Button imgSkills1 = (Button) findViewById(R.id.imgSkills1);
    								updateFlag = 1;
    								mPlayer002.start();
    								
    								if ( retroSkills1 == 1 ) {							
    									int imageResource1 = getResources().getIdentifier(askills_img[skills1], "drawable", getPackageName());								
    									imgSkills1.setBackgroundResource(imageResource1);										
    									retroSkills1 = 0;
    								} else { 
    									imgSkills1.setBackgroundResource(R.drawable.used_skills);	
    									retroSkills1 = 1;
                            		} 
								
    								hideMenu();
								} 
							} 

							break;
						} 

					}
					return true;
				} 

			});

			
			mQuickAction42.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

				@Override
				public void onItemClick(QuickAction quickaction, int pos,
						int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgSkills2 = (Button) findViewById(R.id.imgSkills2);
					int imageResource = getResources().getIdentifier(askills_img[actionId], "drawable", getPackageName());
					imgSkills2.setBackgroundResource(imageResource);
					skills2 = actionId;
					skills2_img = askills_img[actionId]; 
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Skills: " + askills[actionId]);					
				}
			});			

			mQuickAction42.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnSkills2 = (Button) findViewById(R.id.selSkills2);
			// Mirror of selSkills1 for the second slot; both read the same skill rows and
			// skills_retro.
			btnSkills2.setOnTouchListener(new View.OnTouchListener() {		
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {	
					
						case MotionEvent.ACTION_DOWN: { 
							startTime = System.currentTimeMillis();
							break;
						} 

						case MotionEvent.ACTION_UP: { 
							duration = System.currentTimeMillis() - startTime;
							
							if (duration < 200) {   
								if ( retroSkills2 == 0 ) {
									mPlayer001.start();
									hideMenu();
									mQuickAction42.show(v);
									Button selSkills2 = (Button) findViewById(R.id.selSkills2);
									selSkills2.setBackgroundResource(R.drawable.select_00_null);

									TextView text = (TextView) findViewById(R.id.bottomInfo);
									if ( skills2 != 99 )									
										text.setText("Skill: " + askills[skills2] + " - " + skills2);
								}
							} else { 
								if ( ( skills_retro[skills2] == 1 ) ) {							
    								Button imgSkills2 = (Button) findViewById(R.id.imgSkills2);
    								mPlayer002.start();
    								updateFlag = 1;
    								
    								if ( retroSkills2 == 1 ) {
    									if ( debug == 2 )
    										Log.e("TAP", "RETRO " + retroSkills2);									
    									
    									int imageResource1 = getResources().getIdentifier(askills_img[skills2], "drawable", getPackageName());								
    									imgSkills2.setBackgroundResource(imageResource1);										
    									retroSkills2 = 0;
    								} else { 
    									if ( debug == 2 )
    										Log.e("TAP", "RETRO " + retroSkills2);
    									
    									imgSkills2.setBackgroundResource(R.drawable.used_skills);	
    									retroSkills2 = 1;
                            		} 
								
    								hideMenu();
								} 
							} 

							break;
						} 

					}
					return true;
				} 

			});


			// Changing the primary weapon also switches the ammo display to the counts loaded for
			// that weapon's row, hiding btnAmmo when its max is 0.
			mQuickAction5.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgPWeapons = (Button) findViewById(R.id.imgPWeapons);
					int imageResource = getResources().getIdentifier(apweapon_img[actionId], "drawable", getPackageName());
					imgPWeapons.setBackgroundResource(imageResource);
					pweapon = actionId;
					pweapon_img = apweapon_img[actionId];
					
	    			if ( pweapon_ammo_max[pweapon] == 0 ) {  				
	    				ImageButton btnAmmo = (ImageButton) findViewById(R.id.btnAmmo);
	    				btnAmmo.setVisibility(View.INVISIBLE);				
	    			} else { 				
	    				ImageButton btnAmmo = (ImageButton) findViewById(R.id.btnAmmo);
	    				int imageResource1 = getResources().getIdentifier(aammo_img[pweapon_ammo_cur[pweapon]], "drawable", getPackageName());
	       				btnAmmo.setBackgroundResource(imageResource1);
	       				btnAmmo.setVisibility(View.VISIBLE);
					} 				
					
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Primary Weapon: " + apweapon[actionId]);
					
				}
			});			

			mQuickAction5.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnPWeapons = (Button) findViewById(R.id.selPWeapons);
			// A plain click opens the weapon popup; weapons have no hold action.
			btnPWeapons.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPlayer001.start();
					hideMenu();
					
					mQuickAction5.show(v);
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					if ( pweapon != 99 )
						text.setText("Primary Weapon: " + apweapon[pweapon]);
					
					Button selPWeapons = (Button) findViewById(R.id.selPWeapons);			
					selPWeapons.setBackgroundResource(R.drawable.select_00_null);
				}
			});
			
			
			
			// Secondary weapons have no ammo display, so only the image, index and name change.
			mQuickAction6.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgSWeapons = (Button) findViewById(R.id.imgSWeapons);
					int imageResource = getResources().getIdentifier(asweapon_img[actionId], "drawable", getPackageName());
					imgSWeapons.setBackgroundResource(imageResource);
					sweapon = actionId;
					sweapon_img = asweapon_img[actionId];	
					
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Secondary Weapon: " + asweapon[actionId]);
					
					
				}
			});			

			mQuickAction6.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnSWeapons = (Button) findViewById(R.id.selSWeapons);
			// Same plain-click behaviour as the primary weapon button.
			btnSWeapons.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPlayer001.start();
					hideMenu();
					
					mQuickAction6.show(v);
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					if ( sweapon != 99 )	
						text.setText("Secondary Weapon: " + asweapon[sweapon]);
					
					Button selSWeapons = (Button) findViewById(R.id.selSWeapons);			
					selSWeapons.setBackgroundResource(R.drawable.select_00_null);
				}
			});

			
			
			// actionId becomes devices1 and picks the device image; the other six device popups do
			// the same for their own slot.
			mQuickAction71.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgDevices1 = (Button) findViewById(R.id.imgDevices1);
					int imageResource1 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices1.setBackgroundResource(imageResource1);
					devices1 = actionId;
					devices1_img = adevices_img[actionId];
					
					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
				}
			});			

			mQuickAction71.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices1 = (Button) findViewById(R.id.selDevices1);
			
			// A tap opens the device popup for slot 1 even when a device is already set. A hold of
			// 200 ms or more sets devices1 to 14 and shows adevices_img[14], whatever the slot
			// held before.
			btnDevices1.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					}					
					case MotionEvent.ACTION_UP: { 
					
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {
							mPlayer001.start();
							hideMenu();
							mQuickAction71.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							if ( devices1 != 99 )
								text.setText("Device: " + adevices[devices1]);
							
							Button selDevices1 = (Button) findViewById(R.id.selDevices1);			
							selDevices1.setBackgroundResource(R.drawable.select_00_null);	
							// Overwrites the text set just above with the same device name.
							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices1 != 99 )
								tview.setText("Device: " + adevices[devices1]);
						
						} else { 
							devices1 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices1 = (Button) findViewById(R.id.imgDevices1);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices1], "drawable", getPackageName());
							imgDevices1.setBackgroundResource(imageResource1);
							devices1_img = adevices_img[devices1];
							
							hideMenu();						
						} 
							
						break;
					} 					
					
				} 
				
				return true;
			}});



			mQuickAction72.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgDevices2 = (Button) findViewById(R.id.imgDevices2);
					int imageResource2 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices2.setBackgroundResource(imageResource2);
					devices2 = actionId;
					devices2_img = adevices_img[actionId];

					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
					
				}
			});			

			mQuickAction72.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices2 = (Button) findViewById(R.id.selDevices2);
			
			// Same tap-or-hold rules as selDevices1, for slot 2.
			btnDevices2.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					} 					
					case MotionEvent.ACTION_UP: { 
					
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {   
							mPlayer001.start();
							hideMenu();
							mQuickAction72.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							
							if ( devices2 != 99 )
								text.setText("Device: " + adevices[devices2]);

							Button selDevices2 = (Button) findViewById(R.id.selDevices2);			
							selDevices2.setBackgroundResource(R.drawable.select_00_null);	

							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices2 != 99 )
								tview.setText("Device: " + adevices[devices2]);
							
						} else { 
							devices2 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices2 = (Button) findViewById(R.id.imgDevices2);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices2], "drawable", getPackageName());
							imgDevices2.setBackgroundResource(imageResource1);
							devices2_img = adevices_img[devices2];
							
							hideMenu();						
						} 

						
						break;
					} 					
					
				} 
				
				return true;
			}});



			mQuickAction73.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgDevices3 = (Button) findViewById(R.id.imgDevices3);
					int imageResource3 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices3.setBackgroundResource(imageResource3);
					devices3 = actionId;
					devices3_img = adevices_img[actionId];

					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
				}
			});			

			mQuickAction73.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices3 = (Button) findViewById(R.id.selDevices3);
			
			// Same tap-or-hold rules as selDevices1, for slot 3.
			btnDevices3.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					}					
					case MotionEvent.ACTION_UP: { 
					
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {   
							mPlayer001.start();
							hideMenu();
							mQuickAction73.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							if ( devices3 != 99 )
								text.setText("Device: " + adevices[devices3]);
							
							Button selDevices3 = (Button) findViewById(R.id.selDevices3);			
							selDevices3.setBackgroundResource(R.drawable.select_00_null);
							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices3 != 99 )
								tview.setText("Device: " + adevices[devices3]);

						} else { 
							devices3 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices3 = (Button) findViewById(R.id.imgDevices3);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices3], "drawable", getPackageName());
							imgDevices3.setBackgroundResource(imageResource1);
							devices3_img = adevices_img[devices3];
							
							hideMenu();						
						} 
							
						break;
					} 					
					
				} 
				
				return true;
			}});


			mQuickAction74.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();

					Button imgDevices4 = (Button) findViewById(R.id.imgDevices4);
					int imageResource4 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices4.setBackgroundResource(imageResource4);
					devices4 = actionId;
					devices4_img = adevices_img[actionId];

					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
				}
			});			

			mQuickAction74.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices4 = (Button) findViewById(R.id.selDevices4);
			
			// Same tap-or-hold rules as selDevices1, for slot 4.
			btnDevices4.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					}					
					case MotionEvent.ACTION_UP: { 
					
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {   
							mPlayer001.start();
							hideMenu();
							mQuickAction74.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							if ( devices4 != 99 )
								text.setText("Device: " + adevices[devices4]);

							Button selDevices4 = (Button) findViewById(R.id.selDevices4);			
							selDevices4.setBackgroundResource(R.drawable.select_00_null);	
							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices4 != 99 )
								tview.setText("Device: " + adevices[devices4]);
							
						} else { 
							devices4 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices4 = (Button) findViewById(R.id.imgDevices4);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices4], "drawable", getPackageName());
							imgDevices4.setBackgroundResource(imageResource1);
							devices4_img = adevices_img[devices4];
							
							hideMenu();						
						} 					
						
						break;
					} 					
					
				} 
				
				return true;
			}});
			

			mQuickAction75.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					
					Button imgDevices5 = (Button) findViewById(R.id.imgDevices5);
					int imageResource5 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices5.setBackgroundResource(imageResource5);
					devices5 = actionId;
					devices5_img = adevices_img[actionId];

					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
				}
			});			

			mQuickAction75.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices5 = (Button) findViewById(R.id.selDevices5);
			
			// Same tap-or-hold rules as selDevices1, for slot 5.
			btnDevices5.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					}					
					case MotionEvent.ACTION_UP: { 
					
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {   
							mPlayer001.start();
							hideMenu();
							mQuickAction75.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							if ( devices5 != 99 )
								text.setText("Device: " + adevices[devices5]);

							Button selDevices5 = (Button) findViewById(R.id.selDevices5);			
							selDevices5.setBackgroundResource(R.drawable.select_00_null);	
							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices5 != 99 )
								tview.setText("Device: " + adevices[devices5]);
							
						} else { 
							devices5 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices5 = (Button) findViewById(R.id.imgDevices5);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices5], "drawable", getPackageName());
							imgDevices5.setBackgroundResource(imageResource1);
							devices5_img = adevices_img[devices5];
							
							hideMenu();						
						} 					
						
						break;
					} 
					
				} 
				
				return true;
			}});



			mQuickAction76.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					
					Button imgDevices6 = (Button) findViewById(R.id.imgDevices6);
					int imageResource6 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices6.setBackgroundResource(imageResource6);
					devices6 = actionId;
					devices6_img = adevices_img[actionId];

					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
				}
			});			

			mQuickAction76.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices6 = (Button) findViewById(R.id.selDevices6);
			
			// Same tap-or-hold rules as selDevices1, for slot 6.
			btnDevices6.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					}					
					case MotionEvent.ACTION_UP: { 
					
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {   
							mPlayer001.start();
							hideMenu();
							mQuickAction76.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							if ( devices6 != 99 )
								text.setText("Device: " + adevices[devices6]);

							Button selDevices6 = (Button) findViewById(R.id.selDevices6);			
							selDevices6.setBackgroundResource(R.drawable.select_00_null);	
							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices6 != 99 )
								tview.setText("Device: " + adevices[devices6]);
							
						} else { 
							devices6 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices6 = (Button) findViewById(R.id.imgDevices6);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices6], "drawable", getPackageName());
							imgDevices6.setBackgroundResource(imageResource1);
							devices6_img = adevices_img[devices6];
							
							hideMenu();						
						} 					
						
						break;
					} 
					
				} 
				
				return true;
			}});


			mQuickAction77.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction quickaction, int pos, int actionId) {
					hideMenu();
					updateFlag = 1;
					mPlayer002.start();
					
					Button imgDevices7 = (Button) findViewById(R.id.imgDevices7);
					int imageResource7 = getResources().getIdentifier(adevices_img[actionId], "drawable", getPackageName());
					imgDevices7.setBackgroundResource(imageResource7);
					devices7  = actionId;
					devices7_img = adevices_img[actionId];

					TextView text = (TextView) findViewById(R.id.bottomInfo);
					text.setText("Device: " + adevices[actionId]);
				}
			});			

			mQuickAction77.setOnDismissListener(new QuickAction.OnDismissListener() {
				@Override
				public void onDismiss() {
				hideMenu();
				}
			});


			Button btnDevices7 = (Button) findViewById(R.id.selDevices7);
			
			// Same tap-or-hold rules as selDevices1, for slot 7.
			btnDevices7.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN: {
						startTime = System.currentTimeMillis();
						break;
					}					
					case MotionEvent.ACTION_UP: { 
					
				
						duration = System.currentTimeMillis() - startTime;
				
						if (duration < 200) {   
							mPlayer001.start();
							hideMenu();
							mQuickAction77.show(v);
							TextView text = (TextView) findViewById(R.id.bottomInfo);
							if ( devices7 != 99 )
								text.setText("Device: " + adevices[devices7]);

							Button selDevices7 = (Button) findViewById(R.id.selDevices7);			
							selDevices7.setBackgroundResource(R.drawable.select_00_null);	
							TextView tview = (TextView) findViewById(R.id.bottomInfo);
							if ( devices7 != 99 )
								tview.setText("Device: " + adevices[devices7]);
							
						} else { 
							devices7 = 14;
							
							updateFlag = 1;
							mPlayer002.start();
							Button imgDevices7 = (Button) findViewById(R.id.imgDevices7);																	
							int imageResource1 = getResources().getIdentifier(adevices_img[devices7], "drawable", getPackageName());
							imgDevices7.setBackgroundResource(imageResource1);
							devices7_img = adevices_img[devices7];
							
							hideMenu();						
						} 					
						
						break;
					} 					
					
				} 
				
				return true;
			}});
			
			
		} catch (Exception e) {
			if (this.cursor != null)
				this.cursor.close();
			if (myDB != null)
				myDB.close();
		} finally {
			if (myDB != null)
				myDB.close();
		}
	}

	/**
	 * With no unsaved change it goes back at once. Otherwise it sets updateFlag to 2 and shows
	 * frameViewPopUp, after which saveActive leaves once it has written and exitActivity leaves
	 * without writing.
	 */
	public void backActivity(View view) {
		this.mPlayer003.start();
		
		hideMenu();
		
		if ( this.updateFlag == 0 ) {
			onBackPressed();
		} else { 
			this.updateFlag = 2;
			this.popUpChoose(view);
		} 		
	}	

	/**
	 * Writes only when updateFlag is above 0, in three UPDATEs: the active row from the current
	 * fields, the tracker of the current mission, and the current ammo count of the current
	 * primary weapon. Field values are spliced into the SQL text as quoted strings, while game,
	 * character, mission and weapon names are bound. Afterwards a flag of 2 triggers the back
	 * navigation and the flag returns to 0.
	 */
	public void saveActive(View view) {
		this.mPlayer003.start();

		hideMenu();
		
		if ( this.updateFlag > 0 ) {
			SQLiteDatabase myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);
			myDB.execSQL("UPDATE AgentTrackerActive SET level = '" + this.level + "', " +
					"ranking = '" + this.ranking + "', " +
					"btactics = '" + this.btactics + "', " +
					"itactics = '" + this.itactics + "', " +
					"btactics_retro = '" + this.retroBTactics + "', " +
					"itactics_retro = '" + this.retroITactics + "', " +
					"skills_1 = '" + this.skills1 + "', " +
					"skills_2 = '" + this.skills2 + "', " +
					"skills_1_retro = '" + this.retroSkills1 + "', " +
					"skills_2_retro = '" + this.retroSkills2 + "', " +
					"pweapon = '" + this.pweapon + "', " +
					"sweapon = '" + this.sweapon + "', " +
					"devices_1 = '" + this.devices1 + "', " +
					"devices_2 = '" + this.devices2 + "', " +
					"devices_3 = '" + this.devices3 + "', " +
					"devices_4 = '" + this.devices4 + "', " +
					"devices_5 = '" + this.devices5 + "', " +
					"devices_6 = '" + this.devices6 + "', " +
					"devices_7 = '" + this.devices7 + "', " +
					"missions = '" + this.missions + "', " +
					"agent_status = '" + this.agent_status + "', " +
					"pweapon_jam = '" + this.jaml_flg + "', " +
					"sweapon_jam = '" + this.jamr_flg + "', " +
					"shield = '" + this.shield_flg + "', " +
					"wound = '" + this.wounds + "', " +
					"guard = '" + this.guard_flg + "' WHERE game_name = ?" +
					" and character = ?",
					new Object[] { String.valueOf(this.gamename), String.valueOf(this.character) } );
			
			// Mission rows are matched by game and mission name only, not by character.
			myDB.execSQL("UPDATE AgentTrackerMissions SET mission_tracker = '" + 
					this.missions_tracker[this.missions] + "' WHERE game_name = ? and " +
					"mission = ?",
					new Object[] { String.valueOf(this.gamename), String.valueOf(this.amissions[this.missions]) } );


			// Ammo rows are matched by weapon name, so apweapon[pweapon] has to equal the stored
			// pweapon column of the row setPWeapons read.
			myDB.execSQL("UPDATE AgentTrackerPWeapons SET pweapon_ammo_cur = '" + 
					this.pweapon_ammo_cur[this.pweapon] + "' WHERE game_name = ? and " +
					"character = ? and pweapon = ?",
					new Object[] { String.valueOf(this.gamename), String.valueOf(this.character),
							String.valueOf(this.apweapon[this.pweapon]) } );

			myDB.close();
		
			TextView text = (TextView) findViewById(R.id.bottomInfo);
			text.setText("Agent " + this.character + " saved");
		
			// Flag 2 comes from backActivity, so leaving waits until the writes are done.
			if ( this.updateFlag == 2 )
				onBackPressed();

			this.updateFlag = 0;
		}
	}	
	
	
	/**
	 * Toggles paralysis after clearing immobilization, so agent_status ends as 1 or 0. Example:
	 * from immobilized, status 2, immobilize_flg becomes 0, paralyze_flg goes from 0 to 1, status
	 * becomes 1 and the paralyze image is shown.
	 */
	public void actParalyze(View view) {
		this.mPlayer001.start();
		
		hideMenu();
		
		this.updateFlag = 1;
		
		TextView text = (TextView) findViewById(R.id.bottomInfo);
		this.immobilize_flg = 0;
		
		ImageButton imgAStatus = (ImageButton) findViewById(R.id.imgAStatus);
		this.paralyze_flg = 1 - this.paralyze_flg;
		
		if ( this.paralyze_flg == 1 ) {
			this.agent_status = 1;
			imgAStatus.setBackgroundResource(R.drawable.paralyze);
			text.setText("Paralyze is active");					
		} else {
			imgAStatus.setBackgroundResource(R.drawable.nulla);
			text.setText("Paralyze is inactive");
			this.agent_status = 0;
		}
	}	
	
	/**
	 * Mirror of actParalyze: clears paralysis, toggles immobilization, and sets agent_status to 2
	 * or 0.
	 */
	public void actImmobilize(View view) {
		this.mPlayer001.start();
		
		hideMenu();

		this.updateFlag = 1;
		TextView text = (TextView) findViewById(R.id.bottomInfo);
		this.paralyze_flg = 0;
		
		ImageButton imgAStatus = (ImageButton) findViewById(R.id.imgAStatus);

		this.immobilize_flg = 1 - this.immobilize_flg;

		if ( this.immobilize_flg == 1 ) {
			this.agent_status = 2;
			imgAStatus.setBackgroundResource(R.drawable.immobilize);
			text.setText("Immobilizer is active");					
		} else {
			imgAStatus.setBackgroundResource(R.drawable.nulla);
			text.setText("Immobilizer is inactive");
			this.agent_status = 0;			
		}
	}
	
	/**
	 * Toggles both weapon jams together through jam_flg. setAgent starts jam_flg at 0 and actJamL
	 * and actJamR clear it, so the next call after a load or a one-side clear turns both jams on.
	 * Example: both stored as jammed, jam_flg 0 after load; one call keeps both on with jam_flg 1,
	 * a second clears both.
	 */
	public void actJam(View view) {
		this.mPlayer001.start();
		
		hideMenu();

		this.updateFlag = 1;
		TextView text = (TextView) findViewById(R.id.bottomInfo);
		
		ImageButton imgJamL = (ImageButton) findViewById(R.id.imgJamL);
		ImageButton imgJamR = (ImageButton) findViewById(R.id.imgJamR);

		this.jam_flg = 1 - this.jam_flg;

		if ( this.jam_flg == 1 ) {
			imgJamL.setBackgroundResource(R.drawable.jam);
			imgJamR.setBackgroundResource(R.drawable.jam);
			
			imgJamL.setVisibility(View.VISIBLE);
			imgJamR.setVisibility(View.VISIBLE);
			
			this.jaml_flg = 1;
			this.jamr_flg = 1;
			
			text.setText("Jam Weapons is active");			
		} else {
			imgJamL.setVisibility(View.INVISIBLE);
			imgJamR.setVisibility(View.INVISIBLE);
			
			this.jaml_flg = 0;
			this.jamr_flg = 0;
			
			text.setText("Jam Weapons is inactive");
		}
	}

	/**
	 * Clears only the primary weapon's jam and resets jam_flg, leaving jamr_flg as it was. It does
	 * not call hideMenu, so open popups stay as they are.
	 */
	public void actJamL(View view) {
		this.mPlayer001.start();

		this.updateFlag = 1;
		TextView text = (TextView) findViewById(R.id.bottomInfo);
		
		ImageButton imgJamL = (ImageButton) findViewById(R.id.imgJamL);

		this.jam_flg = 0;
		this.jaml_flg = 0;
		
		imgJamL.setBackgroundResource(R.drawable.nulla);
		imgJamL.setVisibility(View.INVISIBLE);
		
		text.setText("Jam Primary Weapon is inactive");
	}

	
	/**
	 * Mirror of actJamL for the secondary weapon.
	 */
	public void actJamR(View view) {
		this.mPlayer001.start();
		
		this.updateFlag = 1;
		
		TextView text = (TextView) findViewById(R.id.bottomInfo);
				
		ImageButton imgJamR = (ImageButton) findViewById(R.id.imgJamR);
		imgJamR.setVisibility(View.INVISIBLE);

		this.jam_flg = 0;
		this.jamr_flg = 0;
		
		imgJamR.setBackgroundResource(R.drawable.nulla);

		text.setText("Jam Secondary Weapon is inactive");
	}

	
	/**
	 * Does nothing, not even the click sound, unless ranking is above 3, Palladium or Platinum;
	 * then it toggles shield_flg and its image.
	 */
	public void actShield(View view) {
		if ( this.ranking > 3 ) {
			this.mPlayer001.start();
			
			hideMenu();
		
			this.updateFlag = 1;
			
			TextView text = (TextView) findViewById(R.id.bottomInfo);

			ImageButton imgShield = (ImageButton) findViewById(R.id.imgShield);
			this.shield_flg = 1 - this.shield_flg;
			
			if ( this.shield_flg == 1 ) {
				imgShield.setBackgroundResource(R.drawable.shield);
				text.setText("Shield is active");					
			} else {
				imgShield.setBackgroundResource(R.drawable.nulla);
				text.setText("Shield is inactive");
			}
		} 
	}	
	
	
	
	/**
	 * Sets the tracker of the mission last chosen in the missions popup from the button tapped:
	 * selOk 0, selEqual 1, selKo 2, selReset 3; any other view leaves it unchanged but it is still
	 * written. Unlike other edits it writes to AgentTrackerMissions at once instead of setting
	 * updateFlag, then calls setMissions so the popup icons show the new value.
	 */
	public void actMissions(View view) {		
		hideMenu();

		switch (view.getId()) {
		
			case R.id.selOk: { 
				this.missions_tracker[this.missions] = 0;
	 			break;
			} 

			case R.id.selEqual: { 
				this.missions_tracker[this.missions] = 1;
	 			break;
           	} 
	    
           	case R.id.selKo: { 
           		this.missions_tracker[this.missions] = 2;
	 			break;
           	} 

           	case R.id.selReset: { 
           		this.missions_tracker[this.missions] = 3;
	 			break;
           	} 

           	default: { 
	 			break;
           	} 

		}
		
		SQLiteDatabase myDB = this.openOrCreateDatabase("AgentTracker.db", Context.MODE_PRIVATE, null);

		myDB.execSQL("UPDATE AgentTrackerMissions SET mission_tracker = '" + 
				this.missions_tracker[this.missions] + "' WHERE game_name = ? and " +
						"mission = ?",
				new Object[] { String.valueOf(this.gamename), String.valueOf(this.amissions[this.missions]) } );

		myDB.close();
		
		if ( this.debug == 2 )
			Log.e("SQL", "UPDATE AgentTrackerMissions SET mission_tracker = '" + 
					this.missions_tracker[this.missions] + "' WHERE game_name = '" + this.gamename + "' and " +
							"mission = '" + this.amissions[this.missions] + "'" );

		TextView text = (TextView) findViewById(R.id.bottomInfo);
		text.setText("Mission selected  " + this.amissions[this.missions] + " - " +  this.missions_tracker[this.missions]);
		
		setMissions(view);		
	}
	
	/**
	 * Returns the screen to rest: empty bottom text, nulla backgrounds on all sel buttons, the
	 * mission, heart and ammo popups and all circle buttons hidden, and both circle flags at 0.
	 * Most handlers call it first; it relies on onWindowFocusChanged having filled heartImg and
	 * ammoImg.
	 */
	public void hideMenu() {
		TextView text = (TextView) findViewById(R.id.bottomInfo);
		text.setText("");

		Button selBTactics = (Button) findViewById(R.id.selBTactics);
		selBTactics.setBackgroundResource(R.drawable.nulla);

		Button selITactics = (Button) findViewById(R.id.selITactics);
		selITactics.setBackgroundResource(R.drawable.nulla);

		Button selSkills1 = (Button) findViewById(R.id.selSkills1);
		selSkills1.setBackgroundResource(R.drawable.nulla);

		Button selSkills2 = (Button) findViewById(R.id.selSkills2);
		selSkills2.setBackgroundResource(R.drawable.nulla);

		Button selPWeapons = (Button) findViewById(R.id.selPWeapons);
		selPWeapons.setBackgroundResource(R.drawable.nulla);
	
		Button selSWeapons = (Button) findViewById(R.id.selSWeapons);
		selSWeapons.setBackgroundResource(R.drawable.nulla);

		Button selDevices1 = (Button) findViewById(R.id.selDevices1);
		selDevices1.setBackgroundResource(R.drawable.nulla);

		Button selDevices2 = (Button) findViewById(R.id.selDevices2);
		selDevices2.setBackgroundResource(R.drawable.nulla);
	
		Button selDevices3 = (Button) findViewById(R.id.selDevices3);
		selDevices3.setBackgroundResource(R.drawable.nulla);
		
		Button selDevices4 = (Button) findViewById(R.id.selDevices4);
		selDevices4.setBackgroundResource(R.drawable.nulla);
		
		Button selDevices5 = (Button) findViewById(R.id.selDevices5);
		selDevices5.setBackgroundResource(R.drawable.nulla);
	
		Button selDevices6 = (Button) findViewById(R.id.selDevices6);
		selDevices6.setBackgroundResource(R.drawable.nulla);
	
		Button selDevices7 = (Button) findViewById(R.id.selDevices7);
		selDevices7.setBackgroundResource(R.drawable.nulla);

		
		/** inizio popUp **/
		// Missions
		FrameLayout popUpMissions1 = (FrameLayout) findViewById(R.id.popUpMissions1);
		popUpMissions1.setVisibility(View.INVISIBLE);
		
		FrameLayout popUpMissions2 = (FrameLayout) findViewById(R.id.popUpMissions2);
		popUpMissions2.setVisibility(View.INVISIBLE);
		
		// Heart
		FrameLayout popUpHeart = (FrameLayout) findViewById(R.id.popUpHeart);
		popUpHeart.setVisibility(View.INVISIBLE);
		
		// Ammo
		FrameLayout popUpAmmo = (FrameLayout) findViewById(R.id.popUpAmmo);
		popUpAmmo.setVisibility(View.INVISIBLE);
		

		// Heart
		for (int i = 0; i < 16; i++)
			this.heartImg[i].setVisibility(View.INVISIBLE);
		this.heart_flg = 0;

		// Ammo
		for (int i = 0; i < 6; i++)
			this.ammoImg[i].setVisibility(View.INVISIBLE);
		this.ammo_flg = 0;
		
		
		/** fine popUp **/
	}
	
	/**
	 * Shows the confirmation frame used by backActivity when there are unsaved changes.
	 */
	public void popUpChoose(View view) { 
		FrameLayout frameViewPopUp = (FrameLayout) findViewById(R.id.frameViewPopUp);
		frameViewPopUp.setVisibility(View.VISIBLE);
	}

	/**
	 * Leaves without saving: hides the confirmation frame and goes back with updateFlag still set.
	 */
	public void exitActivity(View view) { 
		FrameLayout frameViewPopUp = (FrameLayout) findViewById(R.id.frameViewPopUp);
		frameViewPopUp.setVisibility(View.INVISIBLE);

		onBackPressed();
	}

	/**
	 * Toggles the wound circle around heart99. Opening hides the ammo frame and lays out
	 * wound_max[ranking] + 1 heart buttons evenly on a circle whose radius grows with the count;
	 * closing goes through hideMenu. ammo_flg is left as it is here, so hiding the ammo frame this
	 * way does not change what the next setAmmoMenu call does.
	 */
	public void setCircleMenu(View view) {
		this.mPlayer001.start();

		ImageButton btnHeart = (ImageButton) findViewById(R.id.heart99);
		// getX and getY give heart99's left and top edges, so the circle is centred on that
		// corner, not on the middle of the button.
		final int center_x = (int) btnHeart.getX();
		final int center_y = (int) btnHeart.getY();

		this.heart_flg = 1-heart_flg;

		if (this.heart_flg == 1) {
			/** inizio Ammo **/
			// Ammo
			FrameLayout popUpAmmo = (FrameLayout) findViewById(R.id.popUpAmmo);
			popUpAmmo.setVisibility(View.INVISIBLE);
			/** fine Ammo **/

			
			final int numStep = (this.wound_max[this.ranking] + 1);
			final int radius = (numStep * (center_x/14));	    	
			final int angle = 360 / numStep;
			
			for (int i = 0; i < numStep; i++) {
				final int angleDeg = (i*angle);
				final double posX = center_x+ ((radius) * Math.cos(Math.toRadians(angleDeg)));
				final double posY = center_y+	((radius) * Math.sin(Math.toRadians(angleDeg)));

				this.heartImg[i].setX((float) posX);
				this.heartImg[i].setY((float) posY);

				this.heartImg[i].setVisibility(View.VISIBLE);
			}

			FrameLayout popUpHeart = (FrameLayout) findViewById(R.id.popUpHeart);
			popUpHeart.setVisibility(View.VISIBLE);

		} else {			
			hideMenu();			
		}
	}

	
	/**
	 * Sets wounds from the tag of the tapped heart button, which has to parse as an integer from 0
	 * to 15 to index awounds_img, then redraws btnHeart; hideMenu runs first and closes the
	 * circle.
	 */
	public void setWound (View view) {
		this.mPlayer001.start();
				
		this.hideMenu();

		this.updateFlag = 1;

		this.wounds = Integer.parseInt(view.getTag().toString());
		
		ImageButton btnHeart = (ImageButton) findViewById(R.id.btnHeart);
		
		int imageResource1 = getResources().getIdentifier(awounds_img[this.wounds], "drawable", getPackageName());				
		btnHeart .setBackgroundResource(imageResource1);
	}

	/**
	 * Same circle layout as setCircleMenu for the ammo buttons around ammo99, with center_x / 12
	 * as the radius step, leaving heart_flg as it is. Example: max 5 with ammo99 at x 600 gives
	 * numStep 6, radius 6 * 50 = 300 and angle 60. Only ammoImg[0] to [5] are filled, so
	 * pweapon_ammo_max has to stay at most 5.
	 */
	public void setAmmoMenu(View view) {
		this.mPlayer001.start();

		ImageButton btnAmmo = (ImageButton) findViewById(R.id.ammo99);
		final int center_x = (int) btnAmmo.getX();
		final int center_y = (int) btnAmmo.getY();

		this.ammo_flg = 1-ammo_flg;

		if (this.ammo_flg == 1) {
			/** inizio Heart **/
			// Heart
			FrameLayout popUpHeart = (FrameLayout) findViewById(R.id.popUpHeart);
			popUpHeart.setVisibility(View.INVISIBLE);
			/** fine Heart **/
			

			final int numStep = (this.pweapon_ammo_max[this.pweapon] + 1);
			final int radius = (numStep * (center_x/12));	    	
			final int angle = 360 / numStep;
			
			for (int i = 0; i < numStep; i++) {   
				final int angleDeg = (i*angle);
				final double posX = center_x+ ((radius) * Math.cos(Math.toRadians(angleDeg)));
				final double posY = center_y+	((radius) * Math.sin(Math.toRadians(angleDeg)));

				
    			this.ammoImg[i].setX((float) posX);
    			this.ammoImg[i].setY((float) posY);

    			this.ammoImg[i].setVisibility(View.VISIBLE);
			}			

			FrameLayout popUpAmmo = (FrameLayout) findViewById(R.id.popUpAmmo);
			popUpAmmo.setVisibility(View.VISIBLE);

		} else {			
			hideMenu();			
		}
	}

	
	/**
	 * Stores the tag of the tapped ammo button as the count of the current primary weapon; it has
	 * to be 0 to 6 to index aammo_img. saveActive writes it only for apweapon[pweapon].
	 */
	public void setAmmo (View view) {
		this.mPlayer001.start();
				
		this.hideMenu();

		this.updateFlag = 1;

		this.pweapon_ammo_cur[this.pweapon] = Integer.parseInt(view.getTag().toString()); // Ammo

		ImageButton btnAmmo = (ImageButton) findViewById(R.id.btnAmmo);
		
		int imageResource1 = getResources().getIdentifier(aammo_img[this.pweapon_ammo_cur[this.pweapon]], "drawable", getPackageName());				
		btnAmmo .setBackgroundResource(imageResource1);
	}

	
	/**
	 * Toggles guard_flg between guard_marine_off and guard_marine; the button itself is shown only
	 * for Chromium.
	 */
	public void actGuard(View view) {
		this.mPlayer001.start();
				
		this.hideMenu();

		this.updateFlag = 1;
		
		TextView text = (TextView) findViewById(R.id.bottomInfo);

		ImageButton imgGuard = (ImageButton) findViewById(R.id.imgGuard);
		this.guard_flg = 1 - this.guard_flg;
		
		if ( this.guard_flg == 1 ) {
			imgGuard.setBackgroundResource(R.drawable.guard_marine);
			text.setText("Guard is active");					
		} else { 			
			imgGuard.setBackgroundResource(R.drawable.guard_marine_off);
			text.setText("Guard is inactive");
		} 
	}


	
	/**
	 * Saves the current character first, while character still names it, then steps character_num
	 * forward with wrap-around, 4 to 0, Titanium to Chromium, and reruns the load sequence of
	 * onCreate and Timer_Trick for the new character. If a back request is pending, updateFlag 2,
	 * saveActive calls onBackPressed before the switch.
	 */
	public void nextAgent(View view) {
		this.saveActive(view);
		
		this.character_num = this.character_num + 1;

		if ( this.character_num > 4 )
			this.character_num = 0;
		
		this.character = this.acharacter[this.character_num];
		
		this.loadElements(view);
		this.loadAgent(view);
		this.setAgent(view);
		this.setMissions(view);
		this.setPWeapons(view);
	}


	/**
	 * Same as nextAgent but stepping back, so 0 wraps to 4, Chromium to Titanium.
	 */
	public void prevAgent(View view) {

		this.saveActive(view);

		this.character_num = this.character_num - 1;

		if ( this.character_num < 0 )
			this.character_num = 4;

		this.character = this.acharacter[this.character_num];

		this.loadElements(view);
		this.loadAgent(view);
		this.setAgent(view);
		this.setMissions(view);
		this.setPWeapons(view);
	}


}
