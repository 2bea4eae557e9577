/*
 * Checks the agent sheet for game Alpha against both what it shows and what it writes to the
 * database. Each test begins with a game created through the home screen's dialog, then opens the
 * sheet for one agent with the number it goes by here: Chromium 0, Mercury 1, Iridium 2, Thorium
 * 3, Titanium 4. Slots are read as drawable resource ids, rings and panels by visibility, and
 * messages from bottomInfo. Stored values come from querying AgentTrackerActive,
 * AgentTrackerPWeapons and AgentTrackerMissions directly. Selectors are tapped with a 0 ms touch
 * and long pressed with a 300 ms one.
 */
package it.evneto.galaxydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GD002: the agent sheet, its menus, toggles, rings, missions, save, back and agent switch. */
@RunWith(RobolectricTestRunner.class)
public class AgentSheetTest extends AppHarness {

	@Before
	public void aGame() throws Exception {
		newGame(launch(), "Alpha");
	}

	/**
	 * Builds the sheet's intent with the three extras it reads and waits 600 ms. Calling it again
	 * opens a fresh activity over the same stored rows.
	 */
	static GD002screenActivity sheet(String character, int number) throws InterruptedException {
		Intent intent = new Intent().putExtra("Game", "Alpha").putExtra("Character", character).putExtra("Character_Num", number);
		return open(GD002screenActivity.class, intent, 600);
	}

	/**
	 * The column name is pasted into the SQL while the agent is bound as a parameter. The game is
	 * fixed to Alpha, and a missing row gives null.
	 */
	static String stored(String column, String character) {
		return value("SELECT " + column + " FROM AgentTrackerActive WHERE game_name = 'Alpha' AND character = ?", character);
	}

	@Test
	public void theSheetShowsTheStoredAgent() throws Exception {
		// A new Chromium is expected at Copper rank, with no status, the wound ring on ferite_0,
		// guard shown, the checked slots empty, the ammo ring on ammo_4 and jam hidden.
		GD002screenActivity screen = sheet("Chromium", 0);

		assertEquals("Copper", text(screen, R.id.ranking));
		assertEquals(R.drawable.agent_marine_lvl1, background(screen.findViewById(R.id.agentLevels)));
		assertEquals(R.drawable.nulla, background(screen.findViewById(R.id.imgAStatus)));
		assertEquals(R.drawable.ferite_0, background(screen.findViewById(R.id.btnHeart)));
		assertEquals(R.drawable.nulla, background(screen.findViewById(R.id.imgShield)));
		assertEquals(R.drawable.guard_marine, background(screen.findViewById(R.id.imgGuard)));
		assertTrue(shown(screen, R.id.imgGuard));
		assertEquals(R.drawable.hexagon_null_blue, background(screen.findViewById(R.id.imgBTactics)));
		assertEquals(R.drawable.hexagon_null_red, background(screen.findViewById(R.id.imgITactics)));
		assertEquals(R.drawable.skill_general_null, background(screen.findViewById(R.id.imgSkills1)));
		assertEquals(R.drawable.hexagon_null_gray, background(screen.findViewById(R.id.imgPWeapons)));
		assertEquals(R.drawable.element_null, background(screen.findViewById(R.id.imgSWeapons)));
		assertEquals(R.drawable.device_general_null, background(screen.findViewById(R.id.imgDevices7)));
		assertEquals(R.drawable.ammo_4, background(screen.findViewById(R.id.btnAmmo)));
		assertTrue(shown(screen, R.id.btnAmmo));
		assertFalse(shown(screen, R.id.imgJamL));
	}

