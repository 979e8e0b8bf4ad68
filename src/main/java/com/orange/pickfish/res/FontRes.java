/*
 * Builds two white fonts from one FreeType font file, sized to the camera height, and keeps them
 * in a static map so scenes can fetch them by key once loadFontAssets has run.
 */
package com.orange.pickfish.res;

import com.orange.engine.Engine;
import com.orange.freetype.FreeTypeFontGenerator;
import com.orange.opengl.font.Font;
import com.orange.opengl.font.IFont;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.tvcontrol.res.TVControlFontRes;
import com.orange.util.color.Color;

import java.util.HashMap;
import java.util.Map;

public class FontRes {
	public static final String FONT_RANKLIST = ConstantUtil.RANKLIST_FONT;
	
	public static final String FONT_AWARDSCENE = ConstantUtil.AWARDSCENE_FONT;
	
	private static Map<String, IFont> fontMap = new HashMap<String, IFont>();
	
	public static void loadFontAssets(Engine engine,String pFilePath){

		FreeTypeFontGenerator fontGenerator = TVControlFontRes.getFreeTypeFontGenerator(pFilePath);
		// Sizes scale with camera height against an 800-pixel base, never below 1: a 1080 camera
		// gives 1.35, so 24 * 1.35 = 32.4, while 720 gives 0.9, raised to 1, so 24.
		float scale = engine.getCamera().getHeight() / 800f;
		if (scale < 1) {
			scale = 1f;
		}
		IFont font = new Font(engine.getFontManager(), engine.getTextureManager(), 1024, 1024,
				fontGenerator, 24 * scale, Color.WHITE);
		IFont font_awardscene = new Font(engine.getFontManager(), engine.getTextureManager(), 512, 64,
				fontGenerator, 30 * scale, Color.WHITE);
		// preload the digit glyphs
		for (char c = '0'; c <= '9'; c++) {
			font_awardscene.getLetter(c);
		}
		
		// Keys match FONT_RANKLIST and FONT_AWARDSCENE; calling again replaces both entries.
		fontMap.put(ConstantUtil.RANKLIST_FONT,font);
		fontMap.put(ConstantUtil.AWARDSCENE_FONT,font_awardscene);
	}
	
	public static IFont getFont(String key){
		// Returns null for an unknown key or before loadFontAssets has filled the map.
		return fontMap.get(key);
	}
	

}
