/*
 * Inflates a native ad layout into this frame, chosen by the gnt_template_type attribute with
 * gnt_medium_template_view as the fallback. It then copies a NativeAd's texts into that layout.
 */
package com.braralix.rcleaner.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.braralix.rcleaner.R
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a native ad in the gnt template named by gnt_template_type.
 */
class TemplateView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        // finally recycles the TypedArray even if reading the attribute throws.
        val templateType = try {
            attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view)
        } finally {
            attributes.recycle()
        }
        LayoutInflater.from(context).inflate(templateType, this)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        // A template without one of these ids gets null from findViewById, and ?. skips that
        // field.
        findViewById<TextView>(R.id.primary)?.text = nativeAd.headline
        findViewById<TextView>(R.id.secondary)?.text = nativeAd.advertiser
        findViewById<TextView>(R.id.body)?.text = nativeAd.body
        findViewById<TextView>(R.id.cta)?.text = nativeAd.callToAction
    }
}
