/*
 * Draws a square temperature gauge: a thick arc filled in proportion to the temperature, a shaded
 * dial inside it, a needle, fixed labels 0 to 60, and the reading as text below the arc.
 * Attributes and paints are set once in init. onMeasure derives every rectangle and point from the
 * square side, and onDraw reuses them, recomputing only the two angles from currentTemperature.
 * Callers change the reading with setTemperature or setTemperatureWithAnimation, and only the
 * animation reports values, truncated to Int, to the listener from
 * setOnTemperatureChangedListener.
 */
package com.braralix.rcleaner.ui.temperature.thermometer

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.braralix.rcleaner.R
import com.braralix.rcleaner.ui.extensions.convertDipToPx
import kotlin.math.roundToInt

class TemperatureProgressBar(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Side of the square in pixels, the smaller of measured width and height; it stays zero until
     * the first onMeasure, so every rectangle derived from it is empty before layout.
     */
    private var size = 0
    /**
     * The default is in raw pixels, replaced by the progressBarThickness attribute when set. It
     * sets the arc width, the dial inset (1.5 times it), the needle width (divided by 2.5) and the
     * extra height below the square for the reading.
     */
    private var strokeWidth = 100.0f // Толщина кольца
    private var currentTemperature = 50.0f // Текущая температура
    /**
     * Temperature that fills the whole 240-degree arc; with 60, a reading of 15 sweeps 60 degrees.
     * No attribute or setter changes it.
     */
    private var max = 60 //Максимальная температура

    private val startAngle = 150.0f //Угол, с которого отрисовывается ProgressBar
    private val sweepAngle = 240.0f //Длина дуги, на которой отрисовывается ProgressBar

    /**
     * Holds a sweep length, not an absolute angle; drawProgressBar overwrites it on every draw, so
     * its initial value is never drawn.
     */
    private var currentProgressAngle = startAngle
    /**
     * Absolute needle angle in canvas degrees, where 0 points right and angles grow clockwise;
     * drawGauge recomputes it before currentGaugeEndPoint reads it.
     */
    private var currentGaugeAngle = startAngle
    private var clockFaceRadius: Float = 0f

    /**
     * Default label size and padding are raw-pixel fractions of 100, about 66.7 and 25, used when
     * clockFaceTextSize and clockFaceTextPadding are not set in XML.
     */
    private var clockFaceTextSize = (100.0f) / 1.5f
    private var clockFaceTextPadding = (100.0f) / 4

    private var currentTemperatureTextSize = 100.0f
    private var currentTemperatureTextColor = context.resources.getColor(R.color.dark_blue)

    private val gradientStartColor = context.resources.getColor(R.color.clock_face_gradient_start)
    private val gradientEndColor = context.resources.getColor(R.color.clock_face_gradient_end)

    private var color = Color.DKGRAY

    private var circleCenterCoord = Point() //Координаты центра ProgressBar
    /**
     * Origin for the label positions: the dial center shifted left by 0.65 and down by 0.4 of the
     * label size, because drawText places text by its left end and baseline rather than its
     * center.
     */
    private var centerForTextCoord = Point()
    private var zeroCoord = Point() //Координаты 0

    private var tenCoord = Point() //Координаты 10

    private var twentyCoord = Point() //Координаты 20

    private var thirtyCoord = Point() //Координаты 30

    private var fortyCoord = Point() //Координаты 40
    private var fiftyCoord = Point() //Координаты 50
    private var sixtyCoord = Point() //Координаты 60
    private var currentTemperatureTextCoord = Point() //Координаты текущей температуры
    private var currentTemperatureTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gaugePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressRect = RectF()
    private var clockFaceRect = RectF()

    private var clockFaceTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressForegroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clockFacePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clockFaceShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var innerCirclesPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var innerSmallerCircleRect = RectF()
    private var innerBiggerCircleRect = RectF()

    override fun onDraw(canvas: Canvas) { //Вызывается каждый раз когда нужно перерисовать виджет, если соответствующий компонент видим

        super.onDraw(canvas)
        // The order sets the stacking: the dial fills the inside of the arc, the needle lies on
        // the dial, the white hub circles cover the needle's base, and the labels come last so
        // nothing hides them.
        drawProgressBar(canvas)
        drawClockFace(canvas)
        drawGauge(canvas)
        drawCurrentTemperature(canvas)
        drawGaugeStartCircles(canvas)
        drawTextOnClockFace(canvas)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { //Вызывается при изменении размеров компонента

        val height = getDefaultSize(this.suggestedMinimumHeight, heightMeasureSpec)

        //Т.к. PB всегда будет квадратным, то выставляем ему размер по наименьшему из двух параметров(ширины и высоты)
        size = getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec).coerceAtMost(height)
        // The height gets strokeWidth extra pixels below the square as room for the reading; with
        // size 1000 and stroke 100 the view is 1000 by 1100, and the text baseline lands at 950 +
        // 140 = 1090.
        setMeasuredDimension(size, size + strokeWidth.toInt())

        // Each step runs after the ones it reads: the circle center and text position read
        // progressRect, the dial radius and label center read clockFaceRect, and the label
        // positions need both. With size 1000 and stroke 100, the arc box is 50..950, the dial box
        // 150..850 and the radius 350.
        measureProgress()
        measureCircleCenter()
        measureCurrentTemperatureTextPosition()
        measureClockFace()
        measureCenterForText()
        measureClockFaceRadius()
        measureClockFaceTextPosition()
        measureInnerBiggerCircle()
        measureInnerSmallerCircle()
    }

    /**
     * Scales only the alpha channel and rounds it; an opaque color with factor 0.3 gets alpha 255
     * × 0.3 = 76.5, rounded to 77, while red, green and blue are kept.
     */
    private fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    init { //Читаем атрибуты и инициализируем все paint компоненты
        // Property initializers and this block run in textual order, so the paints configured here
        // are declared above it; temperatureListener, declared further down, is assigned
        // afterwards, and init never reads it.
        val attrArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TemperatureProgressBar,
            0, 0
        )
        // Each read falls back to the field's current value, so an unset attribute keeps the
        // default, and recycle runs in finally even if a read throws.
        try {
            strokeWidth = attrArray.getDimension(R.styleable.TemperatureProgressBar_progressBarThickness, strokeWidth)
            currentTemperature = attrArray.getFloat(R.styleable.TemperatureProgressBar_temperature, currentTemperature)
            color = attrArray.getInt(R.styleable.TemperatureProgressBar_progressbarColor, color)
            clockFaceTextSize = attrArray.getDimension(R.styleable.TemperatureProgressBar_clockFaceTextSize, clockFaceTextSize)
            clockFaceTextPadding = attrArray.getDimension(R.styleable.TemperatureProgressBar_clockFaceTextPadding, clockFaceTextPadding)
            currentTemperatureTextSize = attrArray.getDimension(R.styleable.TemperatureProgressBar_currentTemperatureTextSize, currentTemperatureTextSize)
            currentTemperatureTextColor = attrArray.getColor(R.styleable.TemperatureProgressBar_currentTemperatureTextColor, currentTemperatureTextColor)
        } finally {
            attrArray.recycle()
        }
        // Paints are built only after the attributes are read, because they copy color,
        // strokeWidth and the text sizes.
        initProgressBackgroundPaint()
        initProgressForegroundPaint()
        initClockFacePaint()
        initGaugePaint()
        initInnerCirclesPaint()
        initClockFaceTextPaint()
        initTemperatureTextPaint()
        initClockFaceShadowPaint()
    }

    private fun currentGaugeEndPoint(): Point { //Находим текущую точку градусника
        // The needle is shorter than the dial radius by twice the label padding, so its tip stops
        // short of the labels; with radius 350 and padding 25 it ends 300 pixels from
        // circleCenterCoord.
        return circleCenterCoord.calculateVectorEndpoint(currentGaugeAngle.toDouble(), (clockFaceRadius - clockFaceTextPadding * 2).toDouble())
    }

    fun setColor(color: Int) { //Задает цвет
        this.color = color
        // The track uses the same color at 30 percent of its alpha, so the unfilled part of the
        // scale appears as a faded band.
        progressBackgroundPaint.color = adjustAlpha(this.color, 0.3f) //Цвет фона
        progressForegroundPaint.color = this.color
        gaugePaint.color = this.color
        invalidate() //Указываем системе, что наш виджет нуждается в перерисовке
        // requestLayout leads to a new onMeasure pass, which rebuilds every rectangle and the dial
        // gradient even though only paints changed here.
        requestLayout() //Сигнализируем родителю, что ему следует вызвать onMeasure()
    }

    fun setTemperature(temperature: Float) { //Задает текущую температуру
        this.currentTemperature = temperature
        // Only invalidate is needed because no measured geometry depends on the temperature; both
        // angles are recomputed in onDraw.
        invalidate()
    }


    fun setTemperatureWithAnimation(temperature: Float, duration: Long) {

        // ObjectAnimator finds the setter through NAME_PROPERTY and calls setTemperature with each
        // frame's value, which redraws the view; the run starts from the value currently shown.
        val animator = ObjectAnimator.ofFloat(this, NAME_PROPERTY, currentTemperature, temperature)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            // The listener gets the animated value truncated toward zero, so 49.9 is reported as
            // 49; plain setTemperature calls never reach it.
            temperatureListener(((it.animatedValue) as Float).toInt())
        }

        animator.start()
    }

    private fun initInnerCirclesPaint() {

        innerCirclesPaint.apply {

            color = Color.WHITE
            style = Paint.Style.FILL
            // The shadow is offset only downward, by the same converted distance as its blur, so
            // both white hub circles appear raised above the dial.
            setShadowLayer(context.convertDipToPx(3.77f), 0f, context.convertDipToPx(3.77f), context.resources.getColor(R.color.clock_face_shadow_color))
        }
    }

    private fun initGaugePaint() {

        gaugePaint.apply {

            color = this@TemperatureProgressBar.color
            style = Paint.Style.STROKE
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // With the default 100 px arc the needle is 40 px wide, and the round cap rounds its
            // tip.
            strokeWidth = this@TemperatureProgressBar.strokeWidth / 2.5f
        }
    }


    private fun initClockFacePaint() {
        clockFacePaint.apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }
    }

    private fun initClockFaceShadowPaint() {
        clockFaceShadowPaint.apply {
            // This paint fills the oval with the shadow color and is drawn under the gradient dial
            // on the same rectangle, so only the blurred downward offset shows.
            color = context.resources.getColor(R.color.clock_face_shadow_color)
            style = Paint.Style.FILL
            setShadowLayer(context.convertDipToPx(3.77f), 0f, context.convertDipToPx(3.77f), context.resources.getColor(R.color.clock_face_shadow_color))
        }
    }

    private fun initClockFaceTextPaint() {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Nunito-Bold.ttf")
        clockFaceTextPaint.apply {
            this.typeface = typeface
            color = Color.BLACK
            style = Paint.Style.FILL_AND_STROKE
            textSize = clockFaceTextSize
        }
    }

    private fun initTemperatureTextPaint() {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Nunito-Bold.ttf")
        currentTemperatureTextPaint.apply {
            this.typeface = typeface
            color = currentTemperatureTextColor
            style = Paint.Style.FILL_AND_STROKE
            textSize = currentTemperatureTextSize
        }
    }

    private fun initProgressBackgroundPaint() {
        progressBackgroundPaint.apply {
            color = adjustAlpha(this@TemperatureProgressBar.color, 0.3f)
            style = Paint.Style.STROKE
            isDither = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
            strokeWidth = this@TemperatureProgressBar.strokeWidth
        }
    }

    private fun initProgressForegroundPaint() {
        progressForegroundPaint.apply {
            color = this@TemperatureProgressBar.color
            style = Paint.Style.STROKE
            isDither = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = this@TemperatureProgressBar.strokeWidth
        }
    }

    fun setOnTemperatureChangedListener(listener: (Int) -> Unit) {
        // Replaces any earlier listener; only the animated path calls it.
        temperatureListener = listener
    }

    /* HERE WE MEASURE ALL THE PAINT AND COORDINATES */

    private fun measureProgress() {
        // The arc is stroked centered on the rectangle's edge, so insetting by half the stroke
        // keeps the whole band inside the square: with size 1000 and stroke 100 the band covers 0
        // to 100 from each side.
        progressRect.set(
            strokeWidth / 2, strokeWidth / 2,
            size - strokeWidth / 2, size - strokeWidth / 2
        )
    }

    private fun measureClockFace() {
        // The dial starts 1.5 strokes in, leaving a gap of half a stroke between it and the inner
        // edge of the arc band.
        clockFaceRect.set(
            strokeWidth * 1.5f, strokeWidth * 1.5f,
            size - strokeWidth * 1.5f, size - strokeWidth * 1.5f
        )

        // The gradient runs diagonally from just before the dial's top-left corner to the arc
        // box's bottom-right corner, (120, 120) to (950, 950) for size 1000, so it must be rebuilt
        // whenever size changes.
        clockFacePaint.shader = LinearGradient(
            clockFaceRect.left * 0.8f, clockFaceRect.top * 0.8f, progressRect.right,
            progressRect.bottom, gradientStartColor, gradientEndColor, Shader.TileMode.REPEAT
        )
    }

    private fun measureInnerSmallerCircle() {

        // Both hub circles are centered at size / 2, the same point as circleCenterCoord, so they
        // cover the needle's pivot; the smaller spans a tenth of the side and the bigger one a
        // fifth.
        innerSmallerCircleRect.set(
            size * 0.45f, size * 0.45f,
            size * 0.55f, size * 0.55f
        )
    }

    private fun measureInnerBiggerCircle() {

        innerBiggerCircleRect.set(
            size * 0.4f, size * 0.4f,
            size * 0.6f, size * 0.6f
        )
    }

    private fun measureCenterForText() {
        centerForTextCoord = Point(clockFaceRect.centerX() - clockFaceTextSize * 0.65f, clockFaceRect.centerY() + clockFaceTextSize * 0.4f)
    }

    private fun measureCircleCenter() { //Определяем центр ProgressBar
        circleCenterCoord = Point(progressRect.centerX(), progressRect.centerY())
    }

    fun measureClockFaceRadius() {
        clockFaceRadius = clockFaceRect.height() / 2
    }

    private fun measureClockFaceTextPosition() { //Определяем все точки, на которых будут отрисовываться числа(цифры 0,10,...,60)

        // The labels are spaced 40 degrees apart, from 150 degrees for "0" to 390 degrees for
        // "60", the span of the arc and the needle. They are fixed text and do not follow max.
        val textCircleRadius = clockFaceRadius - clockFaceTextPadding
        zeroCoord = centerForTextCoord.calculateVectorEndpoint(startAngle.toDouble(), textCircleRadius.toDouble())
        // The literal 190 equals 40 + startAngle, the same step used for the other labels.
        tenCoord = centerForTextCoord.calculateVectorEndpoint(190.0, textCircleRadius.toDouble())
        twentyCoord = centerForTextCoord.calculateVectorEndpoint(80 + startAngle.toDouble(), textCircleRadius.toDouble())
        thirtyCoord = centerForTextCoord.calculateVectorEndpoint(120 + startAngle.toDouble(), textCircleRadius.toDouble())
        fortyCoord = centerForTextCoord.calculateVectorEndpoint(160 + startAngle.toDouble(), textCircleRadius.toDouble())
        fiftyCoord = centerForTextCoord.calculateVectorEndpoint(200 + startAngle.toDouble(), textCircleRadius.toDouble())
        // 390 degrees points the same way as 30, the lower-right end of the arc.
        sixtyCoord = centerForTextCoord.calculateVectorEndpoint(240 + startAngle.toDouble(), textCircleRadius.toDouble())

    }

    private fun measureCurrentTemperatureTextPosition() { //Находим позицию, в которой будет написана текущая температура

        // drawText anchors at the left end, so shifting left by 1.5 text sizes roughly centers the
        // reading; with size 1000 and text size 100 it starts at x = 350.
        val textPositionX = circleCenterCoord.x - currentTemperatureTextSize * 1.5f
        val textPositionY = progressRect.bottom + strokeWidth * 1.4f
        currentTemperatureTextCoord = Point(textPositionX, textPositionY)
    }

    /* HERE WE DRAW EVERYTHING ON THE COMPONENT */

    private fun drawProgressBar(canvas: Canvas?) {

        // The full 240-degree track goes first so the fill covers it; both share progressRect and
        // startAngle, so the fill begins at the lower-left end.
        canvas?.drawArc(progressRect, startAngle, sweepAngle, false, progressBackgroundPaint)
        // The sweep is proportional to temperature over max: 50 on a max of 60 gives 240 × 50 / 60
        // = 200 degrees.
        currentProgressAngle = sweepAngle * currentTemperature / max
        canvas?.drawArc(progressRect, startAngle, currentProgressAngle, false, progressForegroundPaint)
    }

    private fun drawCurrentTemperature(canvas: Canvas?) {
        // Formats with the default locale, so the decimal separator follows device settings; 50
        // becomes "50.0" before the degree suffix.
        val textTemperature = String.format("%.1f", currentTemperature)
        canvas?.drawText("$textTemperature°C", currentTemperatureTextCoord.x, currentTemperatureTextCoord.y, currentTemperatureTextPaint)
    }

    private fun drawTextOnClockFace(canvas: Canvas?) {

        canvas?.drawText("0", zeroCoord.x, zeroCoord.y, clockFaceTextPaint)
        canvas?.drawText("10", tenCoord.x, tenCoord.y, clockFaceTextPaint)
        canvas?.drawText("20", twentyCoord.x, twentyCoord.y, clockFaceTextPaint)
        canvas?.drawText("30", thirtyCoord.x, thirtyCoord.y, clockFaceTextPaint)
        canvas?.drawText("40", fortyCoord.x, fortyCoord.y, clockFaceTextPaint)
        canvas?.drawText("50", fiftyCoord.x, fiftyCoord.y, clockFaceTextPaint)
        canvas?.drawText("60", sixtyCoord.x, sixtyCoord.y, clockFaceTextPaint)
    }

    private fun drawGaugeStartCircles(canvas: Canvas?) {

        // The bigger circle goes first so the smaller one, and its shadow, lie on top of it.
        canvas?.drawOval(innerBiggerCircleRect, innerCirclesPaint)
        canvas?.drawOval(innerSmallerCircleRect, innerCirclesPaint)
    }

    private fun drawGauge(canvas: Canvas?) {

        // Uses the same ratio as the arc plus startAngle, so the tip points at the fill's end: 50
        // of 60 gives 150 + 200 = 350 degrees, just above the right-hand horizontal.
        currentGaugeAngle = startAngle + sweepAngle * currentTemperature / max
        val currentGaugeEndPoint = currentGaugeEndPoint()
        canvas?.drawLine(circleCenterCoord.x, circleCenterCoord.y, currentGaugeEndPoint.x, currentGaugeEndPoint.y, gaugePaint)
    }

    private fun drawClockFace(canvas: Canvas?) {

        // The shadow oval goes first and the gradient dial covers it on the same rectangle,
        // leaving only the blurred offset edge visible.
        canvas?.drawOval(clockFaceRect, clockFaceShadowPaint)
        canvas?.drawOval(clockFaceRect, clockFacePaint)
    }


    /* HERE WE PUT ALL THE LISTENERS FROM THE OUTSIDE */

    private var temperatureListener: (Int) -> Unit = {}

    companion object {

        /**
         * ObjectAnimator turns "temperature" into a call to setTemperature(Float); if either name
         * changes without the other, the animation no longer updates the view.
         */
        private const val NAME_PROPERTY = "temperature"
    }
}
