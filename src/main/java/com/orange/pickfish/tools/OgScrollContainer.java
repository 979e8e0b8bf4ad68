/*
 * Shows a clipped viewport whose items sit in an inner container that is dragged around to scroll,
 * with a vertical and a horizontal scroll bar whose length and position follow the
 * viewport-to-content ratio. Touch events arrive through onSceneTouchEventToDo. A down event
 * records the start point and cancels running animations. Each move event shifts the content
 * through scrollContainer, or turns a drag on a bar into a content offset. On release, or when the
 * touch leaves the area, checkAndModifyOutView animates the content back when it is past an edge.
 * Bar lengths are recomputed whenever items are attached or detached, and every event is then
 * passed on to the registered listeners.
 */
package com.orange.pickfish.tools;

import com.orange.entity.IEntity;
import com.orange.entity.container.base.OgContainer;
import com.orange.entity.container.base.OgSuitSizeContainer;
import com.orange.entity.container.listener.OgContainerTouchListener;
import com.orange.entity.container.scroll.OgScrollBar;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.algorithm.collision.RectangularShapeCollisionChecker;
import com.orange.util.color.Color;

import java.util.Vector;

/**
 * 可平移的容器类。 因为容器中内容的size已知，可以用modify做自动弹回效果。 当手指触动的时候要将当前正在进行的modify中断。
 */
public class OgScrollContainer extends OgContainer {
	// 监听器
	private Vector<OgContainerTouchListener> ogContainerListeners = new Vector<OgContainerTouchListener>();
	// 放置子容器的容器,在滑动的时候 他滑动
	private OgSuitSizeContainer ogSuitSizeContainer;
	// 内部容器的背景颜色
	private Color ogSuitSizeContainerBackColor = Color.TRANSPARENT;
	// 弹性移动时移到最大
	private float smoothScrollSpeed = 1;
	// 是否可垂直滚动
	private boolean canVerticalScroll = true;
	// 是否可水平滚动
	private boolean canHorizontalScroll = true;
	// 开始触动的开始时间
	private long beginTouchTime = 0;

	// 开始触动的X坐标
	private float touchBeginX;
	// 开始触动的Y坐标
	private float touchBeginY;

	// 上一次触动的X坐标
	private float mLastionMotionX;
	// 上一次触动的Y坐标
	private float mLastionMotionY;

	// 滚动条的宽度
	private float scrollBarSize = 20;
	// 水平方向上的滚动条
	private OgScrollBar horizontalScrollBar;
	// 垂直方向上的滚动条
	private OgScrollBar verticalScrollBar;
	// 是否能够 移出区域
	private boolean canMoveOut = true;
	// 平时是否显示滚动条
	private boolean awlayVisableScrollBar = true;
	// 滚动条颜色
	private Color scrollBarColor = new Color(1f, 1f, 1f, 0.8f);
	// 滚动条点击颜色
	private Color clickScrollBarColor = new Color(0f, 0f, 0f, 0.8f);

	// 水平滚白是否被点击
	boolean horizontalScrollBarClick = false;
	// 垂直滚白是否被点击
	boolean verticalBarClick = false;

	// 动画的时间
	private float modifysecond = 1f;

	// 弹性动画时间
	private float smoothScrollSecond = 2f;

	public float getSmoothScrollSpeed() {
		return smoothScrollSpeed;
	}

	public void setSmoothScrollSpeed(float smoothScrollSpeed) {
		this.smoothScrollSpeed = smoothScrollSpeed;
	}

	public boolean isCanHorizontalScroll() {
		return canHorizontalScroll;
	}

	public void setCanHorizontalScroll(boolean canHorizontalScroll) {
		this.canHorizontalScroll = canHorizontalScroll;
		// A disabled axis also keeps its bar hidden later, because setScrollBarVisable only
		// touches bars of enabled axes.
		horizontalScrollBar.setVisible(canHorizontalScroll);
	}

	public float getContendWidth() {
		return ogSuitSizeContainer.getWidth();
	}

