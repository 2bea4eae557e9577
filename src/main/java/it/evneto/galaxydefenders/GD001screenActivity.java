/*
 * Runs the agent-selection screen. onCreate picks one of four layouts by the screen's width in
 * inches, hides the debug label and loads two sounds. It also schedules drawAgent 500 ms later on
 * the UI thread, which styles the buttons and positions them horizontally from the screen width.
 * Tapping a character plays a sound, records its name and number, fades every selectable button
 * while spinning the tapped one, and opens GD002screenActivity when the spin ends; the weapons
 * buttons open GD003screenActivity at once. The Game extra received here is forwarded to each next
 * screen, and onResume restores opacity and rotation and clears openFlag on every return.
 */
package it.evneto.galaxydefenders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class GD001screenActivity extends Activity {
	/**
	 * When 0, onCreate hides the screenDPI label; onCreate always sets it to 0.
	 */
	protected int debug;

	protected View view;
	/**
	 * Plays choose_agent on each character tap; created in onCreate and released in onDestroy.
	 */
	protected MediaPlayer mPlayer001;
	/**
	 * Plays click_options when the logo is tapped to go back; released in onDestroy.
	 */
	protected MediaPlayer mPlayer002;

	/**
	 * Game name from the incoming Game extra, forwarded unchanged to GD002 and GD003.
	 */
	protected String gamename;
	/**
	 * Name of the last tapped character; openCharacter sends whatever value is current when the
	 * spin ends.
	 */
	protected String character;
	/**
	 * Index sent as Character_Num: Chromium 0, Mercury 1, Iridium 2, Thorium 3, Titanium 4.
	 */
	protected int character_num;
	/**
	 * Set to 1 once openCharacter has started GD002screenActivity, and back to 0 in onResume.
	 */
	protected int openFlag;
	/**
	 * Label sent as the Weapons extra; it matches the text drawAgent puts on the pressed button.
	 */
	protected String weapons;

	/**
	 * Pixel size of the default display, read once in onCreate.
	 */
	protected int screenWidth;
	protected int screenHeight;
	/**
	 * Display density in dots per inch, held as a float so the width division below is done in
	 * floating point.
	 */
	protected float screenDPI;
	/**
	 * Physical screen width in inches, used only to choose the layout.
	 */
	protected float screenWidthInches;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//diverse dimensioni schermo x testing
		final DisplayMetrics metrics = new DisplayMetrics();
		// Metrics come from the default display of the window service, giving the full screen size
		// in pixels and its density.
		WindowManager wm = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		
		debug = 0;
		
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		screenDPI = metrics.densityDpi;

		// Float division because screenDPI is a float: 1080 px / 480 dpi = 2.25 inches selects
		// dpi_3, and 1600 px / 240 dpi ≈ 6.67 selects dpi_6.
		screenWidthInches = (screenWidth / screenDPI);
		
		
		Log.e("DEBUG 1", "SWIDTH: " + screenWidth+ " - SHEIGHT: " + screenHeight + " - SCREENDPI: " + screenDPI + " - DENSITA': " + screenWidthInches);
		
		
		
		// Ranges are half-open: below 4, 4 to under 5, 5 to under 7, and 7 or more, so exactly 5.0
		// takes dpi_6. The final else is reached only if screenWidthInches is NaN (0 px over 0
		// dpi), because any other float falls into one of these ranges.
		if (screenWidthInches < 4) {
			this.setContentView(R.layout.activity_gd001screen_dpi_3);			
			view = findViewById(R.layout.activity_gd001screen_dpi_3);
			
		} else if (screenWidthInches >= 4 && screenWidthInches < 5) {
			this.setContentView(R.layout.activity_gd001screen_dpi_4);
			view = findViewById(R.layout.activity_gd001screen_dpi_4);

		} else if (screenWidthInches >= 5 && screenWidthInches < 7) {
			this.setContentView(R.layout.activity_gd001screen_dpi_6);
			view = findViewById(R.layout.activity_gd001screen_dpi_6);
			
		} else if (screenWidthInches >= 7) {
			this.setContentView(R.layout.activity_gd001screen_dpi_8);
			view = findViewById(R.layout.activity_gd001screen_dpi_8);
			
		} else {
			this.finish();
		}
		
		
		//full-screen
		getWindow().setFlags(
	              WindowManager.LayoutParams.FLAG_FULLSCREEN,
	              WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// getExtras returns null when the launching intent carried no extras, and gamename then
		// stays null.
		Bundle extras = getIntent().getExtras(); 
		if(extras !=null)
		{
		    gamename = extras.getString("Game");
		}
		
		// Inside this block the local TextView named screenDPI hides the float field of the same
		// name; findViewById looks it up in whichever layout was set above.
		if (debug == 0) {
			TextView screenDPI = (TextView) findViewById(R.id.screenDPI);
			screenDPI.setVisibility(View.INVISIBLE);
		}	
		
		//visibilità timer
		Timer timer = new Timer();  
	    // One-shot delay: the task runs once after 500 ms on the Timer's own background thread,
	    // then cancels the timer so that thread ends. drawAgent reads button widths, which are 0
	    // until the views have been laid out.
	    timer.schedule(new TimerTask() 
	    {
	        @Override
	        public void run()       
	        {
	        	TimerMethod();    
	        	timer.cancel();
	        }
	    }, 500);

	    //audio
		mPlayer001 = MediaPlayer.create(GD001screenActivity.this, R.raw.choose_agent); 
		mPlayer002 = MediaPlayer.create(GD001screenActivity.this, R.raw.click_options); 
	}

	private void TimerMethod()
	{
	    //This method is called directly by the timer
	    //and runs in the same thread as the timer.

	    //We call the method that will work with the UI
	    //through the runOnUiThread method.
	    this.runOnUiThread(Timer_Trick);
	}

	
	/**
	 * Runnable kept in a field and handed to runOnUiThread by TimerMethod, so drawAgent touches
	 * the views only from the UI thread.
	 */
	private Runnable Timer_Trick = new Runnable() 
	{
	    public void run() 
	    {
	    	//This method runs in the same thread as the UI.
	 
	    	//Do something to the UI thread here
			drawAgent(view);

	    }
	};
	

	/**
	 * Inflates the gd001screen menu resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gd001screen, menu);
		return true;
	}
	
	
    /**
     * Runs on first display and on every return from a later screen. It fades the five character
     * buttons and the two weapon buttons back to full opacity over 500 ms and resets the character
     * rotation to 0, undoing what a character tap left behind. The rotation reset matters because
     * the next tap animates to 360 degrees from the current angle, and a button already at 360
     * would not visibly spin.
     */
    @Override
    public void onResume() {
    	
    	Button buttonSel1 = (Button) findViewById(R.id.mercury);
    	Button buttonSel2 = (Button) findViewById(R.id.chromium);
    	Button buttonSel3 = (Button) findViewById(R.id.iridium);
    	Button buttonSel4 = (Button) findViewById(R.id.thorium);
    	Button buttonSel5 = (Button) findViewById(R.id.titanium);

		Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);

		
		//re-make visibili e nella posizione originale
		//ogni volta che si fa ritorno ad Activity
		ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel1, "alpha", 1f);
		ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel2, "alpha", 1f);
		ObjectAnimator animation3 = ObjectAnimator.ofFloat(buttonSel3, "alpha", 1f);
		ObjectAnimator animation4 = ObjectAnimator.ofFloat(buttonSel4, "alpha", 1f);
		ObjectAnimator animation5 = ObjectAnimator.ofFloat(buttonSel5, "alpha", 1f);

		ObjectAnimator animation6 = ObjectAnimator.ofFloat(buttonSel1, "rotation", 0f);
		ObjectAnimator animation7 = ObjectAnimator.ofFloat(buttonSel2, "rotation", 0f);
		ObjectAnimator animation8 = ObjectAnimator.ofFloat(buttonSel3, "rotation", 0f);
		ObjectAnimator animation9 = ObjectAnimator.ofFloat(buttonSel4, "rotation", 0f);
		ObjectAnimator animation0 = ObjectAnimator.ofFloat(buttonSel5, "rotation", 0f);

		ObjectAnimator animation1A = ObjectAnimator.ofFloat(buttonSel6, "alpha", 1f);
		ObjectAnimator animation2A = ObjectAnimator.ofFloat(buttonSel7, "alpha", 1f);
		
		
		animation1.setDuration(500);
		animation2.setDuration(500);
		animation3.setDuration(500);
		animation4.setDuration(500);
		animation5.setDuration(500);
		animation1A.setDuration(500);
		animation2A.setDuration(500);

		// Duration 0 makes the rotation reset immediate instead of a reverse spin.
		animation6.setDuration(0);
		animation7.setDuration(0);
		animation8.setDuration(0);
		animation9.setDuration(0);
		animation0.setDuration(0);

		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animation1).with(animation2).with(animation3).with(animation4).with(animation5).with(animation6).with(animation7).with(animation8).with(animation9).with(animation0).with(animation1A).with(animation2A);
		animatorSet.start();

    	
        // Re-arms openCharacter so the next character tap can open GD002 again.
        openFlag = 0;
        super.onResume();
    }

    /**
     * Frees both players created in onCreate.
     */
    @Override
    protected void onDestroy() {
    	mPlayer001.release();
    	mPlayer002.release();
    	super.onDestroy();
    }

    
    
	  /**
	   * Bundles the game name, the character name and its number, then starts GD002screenActivity.
	   * It is called from each character method's spin-end listener, not directly from a button.
	   */
	  public void openCharacter(View v) {

		  // Only the first spin to end opens the screen; onResume allows the next one.
		  if (openFlag == 1)
			  return;
		  openFlag = 1;

		  Intent i = new Intent(this, GD002screenActivity.class);

		  Bundle extras = new Bundle();
		  extras.putString("Game", gamename);
		  extras.putString("Character", character);
		  extras.putInt("Character_Num", character_num);

		  i.putExtras(extras);

		  startActivity(i);
	  }

	  //accesso a weapons
	  public void openImprovedWeapons(View v) {

		  // Unlike openCharacter, the weapons screens open at once, with no sound, animation or
		  // openFlag check, so every tap starts GD003screenActivity.
		  weapons = "IMPROVED Weapons";
		  
		  Intent i = new Intent(this, GD003screenActivity.class);

		  Bundle extras = new Bundle();
		  extras.putString("Game", gamename);
		  extras.putString("Weapons", weapons);

		  
		  i.putExtras(extras);

		  startActivity(i);

	  }

	  //accesso a weapons
	  public void openAlienWeapons(View v) {
		  
		  // Same as openImprovedWeapons apart from the label; no character extras are sent to
		  // GD003.
		  weapons = "ALIEN Weapons";
		  
		  Intent i = new Intent(this, GD003screenActivity.class);

		  Bundle extras = new Bundle();
		  extras.putString("Game", gamename);
		  extras.putString("Weapons", weapons);
		  
		  i.putExtras(extras);

		  startActivity(i);

	  }
	  
	  /**
	   * Plays the click sound and grows the logo to 1.2x on both axes over 500 ms, then navigates
	   * back.
	   */
	  public void backActivity(View v) {

		  mPlayer002.start(); 
 
		  Button buttonSel = (Button) findViewById(R.id.galaxy);

		  //animations		  
		  ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel, "scaleX", 1.2f);
		  ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel, "scaleY", 1.2f);

		  animation1.setDuration(500);
		  animation2.setDuration(500);

		  // Back navigation waits for the scaleX animation to end; scaleY runs alongside it with
		  // the same duration, so both finish together.
		  animation1.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					
					onBackPressed();
				}
			});

						
		  AnimatorSet animatorSet = new AnimatorSet();
		  animatorSet.play(animation1).with(animation2);
		  animatorSet.start();

	  }

	  
	  /**
	   * Sets Iridium as number 2. Fades both weapon buttons and all five character buttons to
	   * transparent over 1000 ms while the tapped one also spins to 360 degrees, with every
	   * animator running together in one AnimatorSet. The four character methods below repeat this
	   * with only the name, the number and the id bound to buttonSel1 changed.
	   */
	  public void characterIridium(View v) {

		  mPlayer001.start(); 
		  
		  character = "Iridium";
		  character_num = 2;
		  
		  
		  //rimuovere selezioni weapons, se attive...
		  
		  Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		  Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);
	
		  //rotation & disappear
		  ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel6, "alpha", 0f);
		  ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel7, "alpha", 0f);
		  
		  animation1.setDuration(1000);
		  animation2.setDuration(1000);
		  
		  // buttonSel1 must be the tapped character's id: it is the one that spins, and the end of
		  // its spin triggers openCharacter, while the other four only fade.
		  Button buttonSel1 = (Button) findViewById(R.id.iridium);
		  Button buttonSel2 = (Button) findViewById(R.id.chromium);
		  Button buttonSel3 = (Button) findViewById(R.id.mercury);
		  Button buttonSel4 = (Button) findViewById(R.id.thorium);
		  Button buttonSel5 = (Button) findViewById(R.id.titanium);

		  //rotation & disappear
		  ObjectAnimator animation3 = ObjectAnimator.ofFloat(buttonSel1, "rotation", 360f);
		  ObjectAnimator animation4 = ObjectAnimator.ofFloat(buttonSel1, "alpha", 0f);
		  
		  ObjectAnimator animation5 = ObjectAnimator.ofFloat(buttonSel2, "alpha", 0f);
		  ObjectAnimator animation6 = ObjectAnimator.ofFloat(buttonSel3, "alpha", 0f);
		  ObjectAnimator animation7 = ObjectAnimator.ofFloat(buttonSel4, "alpha", 0f);
		  ObjectAnimator animation8 = ObjectAnimator.ofFloat(buttonSel5, "alpha", 0f);
		  
		  animation3.setDuration(1000);
		  animation4.setDuration(1000);

		  animation5.setDuration(1000);
		  animation6.setDuration(1000);
		  animation7.setDuration(1000);
		  animation8.setDuration(1000);
		  
		  // Navigation is tied to the end of the spin, so it happens after the full 1000 ms fade.
		  // Tapping another character during the fade overwrites character and character_num
		  // before this listener fires; openCharacter opens the screen once.
		  animation3.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					
					openCharacter(v);
				}
			});

						
		  AnimatorSet animatorSet = new AnimatorSet();
		  animatorSet.play(animation1).with(animation2).with(animation3).with(animation4).with(animation5).with(animation6).with(animation7).with(animation8);
		  animatorSet.start();
	  }

	  /**
	   * Sets Titanium as number 4; same sequence as characterIridium, with the titanium button
	   * spinning.
	   */
	  public void characterTitanium(View v) {

		  mPlayer001.start(); 
		  
		  character = "Titanium";
		  character_num = 4;

		  //rimuovere selezioni weapons, se attive...
		  
		  Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		  Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);
	
		  //rotation & disappear
		  ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel6, "alpha", 0f);
		  ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel7, "alpha", 0f);
		  
		  animation1.setDuration(1000);
		  animation2.setDuration(1000);
		  
		  
		  Button buttonSel1 = (Button) findViewById(R.id.titanium);
		  Button buttonSel2 = (Button) findViewById(R.id.chromium);
		  Button buttonSel3 = (Button) findViewById(R.id.iridium);
		  Button buttonSel4 = (Button) findViewById(R.id.thorium);
		  Button buttonSel5 = (Button) findViewById(R.id.mercury);

		  //rotation & disappear
		  ObjectAnimator animation3 = ObjectAnimator.ofFloat(buttonSel1, "rotation", 360f);
		  ObjectAnimator animation4 = ObjectAnimator.ofFloat(buttonSel1, "alpha", 0f);
		  
		  ObjectAnimator animation5 = ObjectAnimator.ofFloat(buttonSel2, "alpha", 0f);
		  ObjectAnimator animation6 = ObjectAnimator.ofFloat(buttonSel3, "alpha", 0f);
		  ObjectAnimator animation7 = ObjectAnimator.ofFloat(buttonSel4, "alpha", 0f);
		  ObjectAnimator animation8 = ObjectAnimator.ofFloat(buttonSel5, "alpha", 0f);
		  
		  animation3.setDuration(1000);
		  animation4.setDuration(1000);

		  animation5.setDuration(1000);
		  animation6.setDuration(1000);
		  animation7.setDuration(1000);
		  animation8.setDuration(1000);
		  
		  animation3.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					
					openCharacter(v);
				}
			});

						
		  AnimatorSet animatorSet = new AnimatorSet();
		  animatorSet.play(animation1).with(animation2).with(animation3).with(animation4).with(animation5).with(animation6).with(animation7).with(animation8);
		  animatorSet.start();
		  
	  }
	  
	  /**
	   * Sets Mercury as number 1; the mercury button spins.
	   */
	  public void characterMercury(View v) {

		  mPlayer001.start(); 
		  
		  character = "Mercury";
		  character_num = 1;

		  //rimuovere selezioni weapons, se attive...
		  
		  Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		  Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);
	
		  //rotation & disappear
		  ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel6, "alpha", 0f);
		  ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel7, "alpha", 0f);
		  
		  animation1.setDuration(1000);
		  animation2.setDuration(1000);
		  
		  
		  Button buttonSel1 = (Button) findViewById(R.id.mercury);
		  Button buttonSel2 = (Button) findViewById(R.id.chromium);
		  Button buttonSel3 = (Button) findViewById(R.id.iridium);
		  Button buttonSel4 = (Button) findViewById(R.id.thorium);
		  Button buttonSel5 = (Button) findViewById(R.id.titanium);

		  //rotation & disappear
		  ObjectAnimator animation3 = ObjectAnimator.ofFloat(buttonSel1, "rotation", 360f);
		  ObjectAnimator animation4 = ObjectAnimator.ofFloat(buttonSel1, "alpha", 0f);
		  
		  ObjectAnimator animation5 = ObjectAnimator.ofFloat(buttonSel2, "alpha", 0f);
		  ObjectAnimator animation6 = ObjectAnimator.ofFloat(buttonSel3, "alpha", 0f);
		  ObjectAnimator animation7 = ObjectAnimator.ofFloat(buttonSel4, "alpha", 0f);
		  ObjectAnimator animation8 = ObjectAnimator.ofFloat(buttonSel5, "alpha", 0f);
		  
		  animation3.setDuration(1000);
		  animation4.setDuration(1000);

		  animation5.setDuration(1000);
		  animation6.setDuration(1000);
		  animation7.setDuration(1000);
		  animation8.setDuration(1000);
		  
		  animation3.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					
					openCharacter(v);
				}
			});

						
		  AnimatorSet animatorSet = new AnimatorSet();
		  animatorSet.play(animation1).with(animation2).with(animation3).with(animation4).with(animation5).with(animation6).with(animation7).with(animation8);
		  animatorSet.start();
		  
	  }
	  
	  /**
	   * Sets Thorium as number 3; the thorium button spins.
	   */
	  public void characterThorium(View v) {

		  mPlayer001.start(); 
		  
		  character = "Thorium";
		  character_num = 3;

		  //rimuovere selezioni weapons, se attive...
		  
		  Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		  Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);
	
		  //rotation & disappear
		  ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel6, "alpha", 0f);
		  ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel7, "alpha", 0f);
		  
		  animation1.setDuration(1000);
		  animation2.setDuration(1000);

		  
		  Button buttonSel1 = (Button) findViewById(R.id.thorium);
		  Button buttonSel2 = (Button) findViewById(R.id.chromium);
		  Button buttonSel3 = (Button) findViewById(R.id.iridium);
		  Button buttonSel4 = (Button) findViewById(R.id.mercury);
		  Button buttonSel5 = (Button) findViewById(R.id.titanium);

		  //rotation & disappear
		  ObjectAnimator animation3 = ObjectAnimator.ofFloat(buttonSel1, "rotation", 360f);
		  ObjectAnimator animation4 = ObjectAnimator.ofFloat(buttonSel1, "alpha", 0f);
		  
		  ObjectAnimator animation5 = ObjectAnimator.ofFloat(buttonSel2, "alpha", 0f);
		  ObjectAnimator animation6 = ObjectAnimator.ofFloat(buttonSel3, "alpha", 0f);
		  ObjectAnimator animation7 = ObjectAnimator.ofFloat(buttonSel4, "alpha", 0f);
		  ObjectAnimator animation8 = ObjectAnimator.ofFloat(buttonSel5, "alpha", 0f);
		  
		  animation3.setDuration(1000);
		  animation4.setDuration(1000);

		  animation5.setDuration(1000);
		  animation6.setDuration(1000);
		  animation7.setDuration(1000);
		  animation8.setDuration(1000);
		  
		  
		  animation3.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					
					openCharacter(v);
				}
			});

						
		  AnimatorSet animatorSet = new AnimatorSet();
		  animatorSet.play(animation1).with(animation2).with(animation3).with(animation4).with(animation5).with(animation6).with(animation7).with(animation8);
		  animatorSet.start();
		  
	  }
	  
	  /**
	   * Sets Chromium as number 0, the lowest index; the chromium button spins.
	   */
	  public void characterChromium(View v) {
		  
		  mPlayer001.start(); 
		  
		  character = "Chromium";
		  character_num = 0;

		  //rimuovere selezioni weapons, se attive...
		  
		  Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		  Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);
	
		  //rotation & disappear
		  ObjectAnimator animation1 = ObjectAnimator.ofFloat(buttonSel6, "alpha", 0f);
		  ObjectAnimator animation2 = ObjectAnimator.ofFloat(buttonSel7, "alpha", 0f);
		  
		  animation1.setDuration(1000);
		  animation2.setDuration(1000);

		  
		  Button buttonSel1 = (Button) findViewById(R.id.chromium);
		  Button buttonSel2 = (Button) findViewById(R.id.mercury);
		  Button buttonSel3 = (Button) findViewById(R.id.iridium);
		  Button buttonSel4 = (Button) findViewById(R.id.thorium);
		  Button buttonSel5 = (Button) findViewById(R.id.titanium);

		  //rotation & disappear
		  ObjectAnimator animation3 = ObjectAnimator.ofFloat(buttonSel1, "rotation", 360f);
		  ObjectAnimator animation4 = ObjectAnimator.ofFloat(buttonSel1, "alpha", 0f);
		  
		  ObjectAnimator animation5 = ObjectAnimator.ofFloat(buttonSel2, "alpha", 0f);
		  ObjectAnimator animation6 = ObjectAnimator.ofFloat(buttonSel3, "alpha", 0f);
		  ObjectAnimator animation7 = ObjectAnimator.ofFloat(buttonSel4, "alpha", 0f);
		  ObjectAnimator animation8 = ObjectAnimator.ofFloat(buttonSel5, "alpha", 0f);
		  
		  animation3.setDuration(1000);
		  animation4.setDuration(1000);

		  animation5.setDuration(1000);
		  animation6.setDuration(1000);
		  animation7.setDuration(1000);
		  animation8.setDuration(1000);
		  
		  animation3.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					
					openCharacter(v);
				}
			});

						
		  AnimatorSet animatorSet = new AnimatorSet();
		  animatorSet.play(animation1).with(animation2).with(animation3).with(animation4).with(animation5).with(animation6).with(animation7).with(animation8);
		  animatorSet.start();
		  
	  }
	  
	  /**
	   * Styles the weapon buttons and the logo and places the buttons horizontally; only X is set,
	   * so vertical placement comes from the chosen layout. With screenWidth 1080 and buttons 200
	   * px wide, the logo and iridium get x = 540 - 100 = 440 (centred), chromium and mercury get
	   * x = 540 - 400 = 140, and thorium and titanium get x = 540 + 200 = 740, so each of those
	   * pairs shares one column.
	   */
	  public void drawAgent(View view) {
		  
		  Button buttonSel6 = (Button) findViewById(R.id.weaponsImproved);
		  buttonSel6.setBackgroundResource(R.drawable.metallic_button_rectangle);
		  buttonSel6.setText("IMPROVED Weapons");

		  Button buttonSel7 = (Button) findViewById(R.id.weaponsAlien);
		  buttonSel7.setBackgroundResource(R.drawable.metallic_button_rectangle);
		  buttonSel7.setText("ALIEN Weapons");
		  
		  Button buttonGalaxy = (Button) findViewById(R.id.galaxy);
		  buttonGalaxy.setBackgroundResource(R.drawable.gdlogo_tm);
		  // Both halves use integer division: an odd width such as 1081 gives 540, so a centred
		  // button sits half a pixel left of the true centre.
		  buttonGalaxy.setX((screenWidth / 2) - (buttonGalaxy.getWidth() / 2));
	

		  Button buttonIridium = (Button) findViewById(R.id.iridium);
		  buttonIridium.setBackgroundResource(R.drawable.iridium);
		  buttonIridium.setX((screenWidth / 2) - (buttonIridium.getWidth() / 2));

		  
		  Button buttonChromium = (Button) findViewById(R.id.chromium);
		  buttonChromium.setBackgroundResource(R.drawable.chromium);
		  // The left edge is two button widths left of centre, so the button ends one width short
		  // of the centre line (140 to 340 against 540).
		  buttonChromium.setX((screenWidth / 2) - (buttonChromium.getWidth() * 2));


		  Button buttonThorium = (Button) findViewById(R.id.thorium);
		  buttonThorium.setBackgroundResource(R.drawable.thorium);
		  // Starts one button width right of centre, mirroring the gap left by chromium on the
		  // other side.
		  buttonThorium.setX((screenWidth / 2) + (buttonThorium.getWidth()));

		  
		  Button buttonMercury = (Button) findViewById(R.id.mercury);
		  buttonMercury.setBackgroundResource(R.drawable.mercury);
		  buttonMercury.setX((screenWidth / 2) - (buttonMercury.getWidth() * 2));
		  
		  Button buttonTitanium = (Button) findViewById(R.id.titanium);
		  buttonTitanium.setBackgroundResource(R.drawable.titanium);
		  buttonTitanium.setX((screenWidth / 2) + (buttonTitanium.getWidth()));
		  
	  }
}
