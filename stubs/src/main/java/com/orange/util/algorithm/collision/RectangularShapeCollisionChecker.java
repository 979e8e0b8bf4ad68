// Stand-in for the game engine (not served by any registry).
package com.orange.util.algorithm.collision;

import com.orange.entity.Entity;

public class RectangularShapeCollisionChecker {
	/** Whether the entity covers the point, in scene coordinates. */
	public static boolean checkContains(Entity pShape, float pX, float pY) {
		return pShape.contains(pX, pY);
	}
}