	public boolean isAwlayVisableScrollBar() {
		return awlayVisableScrollBar;
	}

	public void setAwlayVisableScrollBar(boolean awlayVisableScrollBar) {
		// When false, the bars are shown only during a touch and hidden again on release.
		this.awlayVisableScrollBar = awlayVisableScrollBar;
		setScrollBarVisable(awlayVisableScrollBar);
	}

	/**
	 * 同时设置垂直和水平滚动条的可见性
	 * 
	 * @param pVisible
	 */
	private void setScrollBarVisable(boolean pVisible) {
		// Each bar is changed only if its axis can scroll, so a bar hidden by setCanVerticalScroll
		// or setCanHorizontalScroll stays hidden.
		if (canVerticalScroll) {
			verticalScrollBar.setVisible(pVisible);
		}
		if (canHorizontalScroll) {
			horizontalScrollBar.setVisible(pVisible);
		}

	}

	@Override
	public IEntity getChildByTag(int pTag) {
		// Looks only among this outer entity's own children: the inner container and the two bars.
		// Items added with attachItem are children of the inner container.
		return super.getChildByTag(pTag);
	}

	private void init() {
		initScrollBar();
	}

	/**
	 * 添加总项
	 * 
	 * @param pEntity
	 * @throws IllegalStateException
	 */
	public void attachItem(IEntity pEntity) throws IllegalStateException {
		// Items go into the inner container so they move with it; bar lengths are then recomputed
		// from that container's new size.
		ogSuitSizeContainer.attachChild(pEntity);
		updateScrollBar();
	}

	/**
	 * 重新设置滚动条的长度
	 */
	private void updateScrollBar() {
		// A bar's length is its track length scaled by the visible fraction. Example: viewport
		// height 400, content height 800, scrollBarSize 20 gives a track of 380 and a bar of 400 /
		// 800 * 380 = 190. This relies on the inner container having a nonzero size.
		verticalScrollBar.setHeight(this.getHeight() / ogSuitSizeContainer.getHeight() * getVerticalScrollBarDefaultHeight());
		horizontalScrollBar.setWidth(this.getWidth() / ogSuitSizeContainer.getWidth() * getHorizontalScrollBarDefaultWidth());
	}

	/**
	 * 获得垂直滚动条的默认高度
	 */
	private float getVerticalScrollBarDefaultHeight() {
		// The track is shortened by one bar thickness, leaving the corner where the two bars would
		// overlap.
		return this.getHeight() - scrollBarSize;
	}

	/**
	 * 获得水平滚动条的默认宽度
	 */
	private float getHorizontalScrollBarDefaultWidth() {
		return this.getWidth() - scrollBarSize;
	}

	public OgScrollContainer(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
		// The inner container starts at the origin with the viewport's size, so nothing scrolls
		// until items make it larger.
		ogSuitSizeContainer = new OgSuitSizeContainer(0, 0, pWidth, pHeight, pScene);
		// Clipping hides content that has been moved outside the viewport bounds.
		this.setClippingEnabled(true);
		ogSuitSizeContainer.setBackGroundColor(ogSuitSizeContainerBackColor);
		super.attachChild(ogSuitSizeContainer);
		// Must run after the inner container exists, because initScrollBar calls updateScrollBar,
		// which reads its size.
		init();
	}

	/**
	 * 加入滚动条
	 **/
	private void initScrollBar() {
		// The vertical bar runs along the right edge and the horizontal bar along the bottom edge,
		// each scrollBarSize thick.
		verticalScrollBar = new OgScrollBar(this.getWidth() - scrollBarSize, 0, scrollBarSize, this.getHeight() - scrollBarSize, getVertexBufferObjectManager());
		horizontalScrollBar = new OgScrollBar(0, this.getHeight() - scrollBarSize, this.getWidth() - scrollBarSize, scrollBarSize, getVertexBufferObjectManager());
		setScrollBarColor(scrollBarColor);
		updateScrollBar();
		// The bars are attached after the inner container, so they come later in the child list
		// than the content.
		super.attachChild(verticalScrollBar);
		super.attachChild(horizontalScrollBar);
	}

