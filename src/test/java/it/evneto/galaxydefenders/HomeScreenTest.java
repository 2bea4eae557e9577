/*
 * Drives the home screen through its three menu buttons and its credits. Results are checked in
 * the database tables a game owns and in the intents the screen starts. Each test launches its own
 * activity; where games were added, a new launch is made so the resume and delete menus are built
 * from the stored rows.
 */
package it.evneto.galaxydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** GD000: launch, new game, resume, delete and the credits panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppHarness {

	@Test
	public void launchSeedsTheCatalogAndFadesTheButtonsIn() throws Exception {
		GD000screenActivity home = launch();
		pass(1500);

		// A fresh install holds the 75 catalog rows and no game; after 1500 ms the three buttons
		// are fully faded in.
		assertEquals("75", value("SELECT count(*) FROM AgentTracker"));
		assertEquals("0", value("SELECT count(*) FROM AgentTrackerActive"));
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3 })
			assertEquals(1f, home.findViewById(id).getAlpha(), 0f);
		assertFalse(shown(home, R.id.screenDPI));
		assertFalse(shown(home, R.id.textView1));
	}

	@Test
	public void newGameCreatesItsRowsAndOpensTheAgentChoice() throws Exception {
		GD000screenActivity home = launch();
		newGame(home, "Alpha");

		// Each game adds five agent rows, four primary weapons per agent (5 × 4 = 20) and twelve
		// mission rows, then starts the agent choice screen for it.
		assertEquals("5", value("SELECT count(*) FROM AgentTrackerActive WHERE game_name = ?", "Alpha"));
		assertEquals("20", value("SELECT count(*) FROM AgentTrackerPWeapons WHERE game_name = ?", "Alpha"));
		assertEquals("12", value("SELECT count(*) FROM AgentTrackerMissions WHERE game_name = ?", "Alpha"));
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(GD001screenActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Alpha", next.getStringExtra("Game"));
	}

	@Test
	public void cancelOrABlankOrUsedNameCreatesNothing() throws Exception {
		GD000screenActivity home = launch();
		home.findViewById(R.id.button1).performClick();
		// Cancel on the name dialog must write nothing and start nothing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		pass(2500);

		assertEquals("0", value("SELECT count(*) FROM AgentTrackerActive"));
		assertNull(shadowOf(home).getNextStartedActivity());

		newGame(home, "Alpha");
		// Takes the intent of the first Alpha, so the final assertNull covers only the duplicate
		// and blank attempts.
		shadowOf(home).getNextStartedActivity();
		newGame(home, "Alpha");
		// A name of one space counts as blank.
		newGame(home, " ");
		assertEquals("5", value("SELECT count(*) FROM AgentTrackerActive"));
		assertEquals("12", value("SELECT count(*) FROM AgentTrackerMissions"));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void resumeOpensTheChosenGame() throws Exception {
		GD000screenActivity home = launch();
		newGame(home, "Beta");
		newGame(home, "Alpha");
		// Adds Game 01 to Game 19 with only a game_name, giving 21 names in all with Alpha and
		// Beta.
		for (int i = 1; i <= 19; i++)
			change("INSERT INTO AgentTrackerActive (game_name) VALUES (?)", String.format("Game %02d", i));
		home = launch();

		home.findViewById(R.id.button2).performClick();
		// The menu is expected to hold 20 of the 21 names, sorted so Alpha comes before Beta
		// although Beta was created first.
		assertEquals(20, popupTitles().size());
		assertEquals(Arrays.asList("Alpha", "Beta", "Game 01"), popupTitles().subList(0, 3));
		popupItem("Beta").performClick();
		pass(2500);

		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(GD001screenActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Beta", next.getStringExtra("Game"));
	}

	@Test
	public void deleteRemovesOnlyThatGameAndRebuildsBothMenus() throws Exception {
		GD000screenActivity home = launch();
		newGame(home, "Alpha");
		newGame(home, "Beta");
		home = launch();

		// The delete menu is on button3. Choosing Alpha must clear its rows from all three game
		// tables, while Beta keeps rows in each.
		choose(home.findViewById(R.id.button3), "Alpha");

		for (String table : new String[] { "AgentTrackerActive", "AgentTrackerPWeapons", "AgentTrackerMissions" }) {
			assertEquals("0", value("SELECT count(*) FROM " + table + " WHERE game_name = ?", "Alpha"));
			assertFalse("0".equals(value("SELECT count(*) FROM " + table + " WHERE game_name = ?", "Beta")));
		}
		// Both the resume and delete menus are rebuilt without Alpha.
		home.findViewById(R.id.button2).performClick();
		assertEquals(Arrays.asList("Beta"), popupTitles());
		home.findViewById(R.id.button3).performClick();
		assertEquals(Arrays.asList("Beta"), popupTitles());
	}

	@Test
	public void creditsShowForFiveSeconds() throws Exception {
		GD000screenActivity home = launch();
		home.findViewById(R.id.btnCopyright).performClick();

		assertTrue(shown(home, R.id.messageLogo));
		assertFalse(shown(home, R.id.btnCopyright));
		assertFalse(shown(home, R.id.txtDevelopedBy));

		pass(6000);
		assertFalse(shown(home, R.id.messageLogo));
		assertTrue(shown(home, R.id.btnCopyright));
		assertTrue(shown(home, R.id.txtDevelopedBy));
	}
}
