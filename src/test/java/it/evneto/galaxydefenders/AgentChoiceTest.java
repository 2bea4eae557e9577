/*
 * Opens the agent-choice screen for game Alpha and checks it through the intents it starts and the
 * state of its views. Waits through pass let the screen's timers and posted work run before each
 * assertion, and getNextStartedActivity hands back started intents in order, one per call.
 */
package it.evneto.galaxydefenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** GD001: the five agents, the two weapon sides and back. */
@RunWith(RobolectricTestRunner.class)
public class AgentChoiceTest extends AppHarness {

	static Intent game(String name) {
		return new Intent().putExtra("Game", name);
	}

	@Test
	public void choosingAnAgentOpensItsSheetAndReturningRestoresTheButtons() throws Exception {
		ActivityController<GD001screenActivity> controller = Robolectric.buildActivity(GD001screenActivity.class, game("Alpha")).setup();
		GD001screenActivity screen = controller.get();
		pass(1000);
		assertEquals(R.drawable.thorium, background(screen.findViewById(R.id.thorium)));
		assertEquals("ALIEN Weapons", text(screen, R.id.weaponsAlien));

		screen.findViewById(R.id.thorium).performClick();
		// The intent is read only after 1200 ms of timers and looper. The test expects Thorium to
		// carry number 3 and the other agents, Mercury here, to be faded to alpha 0.
		pass(1200);
		Intent sheet = shadowOf(screen).getNextStartedActivity();
		assertEquals(GD002screenActivity.class.getName(), sheet.getComponent().getClassName());
		assertEquals("Alpha", sheet.getStringExtra("Game"));
		assertEquals("Thorium", sheet.getStringExtra("Character"));
		assertEquals(3, sheet.getIntExtra("Character_Num", -1));
		assertEquals(0f, screen.findViewById(R.id.mercury).getAlpha(), 0f);

		// A pause-to-resume round trip, as when the player comes back from the sheet; all five
		// agents must then be back at full alpha and zero rotation.
		controller.pause().stop().restart().start().resume();
		pass(600);
		for (int id : new int[] { R.id.chromium, R.id.mercury, R.id.iridium, R.id.thorium, R.id.titanium }) {
			View agent = screen.findViewById(id);
			assertEquals(1f, agent.getAlpha(), 0f);
			assertEquals(0f, agent.getRotation(), 0f);
		}
	}

	@Test
	public void weaponButtonsOpenTheirSide() throws Exception {
		GD001screenActivity screen = open(GD001screenActivity.class, game("Alpha"), 1000);
		screen.findViewById(R.id.weaponsImproved).performClick();
		// Each click's intent is taken before the next click, so improved and alien each hold the
		// one intent that its own button started.
		Intent improved = shadowOf(screen).getNextStartedActivity();
		screen.findViewById(R.id.weaponsAlien).performClick();
		Intent alien = shadowOf(screen).getNextStartedActivity();

		assertEquals(GD003screenActivity.class.getName(), improved.getComponent().getClassName());
		assertEquals("IMPROVED Weapons", improved.getStringExtra("Weapons"));
		assertEquals("ALIEN Weapons", alien.getStringExtra("Weapons"));
		assertEquals("Alpha", alien.getStringExtra("Game"));
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		GD001screenActivity screen = open(GD001screenActivity.class, game("Alpha"), 1000);
		screen.findViewById(R.id.galaxy).performClick();
		pass(600);
		assertTrue(screen.isFinishing());
	}
}
