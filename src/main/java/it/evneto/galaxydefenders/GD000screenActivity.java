/*
 * Runs the game's start screen. It picks a layout from the screen's physical width, sets up the
 * database and lists the saved game names from AgentTrackerActive in two popup menus: one deletes
 * the picked game, the other resumes it. A new game asks for a name, rejects a blank or existing
 * one, seeds rows for it in three tables, then plays the intro out and opens GD001screenActivity
 * with the name under "Game". The field m_Text carries the current game name between these steps,
 * so it must be set before startActivity(View), resumeActivity, deleteRecGame or nextActivity run.
 * The arrays agamename and addgamename are filled by loadGame and read by the menu listeners.
 */
package it.evneto.galaxydefenders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

public class GD000screenActivity extends Activity {
	
	protected String sql;
	/**
	 * Static, so it is shared by every instance of this screen. loadGame assigns it and closes it,
	 * so outside loadGame it holds a closed cursor or null.
	 */
	static Cursor cursor = null;
	/**
	 * Name of the game being created, resumed or deleted. It is written by the new-game dialog and
	 * by both menu listeners, and read by the inserts, deleteRecGame and nextActivity.
	 */
	protected String m_Text;
	/**
	 * Set in onCreate and passed to loadGame and deleteRecGame. loadGame hands it on through the
	 * resume menu to resumeActivity and then nextActivity.
	 */
	protected View view;
	/**
	 * Index j holds the j-th saved name in sort order. It pairs with addgamename[j], whose action
	 * id is also j, so a menu listener turns actionId back into a name.
	 */
	final String[] agamename = new String[20]; // total MAX number of games displayable
	final ActionItem[] addgamename = new ActionItem[20]; // total MAX number of games displayable
	
	protected int tag;
	/**
	 * Number of valid entries in agamename and addgamename after the last loadGame.
	 */
	protected int totrow;
	
	/**
	 * Set to 1 whenever a saved game is picked from either menu.
	 */
	protected int updateFlag;
	protected int level;
	
	/**
	 * Sound players created in onCreate. mPlayer002 plays on a menu pick, mPlayer003 on resume and
	 * when the exit fade ends, and mPlayer004 during the intro and on leaving the screen.
	 */
	protected MediaPlayer mPlayer001;
    protected MediaPlayer mPlayer002;
    protected MediaPlayer mPlayer003;
    protected MediaPlayer mPlayer004;
    
    protected int screenWidth;
	protected int screenHeight;
	/**
	 * Kept as a float so the width division below is done in floating point.
	 */
	protected float screenDPI;
	protected float screenWidthInches;
	/**
	 * 0 hides the debug text views; 1 also logs the metrics and shows textView1 when the logo
	 * message closes.
	 */
	protected int debug;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Determina la risoluzione schermo
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        
        debug = 0;
        
        screenWidth =  displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDPI =  displayMetrics.densityDpi;
        // Physical width in inches is pixel width divided by dots per inch. For example, 1080 px
        // at 480 dpi gives 2.25, which selects the dpi_3 layout; 1440 px at 240 dpi gives 6.0,
        // which selects dpi_6.
        screenWidthInches = screenWidth / screenDPI;
    	
        if (debug == 1) { Log.e("DEBUG 0" ,"SWIDTH: " + screenWidth + " - SHEIGHT: " + screenHeight + " - SCREENDPI: " + screenDPI + " - DENSITA': " + screenWidthInches  ); }
        
        // The width buckets are below 4, 4 up to 5, 5 up to 7, and 7 or more inches.
        if (screenWidthInches < 4F){
        	setContentView(R.layout.activity_gd000screen_dpi_3);
        	view = findViewById(R.layout.activity_gd000screen_dpi_3);}
        else if (screenWidthInches >= 4F && screenWidthInches < 5F){
        	setContentView(R.layout.activity_gd000screen_dpi_4);
        	view = findViewById(R.layout.activity_gd000screen_dpi_4);}
        else if(screenWidthInches >= 5F && screenWidthInches < 7F ){
        	setContentView(R.layout.activity_gd000screen_dpi_6);
        	view = findViewById(R.layout.activity_gd000screen_dpi_6);}
        else if(screenWidthInches >= 7F ){
        	setContentView(R.layout.activity_gd000screen_dpi_8);
        	view = findViewById(R.layout.activity_gd000screen_dpi_8);}
        else {
        	setContentView(R.layout.activity_gd000screen_norun);
        	Toast toast = Toast.makeText(this, "Resolution not supported" + screenWidth + " X " + screenHeight , Toast.LENGTH_LONG);
   		 	toast.setGravity(Gravity.CENTER, 0, 50);
   		 	toast.show();      
   		 	finish();}
        