	@Test
	public void ammoHidesForAWeaponWithoutAmmoAndGuardIsChromiumsAlone() throws Exception {
		// Guard belongs to Chromium only, and Mercury's starting weapon shows no ammo ring;
		// picking Twin Blade keeps it hidden.
		GD002screenActivity screen = sheet("Mercury", 1);
		assertFalse(shown(screen, R.id.btnAmmo));
		assertFalse(shown(screen, R.id.imgGuard));

		choose(screen.findViewById(R.id.selPWeapons), "Twin Blade");
		assertFalse(shown(screen, R.id.btnAmmo));
		// Titanium's Vulcan brings the ammo ring back, on ammo_5.
		screen = sheet("Titanium", 4);
		choose(screen.findViewById(R.id.selPWeapons), "Vulcan");
		assertTrue(shown(screen, R.id.btnAmmo));
		assertEquals(R.drawable.ammo_5, background(screen.findViewById(R.id.btnAmmo)));
	}

	@Test
	public void aMenuChoiceSetsTheSlotAndTheInfoLine() throws Exception {
		// Stores 99 in Iridium's devices_7 before the sheet loads the row; the last step checks
		// that slot 7 still accepts Diazepam from its menu.
		change("UPDATE AgentTrackerActive SET devices_7 = 99 WHERE character = 'Iridium'");
		GD002screenActivity screen = sheet("Iridium", 2);
		// A 0 ms touch counts as a tap and opens the basic tactics menu; while the menu is open,
		// the selector shows select_01_null.
		touch(screen.findViewById(R.id.selBTactics), 0);
		assertEquals(R.drawable.select_01_null, background(screen.findViewById(R.id.selBTactics)));
		popupItem("Strike").performClick();
		assertEquals(R.drawable.basic_tactic_strike_blue, background(screen.findViewById(R.id.imgBTactics)));
		assertEquals("Basic Tactic: Strike", text(screen, R.id.bottomInfo));

		// The secondary weapon opens its menu on a click, so choose can drive it without a timed
		// touch.
		choose(screen.findViewById(R.id.selSWeapons), "Raptor 2");
		assertEquals(R.drawable.weapon_sniper_raptor_2_blue, background(screen.findViewById(R.id.imgSWeapons)));
		touch(screen.findViewById(R.id.selDevices3), 0);
		popupItem("Diazepam").performClick();
		assertEquals(R.drawable.device_sniper_diazepam, background(screen.findViewById(R.id.imgDevices3)));
		assertEquals("Device: Diazepam", text(screen, R.id.bottomInfo));

		touch(screen.findViewById(R.id.selDevices7), 0);
		popupItem("Diazepam").performClick();
		assertEquals(R.drawable.device_sniper_diazepam, background(screen.findViewById(R.id.imgDevices7)));
	}

	@Test
	public void aRankAboveThreeTurnsTheShieldOn() throws Exception {
		GD002screenActivity screen = sheet("Chromium", 0);
		// At Copper, a click on the shield changes nothing.
		screen.findViewById(R.id.imgShield).performClick();
		assertEquals(R.drawable.nulla, background(screen.findViewById(R.id.imgShield)));

		// Palladium turns the shield on and moves the portrait to level 2. From then on each click
		// toggles the shield, and dropping to Gold turns it off again.
		choose(screen.findViewById(R.id.ranking), "Palladium");
		assertEquals("Palladium", text(screen, R.id.ranking));
		assertEquals(R.drawable.shield, background(screen.findViewById(R.id.imgShield)));
		assertEquals(R.drawable.agent_marine_lvl2, background(screen.findViewById(R.id.agentLevels)));
		screen.findViewById(R.id.imgShield).performClick();
		assertEquals(R.drawable.nulla, background(screen.findViewById(R.id.imgShield)));
		screen.findViewById(R.id.imgShield).performClick();
		assertEquals(R.drawable.shield, background(screen.findViewById(R.id.imgShield)));

		choose(screen.findViewById(R.id.ranking), "Gold");
		assertEquals(R.drawable.nulla, background(screen.findViewById(R.id.imgShield)));
	}

