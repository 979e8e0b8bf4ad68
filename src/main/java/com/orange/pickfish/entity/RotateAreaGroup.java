/*
 * Turns horizontal drags on a dial panel into a turret rotation value sent to the server. Touches
 * move a knob along the panel, clamped to a track inset 25 units from each end. The knob's
 * position becomes a fraction from 0 to 1, and only changes of at least 0.005555 are sent through
 * ClientSender.rotateTurret. Touches are ignored while Control forbids operation.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.input.touch.TouchEvent;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.tools.Control;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

/**
 * 功能：炮筒水平旋转按钮
 * 负责：炮筒水平旋转的方向控制触摸按钮
 */
public class RotateAreaGroup extends EntityGroup {
	
	private Sprite panel_direction;
	Sprite panel_direction_watch,watch_cursor;
	//panel_direction手表形式的背景板，panel_direction_watch实现手表
	private AnimatedSprite touch_point;// 方向滑动按钮
	
	private final float HALF_OF_360_DEGREE = 180f;
	/**
	 * Last fraction sent to the server; 0.5 is the middle of the track, where the knob starts.
	 */
	private float percent = 0.5f;
	private final float HALF_TOUCH_POSITION = 0.5f;
	/**
	 * The track ends are computed in the constructor from panel_direction. They are final and read
	 * by the touch handlers.
	 */
	private final float leftX;// 滑动条左端
	private final float rightX;// 滑动条右端
	private final float length;// 滑动条长度
	private boolean canSend = false;//手指滑到了手表表盘

	public RotateAreaGroup(OperateScene pOperateScene, float pWidth, float pHeight ) {
		super(pWidth, pHeight, pOperateScene);
		this.setIgnoreTouch(false);
		initView();
		// Must come after initView, since panel_direction is only created there.
		leftX = panel_direction.getX() + 25f;
		rightX = panel_direction.getRightX() - 25f;
		length = (rightX - leftX);
	}
	
	//---------------------内部方法------------------
	private void testBg(){
		Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight(), getVertexBufferObjectManager());
		rect.setColor(Color.YELLOW);
		attachChild(rect);
	}
	
	private void initView() {
		panel_direction = new Sprite(0, 0, RegionRes.getRegion("panel_direction"), getVertexBufferObjectManager());
		panel_direction.setCentrePosition(getWidthHalf(), getHeightHalf()+60);
		attachChild(panel_direction);
		
		panel_direction_watch = new Sprite(0, 0, RegionRes.getRegion("panel_direction_watch"), getVertexBufferObjectManager());
		panel_direction_watch.setCentrePositionX(panel_direction.getCentreX());
		panel_direction_watch.setBottomPositionY(panel_direction.getY() - 20);
		attachChild(panel_direction_watch);
		
		watch_cursor = new Sprite(0, 0, RegionRes.getRegion("watch_cursor"), getVertexBufferObjectManager());
		watch_cursor.setCentrePosition(panel_direction_watch.getCentreX() - 2, panel_direction_watch.getY() + 27);
		attachChild(watch_cursor);
		
		touch_point = new AnimatedSprite(0, 0,"touch_point_operatescene", getVertexBufferObjectManager());
		touch_point.setCentrePosition(panel_direction.getCentreX(),panel_direction.getCentreY());
		attachChild(touch_point);
	}
	
	// -------------------触摸事件
	private float getPercent(float pTouchX) {
		float touchPercent = 0f;
		// Clamps the touch to [0, 1] along the track. With leftX 100 and rightX 300, a touch at
		// 150 gives (150-100)/200 = 0.25.
		if (pTouchX <= leftX) {
			touchPercent = 0f;
		} else if (pTouchX >= rightX) {
			touchPercent = 1f;
		} else {
			rotatingPointer((pTouchX - leftX) / length);
			touchPercent = ((pTouchX - leftX) / length);
		}
		return touchPercent;
	}
	
	/// 根据百分比确定要旋转的角度
	private void rotatingPointer(float dragPercentage) {
		// Maps the fraction onto a 180-degree span centred on zero. For example, 0.25 gives
		// (0.25-0.5)*180 = -45 degrees.
		float degrees = (dragPercentage - HALF_TOUCH_POSITION) * HALF_OF_360_DEGREE;
	}
	
	//滚动点的移动位置, 左右边界和其他位置三种值，事件坐标超过边界值后表盘定位在边界
	private void changePointPosition(float pSceneX) {
		// Keeps the knob inside the track, using the same bounds as getPercent, so the knob and
		// the sent fraction agree.
		if (pSceneX <= leftX) {
			touch_point.setCentrePositionX(leftX);
		} else if (pSceneX >= rightX) {
			touch_point.setCentrePositionX(rightX);
		} else {
			touch_point.setCentrePositionX(pSceneX);
		}
	}

	/**
	 * Returns false only when Control blocks operation, so the touch is not consumed then. Every
	 * other action is consumed.
	 */
	public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// 能否操作
		if(!Control.canOperate() || !Control.canOperate_inPause())
			return false;
		
		float curPercent = 0;// 相对值，范围[0~1]
		final int touchAction = event.getAction();
		
		switch (touchAction) {
			case TouchEvent.ACTION_DOWN:// 按下
			case TouchEvent.ACTION_MOVE:
			case TouchEvent.ACTION_UP:// 抬起
					canSend = contains(event.getX(), event.getY());
					
					// Down and up events outside the group are dropped. Move events are still
					// followed outside it, so a drag that leaves the area keeps steering, clamped
					// at the track ends.
					if((!canSend) && (TouchEvent.ACTION_MOVE != touchAction))
						return true;
					
					// touch 点 左右边界移动
					changePointPosition(event.getX());
					curPercent = getPercent(event.getX());
					
					// The threshold limits sends. From 0.5, a move to 0.504 sends nothing and one
					// to 0.506 sends 0.506 and stores it.
					if (Math.abs(curPercent - percent) >= 0.005555f) {
						percent = curPercent;
						ClientSender.rotateTurret(percent);
					}
				break;
	
			default:
				// Any other action, such as a cancel, clears canSend.
				canSend = false;
				break;
		}

		return true;
	}
}
