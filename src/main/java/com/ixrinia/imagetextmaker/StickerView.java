/*
 * A draggable frame that holds one main view, supplied by a subclass through
 * getMainView(Position), plus a border view and scale, delete and edit icons. One touch listener
 * serves both the frame and the scale icon, telling them apart by the tags init sets. Touches on
 * the frame move it by raw screen deltas and hide the icons while dragging. Touches on the scale
 * icon scale and rotate the frame around its on-screen center. The pre* fields and viewCenter
 * carry one scale gesture from ACTION_DOWN to ACTION_UP, and the color field is written by
 * setControlItemsHidden and showBorderView and read by BorderView when it draws.
 */
package com.ixrinia.imagetextmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

@SuppressLint({"NewApi", "LongLogTag", "ClickableViewAccessibility"})
public class StickerView extends FrameLayout {
    // Edge length of each icon; half of it is the main view's margin, so each corner icon's center
    // lands on a corner of the main view.
    private static final int BUTTON_SIZE_DP = 12;
    private static final int SELF_SIZE_DP = 100;
    // Public and static, so changing these bounds affects every sticker; the scale gesture clamps
    // to maxScale and minScale.
    public static float maxScale = 2.5f;
    public static float minScale = 0.4f;
    public static float photo_minScale = 0.25f;
    Rect border;
    Paint borderPaint;
    private BorderView iv_border;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private ImageView iv_scale;
    int margin;
    int paramHeight;
    int paramwidth;
    float preDegree;
    // preLength, preScaleX, preScaleY, preRotate and preDegree hold the baseline captured on the
    // scale icon's ACTION_DOWN and are zeroed on ACTION_UP.
    float preLength;
    float preLengthX;
    float preLengthY;
    float preRotate;
    float preScale;
    float preScaleX;
    float preScaleY;
    FrameLayout.LayoutParams this_params;
    // Null whenever no scale gesture is in progress; ACTION_MOVE on the scale icon does nothing
    // while it is null.
    Point viewCenter;
    // Passed to getMainView on every access; the subclass decides which view a value means.
    int Position;
    Activity activity;
    int Width, Height;
    // "TRANSPARENT" is a sentinel: BorderView paints clear for it and black for any other value,
    // including the orange that setControlItemsHidden stores.
    String color = "TRANSPARENT";

    public boolean isFlip() {
        // True only when the main view's Y rotation is exactly -180; needs a getMainView that
        // returns non-null.
        return this.getMainView(this.Position).getRotationY() == -180.0f;
    }

    // Returns the angle in degrees, from 0 up to 360, of point (f, f2) around center (f3, f4),
    // measured from the positive x-axis; with screen y growing downward it increases clockwise.
    // Negative atan results are shifted into range: an offset of (-10, 10) gives -45 + 180 = 135,
    // and (10, -10) gives -45 + 360 = 315.
    public double coordinateToDegree(float f, float f2, float f3, float f4) {
        float f5 = f - f3;
        float f6 = f2 - f4;
        double d = 0.0d;
        if (f5 > 0.0f && f6 == 0.0f) {
            d = 0.0d;
        } else if (f5 > 0.0f && f6 > 0.0f) {
            d = Math.toDegrees(Math.atan(f6 / f5));
        } else if (f5 == 0.0f && f6 > 0.0f) {
            d = 90.0d;
        } else if (f5 < 0.0f && f6 > 0.0f) {
            d = 180.0d + Math.toDegrees(Math.atan(f6 / f5));
        } else if (f5 < 0.0f && f6 == 0.0f) {
            d = 180.0d;
        } else if (f5 < 0.0f && f6 < 0.0f) {
            d = 180.0d + Math.toDegrees(Math.atan(f6 / f5));
        } else if (f5 == 0.0f && f6 < 0.0f) {
            d = 270.0d;
        } else {
            // Reached for the fourth quadrant, and when the point equals the center, where 0/0
            // makes the result NaN.
            return (f5 > 0.0f && f6 < 0.0f) ? 360.0d + Math.toDegrees(Math.atan(f6 / f5)) : Math.toDegrees(Math.atan(f6 / f5));
        }
        return d;
    }

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            StickerView this_view = StickerView.this;


