// Stand-in for the game engine (not served by any registry): the texture regions of the loaded
// atlases, by name. An atlas is an XML asset naming its image and its regions:
// <texture image="gfx/a.png"><region name="n" x="0" y="0" width="10" height="10" tiles="1"/></texture>
package com.orange.res;

import android.content.Context;

import com.orange.opengl.texture.region.TextureRegion;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RegionRes {
	private static final Map<String, TextureRegion> REGIONS = new HashMap<String, TextureRegion>();

	/** Reads the atlas at the asset path and registers its regions; its image must be there. */
	public static void loadTexture(Context pContext, String pXmlPath) {
		try {
			InputStream in = pContext.getAssets().open(pXmlPath);
			Element texture;
			try {
				texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			String image = texture.getAttribute("image");
			pContext.getAssets().open(image).close();
			NodeList regions = texture.getElementsByTagName("region");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				String tiles = region.getAttribute("tiles");
				REGIONS.put(region.getAttribute("name"), new TextureRegion(region.getAttribute("name"), image,
						Float.parseFloat(region.getAttribute("x")), Float.parseFloat(region.getAttribute("y")),
						Float.parseFloat(region.getAttribute("width")), Float.parseFloat(region.getAttribute("height")),
						tiles.isEmpty() ? 1 : Integer.parseInt(tiles)));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load the atlas " + pXmlPath, e);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the atlas " + pXmlPath, e);
		}
	}

	public static TextureRegion getRegion(String pName) {
		TextureRegion region = REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("No texture region named " + pName);
		}
		return region;
	}
}