	@Test
	public void aLongPressMarksOnlyWhatCanBeUsed() throws Exception {
		// A long press on an empty tactic slot marks nothing. Once Heal is chosen, a long press
		// turns the slot to used, a tap leaves it used, and a second long press restores Heal.
		GD002screenActivity screen = sheet("Thorium", 3);
		View tactic = screen.findViewById(R.id.imgBTactics);
		touch(screen.findViewById(R.id.selBTactics), 300);
		assertEquals(R.drawable.hexagon_null_blue, background(tactic));
		touch(screen.findViewById(R.id.selBTactics), 0);
		popupItem("Heal").performClick();
		touch(screen.findViewById(R.id.selBTactics), 300);
		assertEquals(R.drawable.used_basic_tactics, background(tactic));
		touch(screen.findViewById(R.id.selBTactics), 0);
		assertEquals(R.drawable.used_basic_tactics, background(tactic));
		touch(screen.findViewById(R.id.selBTactics), 300);
		assertEquals(R.drawable.basic_tactic_heal_blue, background(tactic));

		// Skills differ by choice: Agile stays as it is under a long press, while Die Hard is
		// marked used.
		View skill = screen.findViewById(R.id.imgSkills2);
		touch(screen.findViewById(R.id.selSkills2), 0);
		popupItem("Agile").performClick();
		touch(screen.findViewById(R.id.selSkills2), 300);
		assertEquals(R.drawable.skill_general_agile, background(skill));
		touch(screen.findViewById(R.id.selSkills2), 0);
		popupItem("Die Hard").performClick();
		touch(screen.findViewById(R.id.selSkills2), 300);
		assertEquals(R.drawable.used_skills, background(skill));

		touch(screen.findViewById(R.id.selDevices5), 0);
		popupItem("Medikit").performClick();
		assertEquals(R.drawable.device_general_medikit, background(screen.findViewById(R.id.imgDevices5)));
		// On a device, a long press empties the slot instead of marking it used.
		touch(screen.findViewById(R.id.selDevices5), 300);
		assertEquals(R.drawable.device_general_null, background(screen.findViewById(R.id.imgDevices5)));
	}

	@Test
	public void statusTogglesFollowTheirRules() throws Exception {
		GD002screenActivity screen = sheet("Chromium", 0);
		// Paralyze and immobilize share one status image. The latest one pressed wins, and
		// pressing the shown one again clears it with an inactive message.
		View status = screen.findViewById(R.id.imgAStatus);
		screen.findViewById(R.id.btnParalyze).performClick();
		assertEquals(R.drawable.paralyze, background(status));
		screen.findViewById(R.id.btnImmobilize).performClick();
		assertEquals(R.drawable.immobilize, background(status));
		screen.findViewById(R.id.btnParalyze).performClick();
		assertEquals(R.drawable.paralyze, background(status));
		screen.findViewById(R.id.btnParalyze).performClick();
		assertEquals(R.drawable.nulla, background(status));
		assertEquals("Paralyze is inactive", text(screen, R.id.bottomInfo));

		// Jam shows both jam images; clicking either one hides only itself.
		screen.findViewById(R.id.btnJam).performClick();
		assertTrue(shown(screen, R.id.imgJamL));
		assertEquals(R.drawable.jam, background(screen.findViewById(R.id.imgJamR)));
		screen.findViewById(R.id.imgJamL).performClick();
		assertFalse(shown(screen, R.id.imgJamL));
		assertTrue(shown(screen, R.id.imgJamR));
		screen.findViewById(R.id.imgJamR).performClick();
		assertFalse(shown(screen, R.id.imgJamR));

		screen.findViewById(R.id.imgGuard).performClick();
		assertEquals(R.drawable.guard_marine_off, background(screen.findViewById(R.id.imgGuard)));
		assertEquals("Guard is inactive", text(screen, R.id.bottomInfo));
	}

