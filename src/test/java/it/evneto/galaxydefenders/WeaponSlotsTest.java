/*
 * Checks the weapon screen under Robolectric for a game named "Alpha", on either the improved
 * (blue) or the alien (red) side. Each test taps a slot's selector, picks a weapon from the popup
 * it opens, checks the slot's background drawable and, where the screen saves, reads the stored
 * values back from AgentTrackerActive. The helpers used here come from AppHarness.
 */
package it.evneto.galaxydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GD003: the weapon slots of a side, save and back. */
@RunWith(RobolectricTestRunner.class)
public class WeaponSlotsTest extends AppHarness {

	@Before
	public void aGame() throws Exception {
		// Each test starts with a new game called "Alpha", because side() opens the screen for
		// that same game name.
		newGame(launch(), "Alpha");
	}

	static GD003screenActivity side(String weapons) throws InterruptedException {
		// The "Weapons" extra picks which side's slots the screen edits.
		return open(GD003screenActivity.class, new Intent().putExtra("Game", "Alpha").putExtra("Weapons", weapons), 1000);
	}

	@Test
	public void aChosenWeaponFillsItsSlotAndIsSaved() throws Exception {
		GD003screenActivity screen = side("IMPROVED Weapons");
		// Before anything is chosen, an empty improved slot shows the blue null hexagon.
		assertEquals(R.drawable.hexagon_null_blue, background(screen.findViewById(R.id.weapons03)));

		screen.findViewById(R.id.selweapons03).performClick();
		// The improved side offers only blue weapons, in alphabetical order, and the names are
		// spelled exactly as the screen lists them.
		assertEquals(Arrays.asList("Assault Rifle", "Barrel Shootgun", "Dual P66", "Eagle 2", "Exacto",
				"Metal Gloves", "Nanobot 2", "Raptor 2", "Twin Blade", "Vulcan"), popupTitles());
		popupItem("Vulcan").performClick();
		assertEquals(R.drawable.weapon_hulk_vulcan_blue, background(screen.findViewById(R.id.weapons03)));

		screen.findViewById(R.id.saveButton).performClick();
		// Saving stores the drawable name and the weapon's id for improved slot 3, and alien slot
		// 3 keeps its red null hexagon.
		assertEquals("weapon_hulk_vulcan_blue", value("SELECT iweapon_img_3 FROM AgentTrackerActive WHERE game_name = ?", "Alpha"));
		assertEquals("9", value("SELECT iweapon_3 FROM AgentTrackerActive WHERE game_name = ?", "Alpha"));
		assertEquals("hexagon_null_red", value("SELECT aweapon_img_3 FROM AgentTrackerActive WHERE game_name = ?", "Alpha"));

		// Opening the screen again proves the choice was read back from the database.
		screen = side("IMPROVED Weapons");
		assertEquals(R.drawable.weapon_hulk_vulcan_blue, background(screen.findViewById(R.id.weapons03)));
	}

	@Test
	public void theAlienSideListsOnlyRedWeapons() throws Exception {
		GD003screenActivity screen = side("ALIEN Weapons");
		screen.findViewById(R.id.selweapons10).performClick();
		assertEquals(Arrays.asList("Dreadgun", "Grimreaper", "Lasergun", "Multibot", "Plasma Blade",
				"Plasma rifle", "Power Gauntlet", "Railgun"), popupTitles());
		popupItem("Railgun").performClick();
		assertEquals(R.drawable.weapon_sniper_railgun_red, background(screen.findViewById(R.id.weapons10)));
	}

	@Test
	public void backAsksOnlyWhenSomethingChanged() throws Exception {
		GD003screenActivity screen = side("ALIEN Weapons");
		screen.findViewById(R.id.backButton).performClick();
		// With nothing changed, back closes the screen without asking.
		assertTrue(screen.isFinishing());

		screen = side("ALIEN Weapons");
		choose(screen.findViewById(R.id.selweapons01), "Multibot");
		screen.findViewById(R.id.backButton).performClick();
		assertFalse(screen.isFinishing());
		// After a change, back shows the confirm popup instead of closing.
		assertTrue(shown(screen, R.id.frameViewPopUp));
		screen.findViewById(R.id.selNo).performClick();
		assertTrue(screen.isFinishing());
		// Answering No closes the screen without saving, so the alien slot is still empty.
		assertEquals("hexagon_null_red", value("SELECT aweapon_img_1 FROM AgentTrackerActive"));

		screen = side("ALIEN Weapons");
		choose(screen.findViewById(R.id.selweapons01), "Multibot");
		screen.findViewById(R.id.backButton).performClick();
		screen.findViewById(R.id.selYes).performClick();
		assertTrue(screen.isFinishing());
		// Answering Yes saves the change before the screen closes.
		assertEquals("weapon_biotech_multibot_red", value("SELECT aweapon_img_1 FROM AgentTrackerActive"));
	}
}
