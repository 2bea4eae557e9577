/*
 * Checks what the screens rely on in the shared database: the catalog seeded once, the index
 * positions the sheet's arrays use for defaults, and that the home, choice, sheet and weapon
 * screens open on a wide configuration.
 */
package it.evneto.galaxydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The database the screens share: its first creation, its catalog and the wide layouts. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppHarness {

	@Test
	public void aSecondStartKeepsSavedGamesAndTheCatalog() throws Exception {
		newGame(launch(), "Alpha");
		// A second launch after a game exists must leave the 75 catalog rows and Alpha's five
		// agents as they were, and Alpha must head the resume menu.
		launch();

		assertEquals("75", value("SELECT count(*) FROM AgentTracker"));
		assertEquals("5", value("SELECT count(*) FROM AgentTrackerActive WHERE game_name = ?", "Alpha"));
		launch().findViewById(R.id.button2).performClick();
		assertEquals("Alpha", popupTitles().get(0));
	}

	@Test
	public void theCatalogIndexesLandWhereTheDefaultsPoint() throws Exception {
		newGame(launch(), "Alpha");
		String[] agents = { "Chromium", "Mercury", "Iridium", "Thorium", "Titanium" };
		// Opens each agent's sheet with its index as Character_Num. It checks the array entries
		// its defaults point at, the stored wound_max, and its first four primary weapons in row
		// order.
		for (int i = 0; i < agents.length; i++) {
			GD002screenActivity screen = open(GD002screenActivity.class, new Intent().putExtra("Game", "Alpha")
					.putExtra("Character", agents[i]).putExtra("Character_Num", i), 600);
			assertEquals("None", screen.abtactics[10]);
			assertEquals("None", screen.aitactics[10]);
			assertEquals("None", screen.askills[10]);
			assertEquals(0, screen.skills_retro[10]);
			assertEquals("None", screen.adevices[14]);
			assertEquals(value("SELECT wound_max FROM AgentTrackerActive WHERE character = ?", agents[i]), "" + screen.wound_max[0]);
			assertTrue(screen.wound_max[5] <= 15);
			for (int w = 0; w < 4; w++)
				assertEquals(value("SELECT pweapon FROM AgentTrackerPWeapons WHERE character = ? LIMIT 1 OFFSET " + w, agents[i]),
						screen.apweapon[w]);
		}
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void everyScreenOpensOnAWideScreen() throws Exception {
		GD000screenActivity home = launch();
		// 1280 dp at mdpi is 1280 px at 160 dpi, so the home screen should measure 1280 / 160 = 8
		// inches.
		assertEquals(8f, home.screenWidthInches, 0f);
		newGame(home, "Alpha");
		// A PopupMenu serves only as a source of an empty Menu to hand to onCreateOptionsMenu.
		Menu menu = new PopupMenu(home, home.findViewById(R.id.button1)).getMenu();
		home.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));

		open(GD001screenActivity.class, new Intent().putExtra("Game", "Alpha"), 1000);
		GD002screenActivity sheet = open(GD002screenActivity.class, new Intent().putExtra("Game", "Alpha")
				.putExtra("Character", "Chromium").putExtra("Character_Num", 0), 600);
		assertEquals("Copper", text(sheet, R.id.ranking));
		menu = new PopupMenu(sheet, sheet.findViewById(R.id.ranking)).getMenu();
		sheet.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
		open(GD003screenActivity.class, new Intent().putExtra("Game", "Alpha").putExtra("Weapons", "ALIEN Weapons"), 1000)
				.findViewById(R.id.selweapons02).performClick();
		// The alien weapon menu is expected to list 8 entries on this layout.
		assertEquals(8, popupTitles().size());
	}
}