	public void setScrollBarColor(Color c) {
		// A null argument keeps the current color and simply reapplies it, which is how release
		// restores the normal color after a bar was highlighted.
		if (c != null) {
			scrollBarColor = c;
		}
		verticalScrollBar.setColor(scrollBarColor);
		verticalScrollBar.setAlpha(scrollBarColor.getAlpha());
		horizontalScrollBar.setColor(scrollBarColor);
		horizontalScrollBar.setAlpha(scrollBarColor.getAlpha());
	}

	/**
	 * Removes only from the inner container, so the bars and the inner container cannot be
	 * detached through this method; the result is the inner container's result.
	 */
	public boolean detachChild(IEntity pEntity) {
		// 从内部容器中移除
		boolean result = ogSuitSizeContainer.detachChild(pEntity);
		updateScrollBar();
		return result;
	}

	@Override
	public void detachChildren() {
		// 从内部容器中移除
		ogSuitSizeContainer.detachChildren();
		updateScrollBar();
	}

	public boolean isCanVerticalScroll() {
		return canVerticalScroll;
	}

	public void setCanVerticalScroll(boolean canVerticalScroll) {
		this.canVerticalScroll = canVerticalScroll;
		verticalScrollBar.setVisible(canVerticalScroll);
	}

	protected final void onSceneTouchEventToDo(TouchEvent pSceneTouchEvent, float touchContainerX, float touchContainerY) {
		float touchX = touchContainerX;
		float touchY = touchContainerY;

		// A new touch stops any snap-back animation so the finger takes over from the current
		// position, and shows the bars.
		if (this.isTouchContainerArea() && pSceneTouchEvent.isActionDown()) {
			beginTouchTime = System.currentTimeMillis();
			clearAllModifiers();
			setScrollBarVisable(true);
			touchBeginX = touchX;
			touchBeginY = touchY;
			mLastionMotionX = touchBeginX;
			mLastionMotionY = touchBeginY;
			// Decides whether this gesture drags a scroll bar instead of the content.
			checkScrollBarClick(pSceneTouchEvent);

		}
		if (this.isTouchContainerArea() && pSceneTouchEvent.isActionMove()) {
			// Offsets are measured from the previous event, not from the touch start, so each move
			// applies only the new distance.
			float touchOffSetX = touchX - mLastionMotionX;
			float touchOffSetY = touchY - mLastionMotionY;
			mLastionMotionX = touchX;
			mLastionMotionY = touchY;
			// Dragging a bar moves content the opposite way, scaled up by the content-to-view
			// ratio, and the other axis is locked at zero.
			if (verticalBarClick) {
				touchOffSetY = getMoveOffSetByMoveVerticalScrollBar(touchOffSetY);
				touchOffSetX = 0;
			} else if (horizontalScrollBarClick) {
				touchOffSetX = getMoveOffSetByHorizontalScrollBar(touchOffSetX);
				touchOffSetY = 0;
			}
			scrollContainer(touchOffSetX, touchOffSetY);
		}
		// Releasing the finger or sliding out of the area both end the gesture: the normal bar
		// color returns and the bars hide unless they are always visible.
		if (pSceneTouchEvent.isActionUp() || !this.isTouchContainerArea()) {
			setScrollBarColor(scrollBarColor);
			if (!awlayVisableScrollBar) {
				setScrollBarVisable(false);
			}
			// Returns true when the content was past an edge and a snap-back animation has been
			// started.
			if (!checkAndModifyOutView()) {
				float endTouchTime = System.currentTimeMillis() - beginTouchTime;
				// 2s以内的触动计算惯性偏移量
				if (endTouchTime < 2000) {
					float moveMillisSeconds = smoothScrollSecond * 1000;
					float touchOffSetX = touchX - touchBeginX;
					float touchOffSetY = touchY - touchBeginY;
					float moveX = smoothScrollSecond * touchOffSetX / endTouchTime * moveMillisSeconds / 2;
					float moveY = smoothScrollSecond * touchOffSetY / endTouchTime * moveMillisSeconds / 2;
					if (!(Math.abs(moveX) > 5)) {
						Math.abs(moveY);
					}
				}
			}
		}
		// 监听器时间触发
		listenerPerform(pSceneTouchEvent, touchContainerX, touchContainerY);
	}

