/*
 * Checks launch alone: textures for every scene and both fonts are loaded, the main menu is on
 * top, and a single registration request goes out while the loading is shown.
 */
package com.orange.pickfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.orange.pickfish.res.FontRes;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startLoadsEverythingShowsTheMainMenuAndRegisters() {
		for (String region : new String[] { "bg_operatescene", "main_bg", "game_bg_buyScene", "panel_direction",
				"bg_ranklistGroup", "bg_help_operatescene", "fish", "bg_awardNewbieScene", "bg_QRCodeScene", "zero", "loading" }) {
			assertNotNull(region, RegionRes.getRegion(region));
		}
		assertNotNull(FontRes.getFont(FontRes.FONT_RANKLIST));
		assertNotNull(FontRes.getFont(FontRes.FONT_AWARDSCENE));
		assertTrue(scene() instanceof MainScene);
		// The registration request is proto 8, sent exactly once without any user action.
		assertEquals(1, sent(8).size());
		assertNotNull(find("loading"));
		assertTrue(ConstantUtil.ISLOADING);
	}
}