	@Test
	public void theRingsOfferZeroToTheMaximum() throws Exception {
		GD002screenActivity screen = sheet("Chromium", 0);
		// Chromium's wound ring offers 0 to 10, and a pick closes it with the matching wound
		// drawable.
		screen.findViewById(R.id.btnHeart).performClick();
		assertTrue(shown(screen, R.id.popUpHeart));
		assertTrue(shown(screen, R.id.heart10));
		assertFalse(shown(screen, R.id.heart11));
		screen.findViewById(R.id.heart07).performClick();
		assertEquals(R.drawable.ferite_7, background(screen.findViewById(R.id.btnHeart)));
		assertFalse(shown(screen, R.id.popUpHeart));

		// Chromium's weapon ring stops at 4.
		screen.findViewById(R.id.btnAmmo).performClick();
		assertTrue(shown(screen, R.id.ammo04));
		assertFalse(shown(screen, R.id.ammo05));
		screen.findViewById(R.id.ammo02).performClick();
		assertEquals(R.drawable.ammo_2, background(screen.findViewById(R.id.btnAmmo)));

		// A second click on the heart closes the ring again, so heart00 is hidden.
		screen.findViewById(R.id.btnHeart).performClick();
		screen.findViewById(R.id.btnHeart).performClick();
		assertFalse(shown(screen, R.id.heart00));
	}