	/**
	 * 监听器事件触发
	 * 
	 * @param pSceneTouchEvent
	 * @param touchContainerX
	 * @param touchContainerY
	 */
	private void listenerPerform(TouchEvent pSceneTouchEvent, float touchContainerX, float touchContainerY) {
		for (OgContainerTouchListener ogl : this.ogContainerListeners) {
			ogl.touchPerform(pSceneTouchEvent, touchContainerX, touchContainerY);
		}
	}

	private void checkScrollBarClick(TouchEvent pSceneTouchEvent) {
		if (awlayVisableScrollBar) {
			if (canHorizontalScroll) {
				// The hit test compares the event's scene coordinates with the bar shape; it runs
				// only when bars are always visible and the axis is enabled.
				horizontalScrollBarClick = RectangularShapeCollisionChecker.checkContains(horizontalScrollBar, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (horizontalScrollBarClick) {
					horizontalScrollBar.setColor(clickScrollBarColor);
				}
			}
			if (canVerticalScroll) {
				verticalBarClick = RectangularShapeCollisionChecker.checkContains(verticalScrollBar, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (verticalBarClick) {
					verticalScrollBar.setColor(clickScrollBarColor);
				}
			}
		}
	}

	/**
	 * 平滑的移动，不移出区域
	 * 
	 * @param offsetX
	 * @param offsetY
	 * @param pDuration
	 */
	private void smoothScrollByOffsetNotOut(float offsetX, float offsetY, float pDuration) {
		float resultMoveY = ogSuitSizeContainer.getY() + offsetY;
		if (resultMoveY > 0) {
			offsetY = -ogSuitSizeContainer.getY();
		} else if (ogSuitSizeContainer.getHeight() + resultMoveY < this.getHeight()) {
			offsetY = -(ogSuitSizeContainer.getY() + ogSuitSizeContainer.getHeight() - this.getHeight());
		}
		float resultMoveX = ogSuitSizeContainer.getX() + offsetX;
		if (resultMoveX > 0) {
			offsetX = -ogSuitSizeContainer.getX();
		} else if (ogSuitSizeContainer.getWidth() + resultMoveX < this.getHeight()) {
			offsetX = -(ogSuitSizeContainer.getX() + ogSuitSizeContainer.getWidth() - this.getWidth());
		}
		smoothScrollByOffset(offsetX, offsetY, pDuration);
	}

	/**
	 * 检查移动到最底层,如果移出，就移动。
	 */
	private boolean checkAndModifyOutView() {
		// For each enabled axis, computes the offset that brings the nearest edge back in line.
		// Example: content height 800, viewport height 400, content Y -450 gives a bottom of 350 <
		// 400, so moveY = 50 and the content ends at -400 with its bottom flush. Content Y 30
		// gives moveY = -30.
		float moveX = 0;
		float moveY = 0;
		boolean isOut = false;
		if (canVerticalScroll) {
			if (ogSuitSizeContainer.getY() > 0) {
				moveY = -ogSuitSizeContainer.getY();
				isOut = true;
			} else if (ogSuitSizeContainer.getBottomY() < this.getHeight()) {
				moveY = -(ogSuitSizeContainer.getBottomY() - this.getHeight());
				isOut = true;
			}
		}
		if (canHorizontalScroll) {
			if (ogSuitSizeContainer.getX() > 0) {
				moveX = -ogSuitSizeContainer.getX();
				isOut = true;
			} else if (ogSuitSizeContainer.getRightX() < this.getWidth()) {
				moveX = -(ogSuitSizeContainer.getRightX() - this.getWidth());
				isOut = true;
			}
		}
		if (isOut) {
			// The snap-back takes modifysecond seconds and is animated through
			// smoothScrollByOffset, so the bars move along with the content.
			smoothScrollByOffset(moveX, moveY, modifysecond);
		}
		return isOut;
	}

	/**
	 * 通过偏移量滚动整个容器
	 * 
	 * @param touchOffSetX
	 * @param touchOffSetY
	 */
	public void scrollContainer(float touchOffSetX, float touchOffSetY) {
		// Running animations are cancelled so a manual offset does not fight a snap-back. There is
		// no clamping here, so content may be dragged past its edges until release corrects it.
		clearAllModifiers();
		if (canVerticalScroll && touchOffSetY != 0) {
			ogSuitSizeContainer.setY(ogSuitSizeContainer.getY() + touchOffSetY);
			verticalScrollBar.setY(verticalScrollBar.getY() + getVerticalScrollBarMoveOffset(touchOffSetY));
		}
		if (canHorizontalScroll && touchOffSetX != 0) {
			ogSuitSizeContainer.setX(ogSuitSizeContainer.getX() + touchOffSetX);
			horizontalScrollBar.setX(horizontalScrollBar.getX() + getHorizontalScrollBarMoveOffset(touchOffSetX));
		}
	}

	private float getVerticalScrollBarMoveOffset(float offset) {
		// The bar moves opposite to the content and scaled by view / content. Example: content
		// moved -100 with view 400 and content 800 moves the bar +50.
		// getMoveOffSetByMoveVerticalScrollBar is the inverse: a bar drag of 50 gives -100.
		return -offset * this.getHeight() / ogSuitSizeContainer.getHeight();
	}

	private float getMoveOffSetByMoveVerticalScrollBar(float offset) {
		return -offset * ogSuitSizeContainer.getHeight() / this.getHeight();
	}

	private float getHorizontalScrollBarMoveOffset(float offset) {
		return -offset * this.getWidth() / ogSuitSizeContainer.getWidth();
	}

	private float getMoveOffSetByHorizontalScrollBar(float offset) {
		return -offset * ogSuitSizeContainer.getWidth() / this.getWidth();
	}

	/**
	 * 根据偏移设置弹性移动
	 * 
	 * @param offsetX
	 * @param offsetY
	 * @param pDuration
	 */

	public void smoothScrollByOffset(float offsetX, float offsetY, final float pDuration) {
		float moveX = 0;
		float moveY = 0;
		// Cancelling first keeps a new animation from stacking on an unfinished one.
		clearAllModifiers();
		if (canVerticalScroll) {
			// A disabled axis keeps its move at 0, so the content animates only along enabled
			// axes, and that axis's bar gets no modifier.
			moveY = offsetY;
			final MoveByModifier moveModifier = new MoveByModifier(pDuration, 0, getVerticalScrollBarMoveOffset(moveY));
			verticalScrollBar.registerEntityModifier(moveModifier);
		}
		if (canHorizontalScroll) {
			moveX = offsetX;
			final MoveByModifier moveModifier = new MoveByModifier(pDuration, getHorizontalScrollBarMoveOffset(moveX), 0);
			horizontalScrollBar.registerEntityModifier(moveModifier);
		}
		// The content modifier uses the same duration as the bar modifiers so they finish
		// together.
		final MoveByModifier moveModifier = new MoveByModifier(pDuration, moveX, moveY);
		ogSuitSizeContainer.registerEntityModifier(moveModifier);
	}

	private void clearAllModifiers() {
		// All three entities are cleared together so the bars never stay mid-animation while the
		// content stops, or the reverse.
		ogSuitSizeContainer.clearEntityModifiers();
		verticalScrollBar.clearEntityModifiers();
		horizontalScrollBar.clearEntityModifiers();
	}

	/**
	 * 添加监听器，每次触摸事件都会触发
	 * 
	 * @param ogContainerListener
	 */
	public void addListener(OgContainerTouchListener ogContainerListener) {

		// Listeners are kept in insertion order and called in that order; adding the same listener
		// twice makes it fire twice per event.
		this.ogContainerListeners.addElement(ogContainerListener);
	}
}