            // The frame's tag selects dragging; otherwise only the scale icon's tag is acted on.
            if (!v.getTag().equals("DraggableViewGroup")) {
                if (v.getTag().equals("iv_scale")) {
                    int action = event.getAction();
                    // ACTION_DOWN records the pivot, the finger's distance and angle from it, and
                    // the current scale and rotation as the baseline for the move events.
                    if (action == MotionEvent.ACTION_DOWN) {
                        v.setPressed(true);
                        Rect rect = new Rect();
                        this_view.getGlobalVisibleRect(rect);
                        if (StickerView.this.viewCenter == null) {
                            StickerView.this.viewCenter = new Point();
                        }
                        // The midpoint of the sticker's visible rectangle in screen coordinates,
                        // the same space as getRawX and getRawY.
                        StickerView.this.viewCenter.set((rect.right + rect.left) / 2, (rect.top + rect.bottom) / 2);
                        float[] pointOne = {event.getRawX(), event.getRawY()};
                        StickerView.this.preLength = (float) Math.sqrt(Math.pow(StickerView.this.viewCenter.x - pointOne[0], 2.0d) + Math.pow(StickerView.this.viewCenter.y - pointOne[1], 2.0d));
                        StickerView.this.preScaleX = this_view.getScaleX();
                        StickerView.this.preScaleY = this_view.getScaleY();
                        // The finger's starting angle; each move rotates the frame by how far this
                        // angle has changed.
                        StickerView.this.preRotate = (float) StickerView.this.coordinateToDegree(pointOne[0], pointOne[1], StickerView.this.viewCenter.x, StickerView.this.viewCenter.y);
                        StickerView.this.preDegree = this_view.getRotation();
                    } else if (action == MotionEvent.ACTION_UP) {
                        if (StickerView.this.viewCenter != null) {
                            StickerView.this.viewCenter = null;
                        }
                        StickerView.this.preLength = 0.0f;
                        StickerView.this.preScaleX = 0.0f;
                        StickerView.this.preScaleY = 0.0f;
                        StickerView.this.preRotate = 0.0f;
                        StickerView.this.preDegree = 0.0f;
                        v.setPressed(false);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        if (StickerView.this.viewCenter != null) {
                            float nowLength = (float) Math.sqrt(Math.pow(StickerView.this.viewCenter.x - event.getRawX(), 2.0d) + Math.pow(StickerView.this.viewCenter.y - event.getRawY(), 2.0d));
                            // Scale grows with the finger's distance from the center: preLength
                            // 100, nowLength 150 and preScaleX 1.5 give 2.25.
                            float newScaleX = (nowLength / StickerView.this.preLength) * StickerView.this.preScaleX;
                            float newScaleY = (nowLength / StickerView.this.preLength) * StickerView.this.preScaleY;
                            // Crossing the 0/360 boundary makes the difference jump by 360, which
                            // leaves the visible rotation the same.
                            float nowRotate = ((float) StickerView.this.coordinateToDegree(event.getRawX(), event.getRawY(), StickerView.this.viewCenter.x, StickerView.this.viewCenter.y)) - StickerView.this.preRotate;
                            if (newScaleX >= StickerView.maxScale) {
                                newScaleX = StickerView.maxScale;
                            }
                            if (newScaleY >= StickerView.maxScale) {
                                newScaleY = StickerView.maxScale;
                            }
                            if (newScaleX <= StickerView.minScale) {
                                newScaleX = StickerView.minScale;
                            }
                            if (newScaleY <= StickerView.minScale) {
                                newScaleY = StickerView.minScale;
                            }
                            // A scale is applied only when neither axis has reached a bound. A
                            // value that clamps, e.g. 3.0 clamped to 2.5, leaves the last applied
                            // scale in place instead of snapping to the bound, and rotation still
                            // updates.
                            if (newScaleX != StickerView.maxScale && newScaleY != StickerView.maxScale && newScaleX != StickerView.minScale && newScaleY != StickerView.minScale) {
                                this_view.setScaleX(newScaleX);
                                this_view.setScaleY(newScaleY);
                            }
                            this_view.setRotation(StickerView.this.preDegree + nowRotate);
                        }
                    }
                }
            } else {
                int action2 = event.getAction();
                if (action2 == MotionEvent.ACTION_DOWN) {
                    StickerView.this.move_orgX = event.getRawX();
                    StickerView.this.move_orgY = event.getRawY();
                } else if (action2 == MotionEvent.ACTION_UP) {
                    StickerView.this.setControlItemsHidden(false);
                } else if (action2 == MotionEvent.ACTION_MOVE) {
                    // Icons are hidden while moving and shown again on ACTION_UP, which also
                    // happens after a tap with no move.
                    StickerView.this.setControlItemsHidden(true);
                    float newY = event.getRawY() - StickerView.this.move_orgY;
                    // Moves by the delta since the previous event, then resets the origin so each
                    // move adds only its increment: origin 100 and raw x 130 shift X by 30 and
                    // make 130 the new origin.
                    StickerView.this.setX(StickerView.this.getX() + (event.getRawX() - StickerView.this.move_orgX));
                    StickerView.this.setY(StickerView.this.getY() + newY);
                    StickerView.this.move_orgX = event.getRawX();
                    StickerView.this.move_orgY = event.getRawY();
                }
            }
            // Consumes every event, so the frame and the icon keep receiving the rest of each
            // gesture.
            return true;
        }
    };
    // Hold the last raw touch position of a drag and are -1 until the first ACTION_DOWN. They are
    // declared after mTouchListener, which only reads them when a touch arrives.
    public float move_orgX = -1.0f;
    public float move_orgY = -1.0f;


    public StickerView(Context context, int width, int height, Activity activity, int position) {
        super(context);
        // Position and activity must be set before init, which calls getMainView(Position) and
        // wires the edit icon that uses activity; only this constructor sets activity.
        this.Position = position;
        this.activity = activity;
        this.Width = width;
        this.Height = height;
        this.init(context);
        Log.e("stickerView", "" + this.getMainView(this.Position));
        // Stickers start at 1.5 times size; the scale gesture reads this as its first baseline.
        this.setScaleX(1.5f);
        this.setScaleY(1.5f);

    }

    public StickerView(Context context, AttributeSet attributeSet, int position) {
        super(context, attributeSet);
        this.Position = position;
        this.init(context);
        this.setScaleX(1.5f);
        this.setScaleY(1.5f);

     }

    public StickerView(Context context, AttributeSet attributeSet, int defStyleAttr, int position) {
        super(context, attributeSet, defStyleAttr);
        this.Position = position;
        this.init(context);
        this.setScaleX(1.5f);
        this.setScaleY(1.5f);

     }

    private void init(Context context) {
        this.border = new Rect();
        this.borderPaint = new Paint();
        this.iv_border = new BorderView(context);
        this.iv_scale = new ImageView(context);
        this.iv_delete = new ImageView(context);
        this.iv_edit = new ImageView(context);
        this.iv_scale.setImageResource(R.drawable.icon_scale);
        this.iv_delete.setImageResource(R.drawable.icon_delete);
        this.iv_edit.setImageResource(R.drawable.icon_edit);
        // These tag strings must match the ones mTouchListener compares against.
        this.setTag("DraggableViewGroup");
        this.iv_border.setTag("iv_border");
        this.iv_scale.setTag("iv_scale");
        this.iv_delete.setTag("iv_delete");
        this.iv_edit.setTag("iv_edit");
        // Half an icon's size in pixels, used as the main view's margin on every side.
        int n = StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()) / 2;
        StickerView.convertDpToPixel(SELF_SIZE_DP, this.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(n, n, n, n);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
                StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()),
                StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        layoutParams3.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(
                StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()),
                StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        layoutParams4.gravity = Gravity.TOP | Gravity.LEFT;
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(
                StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()),
                StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        layoutParams5.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // Children draw in the order added, so the icons sit above the border and the border above
        // the main view. addView rejects a null child, so getMainView must return a view here.
        this.addView(this.getMainView(this.Position), layoutParams);
        this.addView(this.iv_border, layoutParams2);
        this.addView(this.iv_scale, layoutParams3);
        this.addView(this.iv_delete, layoutParams4);
        this.addView(this.iv_edit, layoutParams5);
        this.setOnTouchListener(this.mTouchListener);
        this.iv_scale.setOnTouchListener(this.mTouchListener);
        // Delete only hides the controls; the sticker stays in its parent.
        this.iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                StickerView.this.setControlItemsHidden(true);

            }
        });

        this.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        // Controls start hidden. showBorderView then makes the border visible again but with the
        // transparent sentinel, so nothing is outlined until the controls are shown.
        this.setControlItemsHidden(true);
        this.showBorderView();

    }

    public void onRotating() {
    }

    public void onScaling(boolean bl) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    // INVISIBLE keeps layout space. Showing the controls also switches the border from transparent
    // to drawn.
    public void setControlItemsHidden(boolean hide) {
        if (hide) {
            this.iv_border.setVisibility(View.INVISIBLE);
            this.iv_scale.setVisibility(View.INVISIBLE);
            this.iv_delete.setVisibility(View.INVISIBLE);
            this.iv_edit.setVisibility(View.INVISIBLE);
        } else {
            color = "#ff7b07";
            this.iv_border.setVisibility(View.VISIBLE);
            this.iv_scale.setVisibility(View.VISIBLE);
            this.iv_delete.setVisibility(View.VISIBLE);
            this.iv_edit.setVisibility(View.VISIBLE);
        }

    }

    // The border stays visible but is painted transparent, so nothing shows.
    public void showBorderView() {
        color = "TRANSPARENT";
        this.iv_border.setVisibility(View.VISIBLE);
    }

    public static int convertDpToPixel(float f, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Truncates toward zero: at densityDpi 480, 12 dp gives 480 / 160 * 12 = 36 px.
        return (int) (displayMetrics.densityDpi / 160.0f * f);
    }

    // The base class has no main view; subclasses override this because init, isFlip and
    // BorderView all use the result.
    public View getMainView(int position) {
        return null;
    }

    public class BorderView extends View {
        public BorderView(Context context) {
            super(context);
            // Only this constructor sets the outer margin field.
            StickerView.this.margin = StickerView.convertDpToPixel(BUTTON_SIZE_DP, this.getContext()) / 2;
        }

        public BorderView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public BorderView(Context context, AttributeSet attributeSet, int n) {
            super(context, attributeSet, n);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            StickerView.this.paramwidth = StickerView.this.getMainView(Position).getRight() + StickerView.this.getMainView(Position).getRight();
            StickerView.this.paramHeight = StickerView.this.getMainView(Position).getBottom() + StickerView.this.getMainView(Position).getBottom();
            // Sizes itself to reach the main view's right and bottom edges plus 10 px, so the
            // rectangle drawn below fits on its canvas.
            StickerView.this.this_params = new FrameLayout.LayoutParams(
                    StickerView.this.getMainView(Position).getRight() + 10,
                    StickerView.this.getMainView(Position).getBottom() + 10);
            this.setLayoutParams(StickerView.this.this_params);
            // The border copies the bounds of whatever getMainView returns. BorderView is laid out
            // at the frame's top-left, so those parent coordinates match its canvas when that view
            // is a direct child.
            StickerView.this.border.left = StickerView.this.getMainView(Position).getLeft();
            StickerView.this.border.top = StickerView.this.getMainView(Position).getTop();
            StickerView.this.border.right = StickerView.this.getMainView(Position).getRight();
            StickerView.this.border.bottom = StickerView.this.getMainView(Position).getBottom();
            StickerView.this.borderPaint.setAntiAlias(true);
            StickerView.this.borderPaint.setDither(true);
            StickerView.this.borderPaint.setStrokeWidth(2.0f);
            if (StickerView.this.color.equals("TRANSPARENT"))
                StickerView.this.borderPaint.setColor(Color.TRANSPARENT);
            else
                StickerView.this.borderPaint.setColor(Color.parseColor("#000000"));
            // Stroke style outlines the rectangle with a 2 px line instead of filling it.
            StickerView.this.borderPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(StickerView.this.border, StickerView.this.borderPaint);
        }
    }

}
