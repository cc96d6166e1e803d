/*
 * A SeekBar that paints its own two-thumb range selector in place of the base SeekBar's drawing.
 * The base SeekBar still turns touches into one progress value; the internal listener set in the
 * constructor reads each value and decides whether it moves the left thumb, the right thumb or the
 * whole range, storing both ends as percentages. Thumb x positions are derived from those
 * percentages, the track width and the left padding in onMeasure, in onDraw when needsInit is set,
 * and in the listener. onDraw then paints the track, the selected span, a grip mark, the thumb
 * bitmaps and, while dragging, time labels computed from videoDuration.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import app.call.ui.DisplayUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import com.ixvoro.colorcall.ringtone.editor.R;

// SeekBar với 2 thumb để chọn một khoảng
public class mu_DoubleSeekBar extends SeekBar {
    /**
     * Range ends as percentages 0..100 of the track.
     */
    public int rightProgress = 100;
    public int leftProgress = 0;
    /**
     * Pixel x of each thumb's center; the bitmaps are drawn roundCorner to either side of it.
     */
    public int leftThumbX;
    public int rightThumbX;
    /**
     * Vertical band, thumbSize high and centered in the view, shared by the track, the span and
     * the thumbs.
     */
    public int trackTop, trackBottom;
    public Bitmap leftThumbBitmap;
    public Bitmap rightThumbBitmap;

    public int paddingStart; // Переменная для хранения paddingStart
    public int thumbSize;
    /**
     * The left padding is taken off both sides; the right padding is not read.
     */
    public int trackWidth;// Ширина доступного трека для перемещения бегунков.
    public int videoDuration = 0;// Продолжительность видео (в миллисекундах).
    public Context context = null;
    /**
     * onMeasure recomputes the geometry only when the measured size differs from these.
     */
    public int lastWidth = -1, lastHeight = -1; // параметры изменения размера
    /**
     * When true, the next onDraw recomputes both thumb x positions from the percentages once and
     * then clears it.
     */
    public boolean needsInit = false;// Флаг для определения необходимости инициализации.
    public int indexId = -1;// Индекс или идентификатор.
    public boolean showTimeLabels = false;// Флаг, отображать ли метки времени над бегунками.
    public boolean leftThumbActive = false;// Флаг для определения, какой бегунок активен (левый или правый).
    /**
     * Progress at the previous step of a range drag; each move shifts both ends by the difference
     * from it.
     */
    public int anchorProgress = 0;// Использование фиксированной позиции для вычисления смещения
    /**
     * True between the start and the stop of tracking; the time labels are drawn only then.
     */
    public boolean tracking = false;//  отслеживание касаний.
    /**
     * Once set in a gesture, the listener skips thumb selection until tracking starts or stops
     * again, which resets it.
     */
    public boolean draggingRange = false; //  для перемещения меток выбора(диапазона)

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);  // Khai báo Paint với hiệu ứng chống răng cưa (ANTI_ALIAS_FLAG)

    public mu_DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler(); // Handler instance is not kept

        paint.setStyle(Paint.Style.STROKE);  //STROKE (chỉ vẽ viền, không tô màu bên trong)
        paint.setColor(Color.RED);  // Đặt màu của Paint là màu đỏ
        paint.setStrokeWidth(20);  // Đặt độ dày của nét vẽ là 20 pixel

        this.context = context;
        // Resolves to the inherited SeekBar setter, because the argument is an
        // OnSeekBarChangeListener, not to this class's OnSeekChangeListener overload.
        this.setOnSeekBarChangeListener(new ThumbChangeListener());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The condition reduces to "not EXACTLY", so any wrap or unspecified height becomes 100
        // px; the width is used as given.
        if (heightMode == MeasureSpec.AT_MOST || heightMode != MeasureSpec.EXACTLY) {
            height = 100;
        }


        if ((lastWidth != width || lastHeight != height) && width > 0 && height > 0) {
            paddingStart = getPaddingLeft(); // Cập nhật giá trị paddingStart tại đây
            lastWidth = width;
            // Width 500 with left padding 20 gives a 460 px track from x 20 to 480.
            trackWidth = width - 2 * getPaddingLeft();// Ширина дорожки
            this.thumbSize = DisplayUtils.dpToPx(this.context, 25.0F);
            leftThumbX = getPaddingLeft();// рассчитывается с учетом отступов.

            rightThumbX = width - getPaddingLeft();// рассчитывается с учетом отступов.
            // Centers the thumbSize band: height 100 and thumbSize 75 give top 12 and bottom 87.
            trackTop = (height - this.thumbSize) / 2;
            trackBottom = trackTop + this.thumbSize;
            // Progress 0 and 100 keep the edge defaults; otherwise x is progress/100 of the track
            // plus padding, so 25 on a 460 track gives 115 + 20 = 135.
            if (this.leftProgress != 0) {
                leftThumbX = ((int) (this.leftProgress * 1.0F / 100 * trackWidth)) + getPaddingLeft();
            }

            if (this.rightProgress != 100) {
                rightThumbX = ((int) (this.rightProgress * 1.0F / 100 * trackWidth)) + getPaddingLeft();
            }


        }

        this.setMeasuredDimension(width, height);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (needsInit == true) {
            needsInit = false;
            paddingStart = getPaddingLeft();
            leftThumbX = ((int) (this.leftProgress * 1.0F * trackWidth / 100f))
                    + paddingStart;
            rightThumbX = ((int) (this.rightProgress * 1.0F * trackWidth / 100f))
                    + paddingStart;
        }

        Paint bluePaint = new Paint();
        bluePaint.setColor(0xFF7F7F7F);
        bluePaint.setAntiAlias(true);

        int roundCorner = 15;
        if (context != null) {
            roundCorner = DisplayUtils.dpToPx(context, 5);
        }
        // Full track in grey, with corner radius roundCorner/2 after int division.
        RectF background = new RectF(getPaddingLeft(), trackTop, trackWidth + getPaddingLeft(), trackBottom);  // Toàn bộ vùng bên ngoài
        canvas.drawRoundRect(
                background,
                roundCorner / 2,
                roundCorner / 2,
                bluePaint);


        //--Vùng nối 2 mép
        RectF selectedRange = new RectF(leftThumbX, trackTop, rightThumbX, trackBottom);  // Vùng giữa 2
        bluePaint.setColor(context.getResources()
                .getColor(R.color.clip_range));
        canvas.drawRoundRect(
                selectedRange,
                roundCorner / 2,
                roundCorner / 2,
                bluePaint);

        //--Vạch mốc
        int markWidth = (rightProgress - leftProgress) * 20 / 100;
        if (markWidth < 5)
            markWidth = 5;
        if ((rightProgress - leftProgress) > markWidth * 3) {
            bluePaint.setColor(Color.WHITE);
            // Pixel center of the span: the average of the two percentages scaled to the track
            // plus the padding.
            float toDrawLinePos = ((leftProgress + rightProgress) / 2.0f) * trackWidth / 100;
            toDrawLinePos += this.paddingStart;
            if (context != null) {
                // The percent value is halved and reused as dp (10 becomes 5dp), then raised to at
                // least roundCorner.
                markWidth = DisplayUtils.dpToPx(context, ((int) (markWidth / 2f)));
            }
            if (markWidth < roundCorner)
                markWidth = roundCorner;


            // Three vertical lines at the center and at plus and minus markWidth; the outer two
            // are 3 px shorter at each end.
            bluePaint.setStrokeWidth(3);
            // draw 2 side line
            canvas.drawLine((int) toDrawLinePos - markWidth,
                    trackTop + roundCorner + 3, (int) toDrawLinePos - markWidth,
                    trackBottom - roundCorner - 3, bluePaint);


            canvas.drawLine((int) toDrawLinePos,
                    trackTop + roundCorner, (int) toDrawLinePos,
                    trackBottom - roundCorner, bluePaint);

            canvas.drawLine((int) toDrawLinePos + markWidth,
                    trackTop + roundCorner + 3, (int) toDrawLinePos + markWidth,
                    trackBottom - roundCorner - 3, bluePaint);

            bluePaint.setStrokeWidth(1);

        }


        //-- bitmap bên trái
        Bitmap bmp = leftThumbBitmap;
        if (bmp != null && !bmp.isRecycled()) {
            // The bitmap is scaled into a box 2 roundCorner wide, centered on the thumb x, at the
            // track's full height.
            Rect leftThumbDes = new Rect(leftThumbX - roundCorner, trackTop,
                    leftThumbX + roundCorner, trackBottom);
            canvas.drawBitmap(bmp, null, leftThumbDes, bluePaint);
        } else {
            Log.e("Test", "DoubleSeekBar2 bitmap is null or is recycle");
        }

        //-- bitmap bên phải
        bmp = rightThumbBitmap;
        if (bmp != null && !bmp.isRecycled()) {
            Rect rightDest = new Rect(rightThumbX - roundCorner, trackTop,
                    rightThumbX + roundCorner, trackBottom);
            canvas.drawBitmap(bmp, null, rightDest, bluePaint);
        } else {
            Log.e("Test", "DoubleSeekBar2 bitmap is null or is recycle");
        }


        //-- Hiển thị khi đang nhấn giữ để kéo
        if (showTimeLabels && videoDuration > 0 && tracking)// tracking: boolean, for checking user is dragging thumb
        {
            // Each label is centered on its thumb by subtracting half its measured width and sits
            // 20 px above the track.
            bluePaint.setColor(Color.WHITE);
            bluePaint.setTextSize(24);
            String leftTimeText = formatTime(leftProgress);
            int leftTimeCenter = (int) bluePaint.measureText(leftTimeText);
            canvas.drawText(leftTimeText, leftThumbX - leftTimeCenter / 2, trackTop - 20, bluePaint);

            String rightTimeText = formatTime(rightProgress);
            int rightTimeCenter = (int) bluePaint.measureText(rightTimeText);
            canvas.drawText(rightTimeText, rightThumbX - rightTimeCenter / 2, trackTop - 20, bluePaint);
        }
    }

    public interface OnSeekChangeListener {

    }

    class ThumbChangeListener implements OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            //-- Xác định thumb nào để di chuyển
            if (draggingRange == false) {
                // Picks the move mode. Inside the range, a value more than val past both ends
                // drags the whole range; with left 20 and right 80, val is 12, so 33 to 67
                // qualify. Otherwise the nearer thumb moves, and a tie goes to the right thumb.
                // Outside the range, the side of the value picks the thumb.
                if (progress >= leftProgress && progress <= rightProgress) {
                    int val = ((rightProgress - leftProgress) * 20 / 100);
                    if (val < 5)
                        val = 5;
                    if ((progress > leftProgress + val) && progress < rightProgress
                            - val) {
                        draggingRange = true;// Đang kéo ở giữa 2 TĐ kéo
                        //-- Lưu lại tọa độ giữa để xác định khoảng kéo
                        anchorProgress = progress;
                    }


                    if (draggingRange == false) {
                        if ((progress - leftProgress) < (rightProgress - progress)) {
                            // Kết thúc xác định thằng nào sẽ kéo nếu đang k kéo giữa
                            leftThumbActive = true;
                        } else {
                            leftThumbActive = false;
                        }
                    }
                } else {
                    if (progress < leftProgress) {

                        leftThumbActive = true;
                    } else {

                        leftThumbActive = false;
                    }
                }
            }


            // Shifts both ends, with the step clamped so right stays at most 100 and left at least
            // 0. With left 60, right 90, anchor 70 and progress 85, the step 15 is cut to 10,
            // giving 70..100, and the anchor still becomes 85.
            if (draggingRange == true) {
                // dragging between 2 threshold
                int dur = progress - anchorProgress;
                if (dur != 0) {
                    int moveStep = progress - anchorProgress;
                    if (progress > anchorProgress// if when new Thumb to the right
                            && rightProgress + moveStep > 100) {
                        moveStep = 100 - rightProgress;

                    } else if (progress < anchorProgress && leftProgress + moveStep < 0) {
                        moveStep = 0 - leftProgress;
                    }
                    leftProgress += moveStep;
                    rightProgress += moveStep;
                    anchorProgress = progress;
                }
            } else {
                if (leftThumbActive) {
                    leftProgress = progress;
                } else {
                    rightProgress = progress;
                }
            }


            clearDragState();

            // Same progress-to-pixel mapping as onMeasure, using paddingStart as the origin.
            leftThumbX = ((int) (leftProgress * 1.0F * trackWidth / 100.0F))
                    + paddingStart;
            rightThumbX = ((int) (rightProgress * 1.0F * trackWidth / 100.0F))
                    + paddingStart;


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            tracking = true;

            draggingRange = false;
            // Refreshes the origin in case the padding changed since the last measure.
            paddingStart = getPaddingLeft();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            tracking = false;

            draggingRange = false;
            clearDragState();
            // Redraws so that the time labels, drawn only while tracking, disappear.
            invalidate();
        }
    }

//-----------------------------
    //----Get Setter-------------
    //-----------------------------

    public void setVideoDuration(int duration) {
        videoDuration = duration;
    }

    /**
     * Gives mm:ss with zero padding below 10. The duration is cut to whole seconds before scaling,
     * so 185000 ms at progress 50 gives 92 s, shown as "01:32"; 100 minutes or more print all
     * digits.
     */
    public String formatTime(int progress) {
        if (videoDuration == 0) {
            return "00:00";
        }

        int totalTime = (int) ((videoDuration / 1000) * progress * 1.0f / 100);
        int m = 0;
        if (totalTime >= 60) {
            m = (int) (totalTime / 60);
        }

        int s = totalTime - m * 60;
        String time = String.format("%d:%d", m, s);
        if (m < 10) {
            if (s < 10) {
                time = String.format("0%d:0%d", m, s);
            } else {
                time = String.format("0%d:%d", m, s);
            }
        } else {
            if (s < 10) {
                time = String.format("%d:0%d", m, s);
            }
        }

        return time;
    }

    private void clearDragState() {
    }

    /**
     * Only stored and returned; nothing in the view reads it.
     */
    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    // The listener is not stored.
    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
    }

}