	@Test
	public void aMissionOutcomeIsSavedAtOnce() throws Exception {
		GD002screenActivity screen = sheet("Chromium", 0);
		// Choosing a mission opens both outcome panels.
		choose(screen.findViewById(R.id.missions), "Visitors");
		assertEquals("Visitors", text(screen, R.id.infoMission));
		assertTrue(shown(screen, R.id.popUpMissions1));
		assertTrue(shown(screen, R.id.popUpMissions2));

		// The KO outcome is written to AgentTrackerMissions at once as 2, before any save. The
		// other missions keep 99, and the menu then marks Visitors with the KO icon.
		screen.findViewById(R.id.selKo).performClick();
		assertEquals("Mission selected  Visitors - 2", text(screen, R.id.bottomInfo));
		assertEquals("2", value("SELECT mission_tracker FROM AgentTrackerMissions WHERE game_name = 'Alpha' AND mission = 'Visitors'"));
		assertEquals("99", value("SELECT mission_tracker FROM AgentTrackerMissions WHERE game_name = 'Alpha' AND mission = 'Galaktica'"));
		assertFalse(shown(screen, R.id.popUpMissions1));

		screen.findViewById(R.id.missions).performClick();
		TextView item = popupItem("Visitors");
		assertEquals(R.drawable.ko_icon_m, shadowOf(item.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals(R.drawable.nulla_m, shadowOf(popupItem("Galaktica").getCompoundDrawables()[0]).getCreatedFromResId());

		// After saving and reopening, a click on missions reports Visitors as the selected
		// mission. Saving again after a paralyze change leaves 7 in the agent's missions column.
		screen.findViewById(R.id.saveMenu).performClick();
		screen = sheet("Chromium", 0);
		screen.findViewById(R.id.missions).performClick();
		assertEquals("Mission selected Visitors", text(screen, R.id.bottomInfo));
		screen.findViewById(R.id.btnParalyze).performClick();
		screen.findViewById(R.id.saveMenu).performClick();
		assertEquals("7", stored("missions", "Chromium"));
	}

	@Test
	public void saveWritesTheAgentAndTheWeaponsAmmo() throws Exception {
		// Rank, wounds and rounds are saved together: ranking and wound go to the agent's row, and
		// the remaining rounds go to its Rifle row in AgentTrackerPWeapons. The sheet stays open.
		GD002screenActivity screen = sheet("Chromium", 0);
		choose(screen.findViewById(R.id.ranking), "Silver");
		screen.findViewById(R.id.btnHeart).performClick();
		screen.findViewById(R.id.heart05).performClick();
		screen.findViewById(R.id.btnAmmo).performClick();
		screen.findViewById(R.id.ammo01).performClick();
		screen.findViewById(R.id.saveMenu).performClick();

		assertEquals("Agent Chromium saved", text(screen, R.id.bottomInfo));
		assertEquals("2", stored("ranking", "Chromium"));
		assertEquals("5", stored("wound", "Chromium"));
		assertEquals("1", value("SELECT pweapon_ammo_cur FROM AgentTrackerPWeapons WHERE game_name = 'Alpha' AND character = 'Chromium' AND pweapon = 'Rifle'"));
		assertFalse(screen.isFinishing());

		// A fresh sheet reads the saved values back.
		screen = sheet("Chromium", 0);
		assertEquals("Silver", text(screen, R.id.ranking));
		assertEquals(R.drawable.ferite_5, background(screen.findViewById(R.id.btnHeart)));
		assertEquals(R.drawable.ammo_1, background(screen.findViewById(R.id.btnAmmo)));
	}

	@Test
	public void backAsksFirstOnlyWithUnsavedChanges() throws Exception {
		// With nothing changed, back finishes the screen at once.
		GD002screenActivity screen = sheet("Chromium", 0);
		screen.findViewById(R.id.mainMenu).performClick();
		assertTrue(screen.isFinishing());

		screen = sheet("Chromium", 0);
		// An unsaved toggle makes back show the confirm panel. No closes without writing, so
		// agent_status stays 0, while Yes writes it before closing.
		screen.findViewById(R.id.btnParalyze).performClick();
		screen.findViewById(R.id.mainMenu).performClick();
		assertFalse(screen.isFinishing());
		assertTrue(shown(screen, R.id.frameViewPopUp));
		screen.findViewById(R.id.selNo).performClick();
		assertTrue(screen.isFinishing());
		assertEquals("0", stored("agent_status", "Chromium"));

		screen = sheet("Chromium", 0);
		screen.findViewById(R.id.btnParalyze).performClick();
		screen.findViewById(R.id.mainMenu).performClick();
		screen.findViewById(R.id.selYes).performClick();
		assertTrue(screen.isFinishing());
		assertEquals("1", stored("agent_status", "Chromium"));
	}

	@Test
	public void nextAndPreviousSaveAndWalkAllFiveAgents() throws Exception {
		// Thorium's immobilize and jam are never saved by hand; leaving through next saves them,
		// which the stored 2 checks after the full round.
		GD002screenActivity screen = sheet("Thorium", 3);
		screen.findViewById(R.id.btnImmobilize).performClick();
		screen.findViewById(R.id.btnJam).performClick();
		// Next from Thorium wraps past Titanium to Chromium and after five steps is back on
		// Thorium.
		String[] next = { "Titanium", "Chromium", "Mercury", "Iridium", "Thorium" };
		for (String agent : next) {
			screen.findViewById(R.id.nextAgent).performClick();
			// Reads the sheet's package-visible character field to see which agent is shown.
			assertEquals(agent, screen.character);
			if (agent.equals("Titanium")) {
				screen.findViewById(R.id.btnImmobilize).performClick();
				assertEquals("Immobilizer is active", text(screen, R.id.bottomInfo));
				screen.findViewById(R.id.btnJam).performClick();
				assertEquals("Jam Weapons is active", text(screen, R.id.bottomInfo));
			}
		}
		assertEquals("2", stored("agent_status", "Thorium"));
		assertEquals(R.drawable.agent_biotech_lvl1, background(screen.findViewById(R.id.agentLevels)));

		screen = sheet("Titanium", 4);
		screen.findViewById(R.id.btnParalyze).performClick();
		String[] previous = { "Thorium", "Iridium", "Mercury", "Chromium", "Titanium" };
		for (String agent : previous) {
			screen.findViewById(R.id.prevAgent).performClick();
			assertEquals(agent, screen.character);
			if (agent.equals("Thorium")) {
				screen.findViewById(R.id.btnParalyze).performClick();
				assertEquals("Paralyze is active", text(screen, R.id.bottomInfo));
			}
		}
		// Five steps back from Titanium land on Titanium again, shown with its own portrait.
		assertEquals(R.drawable.agent_hulk_lvl1, background(screen.findViewById(R.id.agentLevels)));
	}
}