        // Hide statusbar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        /* DATABASE */
        // open database
        UseAdapter mDbHelper = new UseAdapter(this);
        // The helper's create and open-close run before loadGame, which reads AgentTrackerActive
        // through its own openOrCreateDatabase handle.
        mDbHelper.createDatabase();
        mDbHelper.open().close();
        
        mPlayer001 = MediaPlayer.create(this, R.raw.click_options);
        mPlayer002 = MediaPlayer.create(this, R.raw.start_effect);
        mPlayer003 = MediaPlayer.create(this, R.raw.open_game_effect);
        mPlayer004 = MediaPlayer.create(this, R.raw.open_game_effect_2);
        
        // onResume calls loadGame again, so on first launch the menus are built twice. Each call
        // replaces the previous menus and the button listeners.
        loadGame(view);
        
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gd001screen, menu);
		return true;
	}

	/**
	 * mPlayer003 and mPlayer004 are not released here: the intro's animations may still start
	 * them after the screen has been destroyed, for example by a rotation.
	 */
	@Override
	protected void onDestroy() {
		mPlayer001.release();
		mPlayer002.release();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Play mplayer003
		mPlayer003.start();
		
		if (debug == 0) {
		TextView resolutions = (TextView) findViewById(R.id.screenDPI);
		resolutions.setVisibility(View.INVISIBLE);}
		
		// Collect all information about Android version in use
		StringBuffer buf = new StringBuffer();
		buf.append("\\\nVERSION.CODENAME {" + Build.VERSION.CODENAME + "}");
		buf.append("\\\nVERSION.RELEASE {" + Build.VERSION.RELEASE + "}");
		buf.append("\\\nVERSION.INCREMENTAL {" + Build.VERSION.INCREMENTAL + "}");
		buf.append("\\\nVERSION.SDK {" + Build.VERSION.SDK_INT + "}");
		
		TextView Textview = (TextView) findViewById(R.id.textView1);
		Textview.setVisibility(View.INVISIBLE);
		Textview.setText("BETA VERSION {Build 20140107}" + "\\\nRESOLUTION {" + screenWidth + " x " + screenHeight + " x " + screenDPI + " x " + screenWidthInches + "}" + buf.toString());
 
 		Button button1 = (Button) findViewById(R.id.button1);
 		// With one value, the animator runs from the button's current alpha up to 1. After
 		// startActivity or resumeActivity faded it to 0, this brings it back.
 		ObjectAnimator animation3 = ObjectAnimator.ofFloat(button1, "alpha", 1 );
       	animation3.setDuration(1000);  
       	animation3.addListener(new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animation ) {
        	
        	// Play mplayer004
			mPlayer004.start();
    		
        ImageView aniView2 = (ImageView) findViewById(R.id.imageMenace);
      	// Centers the image horizontally using integer division. For example, a width of 1080 and
      	// an image 400 px wide give 540 - 200 = 340. The width is read inside the end listener, a
      	// second after onResume, rather than at onResume time.
      	float xPos = screenWidth / 2 - aniView2.getWidth() / 2;
      	
      	// Starts one screen width to the left, off screen, and ends at the centered position.
      	ObjectAnimator animation2 = ObjectAnimator.ofFloat(aniView2, "translationX", -screenWidth ,xPos );
      	animation2.setDuration(1000);
      	animation2.start();           	
      	aniView2.setVisibility(View.VISIBLE);
        	}
       	});
 	       	
       	animation3.start();           	
  
       	Button button2 = (Button) findViewById(R.id.button2);
 		ObjectAnimator animation4 = ObjectAnimator.ofFloat(button2, "alpha", 1 );
       	animation4.setDuration(1000);
       	animation4.start();
       	
       	Button button3 = (Button) findViewById(R.id.button3);
 		ObjectAnimator animation5 = ObjectAnimator.ofFloat(button3, "alpha", 1 );
       	animation5.setDuration(1000);
       	animation5.start();
 		
       	ImageView aniView1 = (ImageView) findViewById(R.id.imageGDIntro);
       	// Slides the title image from 1000 px above its layout position down into place.
       	// startActivity(View) and resumeActivity slide it back up by the same amount.
       	ObjectAnimator animation1 = ObjectAnimator.ofFloat(aniView1, "translationY", -1000, 0 );
       	animation1.setDuration(1000);
       	animation1.start();
       	
		loadGame(view);
			
	}
	
	
	/**
	 * Shows a text-entry dialog. Pressing OK stores the text in m_Text and, if the name is
	 * accepted, calls this class's startActivity(View), an overload distinct from
	 * Activity.startActivity(Intent). Cancel just closes the dialog.
	 */
	public void newGame(final View view) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Insert Game Name");

	    // Set up the input
	    
	    final EditText input = new EditText(this);
	    // Plain text input
	    input.setInputType(InputType.TYPE_CLASS_TEXT);
	    builder.setView(input);

	    // Set up the buttons
	    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            // m_Text is overwritten before validation, so a rejected name stays in it until
	            // the next pick or entry.
	            m_Text = input.getText().toString();
	            // A blank or already saved name would merge the new rows into another game.
	            SQLiteDatabase myDB = openOrCreateDatabase("AgentTracker.db", MODE_PRIVATE, null);
	            // Counts the rows already stored under this exact name, with the name bound as a
	            // parameter rather than spliced into the SQL.
	            long used = DatabaseUtils.longForQuery(myDB, "SELECT count(*) FROM AgentTrackerActive WHERE game_name = ?", new String[] { m_Text });
	            myDB.close();
	            // Only whitespace counts as blank, so "   " is rejected. A name like " a " is
	            // accepted and stored untrimmed, different from "a".
	            if (m_Text.trim().length() == 0 || used > 0) {
	            	Toast.makeText(GD000screenActivity.this, "Game name empty or already used", Toast.LENGTH_LONG).show();
	            	return;
	            }
	            startActivity(view);
	        }
	    });
	    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.cancel();
	        }
	    });

	    builder.show();
    }
	
	/**
	 * Starts the exit animation, then inserts the seed rows for m_Text synchronously on the UI
	 * thread. The rows are written before the roughly two-second animation chain (button1 fade,
	 * then title slide-up) reaches nextActivity.
	 */
	public void startActivity(final View view) {
		
		// Play mplayer004
		mPlayer004.start();
		
		//Call database and populate tables
		 
		 ImageView aniView2 = (ImageView) findViewById(R.id.imageMenace);
      	
       	// With one value, translationX runs from its current value to screenWidth, pushing the
       	// image past the right edge.
       	ObjectAnimator   animation2 = ObjectAnimator.ofFloat(aniView2, "translationX", screenWidth );
       	animation2.setDuration(1000);
       	animation2.start();           	

       	aniView2.setVisibility(View.VISIBLE);
		
		Button button1 = (Button) findViewById(R.id.button1);
 		ObjectAnimator animation3 = ObjectAnimator.ofFloat(button1, "alpha", 0 );
 		
       	animation3.setDuration(1000);  
       	// Chained exit: when button1 has faded out, play mPlayer003 and slide the title up. When
       	// that slide ends, open the next screen.
       	animation3.addListener(new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animation ) {
        	
        	// Play mplayer003
			mPlayer003.start();
			
        ImageView aniView1 = (ImageView) findViewById(R.id.imageGDIntro);
      	ObjectAnimator animation1 = ObjectAnimator.ofFloat(aniView1, "translationY", 0, -1000 );
      	animation1.setDuration(1000);
      	animation1.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
            	nextActivity(view);
            	}
        });
      	animation1.start();
        	}
       	});
 	       	
       	animation3.start();           	
  
       	Button button2 = (Button) findViewById(R.id.button2);
 		ObjectAnimator animation4 = ObjectAnimator.ofFloat(button2, "alpha", 0 );
       	// Buttons 2 and 3 fade in 500 ms, half as long as button1, whose fade drives the chain.
       	animation4.setDuration(500);
       	animation4.start();
       	
       	Button button3 = (Button) findViewById(R.id.button3);
 		ObjectAnimator animation5 = ObjectAnimator.ofFloat(button3, "alpha", 0 );
       	animation5.setDuration(500);
       	animation5.start();
		
		// Reaches the same AgentTracker.db that loadGame reads, so the new name appears in the
		// menus at the next load.
		SQLiteDatabase myDB = this.openOrCreateDatabase("AgentTracker.db", MODE_PRIVATE, null);

                            // Player profile default values
			myDB.execSQL("INSERT INTO AgentTrackerActive VALUES (?, 'Chromium', 1, 0, 10, 0, 0, 10, 0, 10, 0, 10, 0, 10, 0, 0, 4, 4, 0, 0, 0, 14, 14, 14, 14, 14, 14, 14, 0, 1, 0, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue')", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerActive VALUES (?, 'Iridium', 1, 0, 6, 0, 0, 10, 0, 10, 0, 10, 0, 10, 0, 0, 4, 4, 0, 0, 0, 14, 14, 14, 14, 14, 14, 14, 0, 0, 0, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue')", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerActive VALUES (?, 'Mercury', 1, 0, 7, 0, 0, 10, 0, 10, 0, 10, 0, 10, 0, 0, 0, 0, 0, 0, 0, 14, 14, 14, 14, 14, 14, 14, 0, 0, 0, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue')", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerActive VALUES (?, 'Thorium', 1, 0, 8, 0, 0, 10, 0, 10, 0, 10, 0, 10, 0, 0, 3, 3, 0, 0, 0, 14, 14, 14, 14, 14, 14, 14, 0, 0, 0, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue')", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerActive VALUES (?, 'Titanium', 1, 0, 12, 0, 0, 10, 0, 10, 0, 10, 0, 10, 0, 0, 5, 5, 0, 0, 0, 14, 14, 14, 14, 14, 14, 14, 0, 0, 0, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_red', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue', 'hexagon_null_blue')", new Object[] { m_Text });
		
			// Four weapon rows per character, twenty in all, each keyed by game name and character
			// name.
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Chromium', 'Rifle', 4, 1, 4)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Chromium', 'Assault Rifle', 4, 1, 4)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Chromium', 'Plasma rifle', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Chromium', 'Lasergun', 0, 3, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Iridium', 'PSGD I', 3, 1, 3)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Iridium', 'Exacto', 3, 1, 3)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Iridium', 'Railgun', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Iridium', 'Lasergun', 0, 3, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Mercury', 'Blade', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Mercury', 'Twin Blade', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Mercury', 'Plasma Blade', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Mercury', 'Lasergun', 0, 3, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Thorium', 'Shootgun', 3, 1, 3)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Thorium', 'Barrel Shootgun', 3, 1, 3)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Thorium', 'Dreadgun', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Thorium', 'Lasergun', 0, 3, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Titanium', 'MG', 5, 1, 5)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Titanium', 'Vulcan', 5, 1, 5)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Titanium', 'Grimreaper', 0, 1, 0)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerPWeapons VALUES (?, 'Titanium', 'Lasergun', 0, 3, 0)", new Object[] { m_Text });
		
			// Twelve mission rows, each with 99 in the third column.
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Close Encounters', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'New Hopes', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Star Tech', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Alien Nation', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Starship Troops', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Agents In Black', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'In The Matrix', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Visitors', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'On Earth Everyone Can Hear You Scream', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Galaktica', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Judgement Day', 99)", new Object[] { m_Text });
			myDB.execSQL("INSERT INTO AgentTrackerMissions VALUES (?, 'Back In Time', 99)", new Object[] { m_Text });
			
		
	    
		// clean up
        if (myDB != null) { myDB.close(); }	
    }
	
	/**
	 * Same exit as startActivity(View) but inserts nothing, because the game's rows already exist.
	 * Here button2, the resume button, drives the chain that ends in nextActivity.
	 */
	public void resumeActivity(final View view) {
		
		// Play mplayer004
		mPlayer004.start();
		
		ImageView aniView2 = (ImageView) findViewById(R.id.imageMenace);
       	
       	// Animates the absolute x position, not translationX, to screenWidth, placing the image's
       	// left edge at the right edge of the screen.
       	ObjectAnimator   animation2 = ObjectAnimator.ofFloat(aniView2, "x", screenWidth );
       	animation2.setDuration(1000);
       	animation2.start();           	

       	aniView2.setVisibility(View.VISIBLE);
		
		Button button2 = (Button) findViewById(R.id.button2);
 		// button2's fade end triggers mPlayer003 and the title slide-up, whose end opens the next
 		// screen.
 		ObjectAnimator animation3 = ObjectAnimator.ofFloat(button2, "alpha", 0 );
 		
       	animation3.setDuration(1000);  
       	animation3.addListener(new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animation ) {
        	
        	// Play mplayer003
			mPlayer003.start();
			
            ImageView aniView1 = (ImageView) findViewById(R.id.imageGDIntro);
          	ObjectAnimator animation1 = ObjectAnimator.ofFloat(aniView1, "translationY", 0, -1000 );
          	animation1.setDuration(1000);
          	animation1.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                	nextActivity(view);
                	}
            });
          	animation1.start();
            	}
           	});
        	       	
           	animation3.start();           	
  
           	Button button1 = (Button) findViewById(R.id.button1);
     		ObjectAnimator animation4 = ObjectAnimator.ofFloat(button1, "alpha", 0 );
           	animation4.setDuration(500);
           	animation4.start();
           	
           	Button button3 = (Button) findViewById(R.id.button3);
     		ObjectAnimator animation5 = ObjectAnimator.ofFloat(button3, "alpha", 0 );
           	animation5.setDuration(500);
           	animation5.start();
	
	}
	
	/**
	 * Opens the game screen with m_Text under the extra "Game". The end listeners of both exit
	 * animations call it.
	 */
	public void nextActivity(final View view) {
		
		Intent intent = new Intent(this, GD001screenActivity.class);
		
		intent.putExtra("Game", m_Text);
		startActivity(intent);
	}

    /**
     * Reads the distinct saved names in sorted order and rebuilds both popup menus from them.
     * button3 opens the delete menu and button2 the resume menu. Any exception in the load is
     * caught, and the finally block closes the database.
     */
    public void loadGame(final View view) {
    	
        SQLiteDatabase myDB = null;
        // DISTINCT collapses the many rows a game has across characters into one name. ORDER BY
        // fixes the indexes, so saved "beta" and "alpha" become index 0 "alpha" and index 1
        // "beta".
        sql = "SELECT DISTINCT(game_name) as gamename FROM agenttrackeractive order by gamename";
        
        try {
        myDB = this.openOrCreateDatabase("AgentTracker.db", MODE_PRIVATE, null);
        cursor = myDB.rawQuery(sql, null);
        // Positions the cursor on the first row, so the loop's first getString reads it before
        // each moveToNext.
        cursor.moveToFirst();
        // totrow sets how many entries of the arrays are valid, at most their 20. Entries past
        // totrow keep whatever an earlier, longer load left in them.
        totrow = Math.min(cursor.getCount(), agamename.length);
            
        if(cursor != null) {
    		    
            for (int j=0; j < totrow; j++) {
              	 agamename[j] = cursor.getString(cursor.getColumnIndex("gamename"));
              	 // The action id j equals the array index, which is how the listeners below map
              	 // actionId to agamename.
              	 addgamename[j] = new ActionItem(j, agamename[j], null);
              	 cursor.moveToNext();
            }
       }
        
      // Closed here once the names are copied; the arrays, not the cursor, feed the menus.
      cursor.close(); 
      
      // clean up
      if (myDB != null) { myDB.close(); }	
      
		// declare load menu
      final QuickAction mQuickAction1 = new QuickAction(this, QuickAction.HORIZONTAL); 
      final QuickAction mQuickAction2 = new QuickAction(this, QuickAction.HORIZONTAL);

		// assign values to load menu
      for (int j=0; j < totrow; j++){
		mQuickAction1.addActionItem(addgamename[j]);
		mQuickAction2.addActionItem(addgamename[j]);}

	  mQuickAction1.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				source.getActionItem(pos);
				// Picking a name in the delete menu removes that game at once, then reloads the
				// menus.
				updateFlag = 1;
				mPlayer002.start();

				m_Text = agamename[actionId];
				deleteRecGame();
			}
		});
	   	
	  mQuickAction1.setOnDismissListener(new QuickAction.OnDismissListener() {		
			@Override
			public void onDismiss() {
				}
		});
	 			
	  // button3 opens the delete menu.
	  Button btngamename1 = (Button) findViewById(R.id.button3);
	  btngamename1.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				mQuickAction1.show(v);
			}
	  });

	  // Picking a name in the resume menu sets m_Text and runs the exit animation toward the game
	  // screen.
	  mQuickAction2.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				source.getActionItem(pos);
				updateFlag = 1;
				mPlayer002.start();

				m_Text = agamename[actionId];
				resumeActivity(view);
			}
		});
	   	
	  mQuickAction2.setOnDismissListener(new QuickAction.OnDismissListener() {		
			@Override
			public void onDismiss() {
				}
		});
	 			
	  // button2 opens the resume menu.
	  Button btngamename2 = (Button) findViewById(R.id.button2);
	  btngamename2.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				mQuickAction2.show(v);
			}
		});
	 			
    } catch (Exception ex){

    } finally  {
    	 // clean up
        if (myDB != null) { myDB.close(); }	
    }
  }
    
  /**
   * Deletes every row under m_Text from the three game tables, then calls loadGame so the deleted
   * name leaves both menus. Because of totrow, only the reloaded entries are added, even though
   * stale array slots remain.
   */
  public void deleteRecGame() {

	  SQLiteDatabase myDB = this.openOrCreateDatabase("AgentTracker.db", MODE_PRIVATE, null);
		// Removes the rows from all three tables by the same bound name that the seed inserts
		// used.
		myDB.execSQL("DELETE FROM AgentTrackerActive WHERE game_name = ?", new Object[] { m_Text });
		myDB.execSQL("DELETE FROM AgentTrackerMissions WHERE game_name = ?", new Object[] { m_Text });
		myDB.execSQL("DELETE FROM AgentTrackerPWeapons WHERE game_name = ?", new Object[] { m_Text });
		myDB.close();
		loadGame(this.view);
	}
  
	
	public void messageLogo(final View view) {
		
		//Make layout visible
		final FrameLayout msgLogo = (FrameLayout) findViewById(R.id.messageLogo);
		msgLogo.setVisibility(View.VISIBLE);
		
		ObjectAnimator  animation2 = ObjectAnimator.ofFloat(msgLogo, "translationY", 25, 0 );
      	animation2.setDuration(1000);
      	animation2.start();

		ImageButton logoImg = (ImageButton) findViewById(R.id.btnCopyright);	
		logoImg.setVisibility(View.INVISIBLE);
		
		TextView textDeveloper = (TextView) findViewById(R.id.txtDevelopedBy);
		textDeveloper.setVisibility(View.INVISIBLE);
		
      	// A new Timer, and with it a new background thread, for each call. Cancelling it after its
      	// single run lets that thread end.
      	Timer timer = new Timer();
	      timer.schedule(new TimerTask() {
            @Override
            public void run() {
               TimerMethod();                
               timer.cancel();
            }
        }, 5000);
		
	}
	
	
	private Runnable Timer_Trick = new Runnable() {
        public void run() {
        	
    	// In debug mode the version and resolution text from onResume also becomes visible.
    	if (debug == 1) {
    		TextView textView = (TextView) findViewById(R.id.textView1);
     		textView.setVisibility(View.VISIBLE); }
 		
     	// WaitingScreen off with animation
 		FrameLayout msgLogo = (FrameLayout) findViewById(R.id.messageLogo);
       	ObjectAnimator animation2 = ObjectAnimator.ofFloat(msgLogo, "translationY", 0, 25 );
       	animation2.setDuration(1000);
       	animation2.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
          		
           		FrameLayout msgLogo = (FrameLayout) findViewById(R.id.messageLogo);
          		msgLogo.setVisibility(View.INVISIBLE);

          		ImageButton logoImg = (ImageButton) findViewById(R.id.btnCopyright);	
          		logoImg.setVisibility(View.VISIBLE);

          		TextView textDeveloper = (TextView) findViewById(R.id.txtDevelopedBy);
          		textDeveloper.setVisibility(View.VISIBLE);

                }
            });
          	animation2.start();
        }
    };

    private void TimerMethod()
    {
        //This method is called directly by the timer and runs on the worker thread, move update to UI thread because we are touching UI
        runOnUiThread(Timer_Trick);
    }
}
