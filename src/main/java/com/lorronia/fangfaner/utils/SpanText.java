/*
 * Builds styled text as a SpannableStringBuilder, one segment at a time. SpanText.of creates a
 * SpanBuilder holding the first segment, and setters store pending style values. append or build
 * then hands the current segment to applySpans, which appends it to the shared spannable and
 * attaches one span per style that is set, covering that segment only. Styles are cleared as they
 * are applied, so each segment starts unstyled. Setters must therefore be called before the append
 * that follows the segment they style.
 */
package com.lorronia.fangfaner.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.drarodor.androidbaselibrary.base.BaseApplication;

/**
 * Static entry point only; all state lives in the SpanBuilder it returns.
 */
public final class SpanText {

    @NonNull
    public static SpanBuilder of(@NonNull final CharSequence text) {
        return new SpanBuilder(text);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class SpanBuilder {

        // Sentinel meaning no color is set. A real color equal to this value is treated as unset
        // and gets no span.
        private final int noColor = 0x12000000;
        // The pending segment, which enters spannable only when applySpans runs.
        private CharSequence text;
        // Flag value passed to setSpan for most styles; applySpans restores it to 33 after every
        // segment.
        private int flags;

        // The accumulated result. build returns this same instance and does not return a copy.
        private SpannableStringBuilder spannable;

        private int foregroundColor;
        @ColorInt
        private int backgroundColor;
        @ColorInt
        private int quoteColor;

        private boolean leadingMargin;
        private boolean bullet;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean italic;
        private boolean boldItalic;
        private boolean blur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        // Image source switches. A segment gets at most one image span, chosen in the order app
        // bitmap, drawable, uri, then resource id.
        private boolean useAppImage;
        private boolean useDrawable;
        private boolean useUri;
        private boolean useResImage;
        private Bitmap bitmap;
        private Drawable drawable;
        private Uri imageUri;
        @DrawableRes
        private int imageResId;
        private ClickableSpan clickableSpan;
        private String url;
        private int leadingFirstIndent;
        private int leadingRestIndent;
        private int bulletGapWidth;
        @ColorInt
        private int bulletColor;
        // -1 marks size and scale as unset, so a proportion of exactly -1 can never be applied.
        private float relativeSize = -1f;
        private float scaleX = -1f;
        private String typeface;
        private Layout.Alignment alignment;

        private boolean bold;

        // Every color starts at the sentinel and the output starts empty, so a builder used with
        // no setters returns the plain text.
        private SpanBuilder(@NonNull final CharSequence text) {
            this.text = text;
            this.flags = 33;
            this.foregroundColor = noColor;
            this.backgroundColor = noColor;
            this.quoteColor = noColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            this.spannable = new SpannableStringBuilder();
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        // Styles the segment given most recently to of or append, because spans are attached only
        // when the next append or build flushes that segment.
        public SpanBuilder setRelativeSize(float proportion) {
            relativeSize = proportion;
            return this;
        }

        // For example, of("Price ").setForegroundColor(red).append("100") colors only "Price ".
        // "100" then becomes the pending segment with no style.
        public SpanBuilder append(@NonNull final CharSequence text) {
            //先写入当前文本及其样式，再换成新的文本
            applySpans();
            this.text = text;
            return this;
        }

        // Flushes the pending text on every call, so a second call appends the last segment again
        // to the same builder.
        public SpannableStringBuilder build() {
            applySpans();
            return spannable;
        }

        // Spans cover the range [length, textLength). With "Price " already in spannable and "100"
        // pending, length is 6 and textLength is 9, so spans cover characters 6 to 8. Each style
        // value is reset after use, which keeps it from leaking into later segments.
        private void applySpans() {
            // 当前append之前spannable的长度
            int length = spannable.length();
            // 将要添加的字符串添加到spannable上
            spannable.append(text);
            // 当前文本长度
            int textLength = spannable.length();
            // 样式只作用于本次追加的文本 [length, textLength)，设置后即复位

            // Foreground color span.
            if (foregroundColor != noColor) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), length, textLength, flags);
                foregroundColor = noColor;
            }
            // Background color span.
            if (backgroundColor != noColor) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), length, textLength, flags);
                backgroundColor = noColor;
            }
            // Leading margin span.
            if (leadingMargin) {
                spannable.setSpan(
                        new LeadingMarginSpan.Standard(leadingFirstIndent, leadingRestIndent),
                        length,
                        textLength,
                        flags
                );
                leadingMargin = false;
            }
            // Quote color span.
            if (quoteColor != noColor) {
                // Quote and bullet spans pass 0 as their flags instead of the flags field.
                spannable.setSpan(new QuoteSpan(quoteColor), length, textLength, 0);
                quoteColor = noColor;
            }
            // Bullet span.
            if (bullet) {
                spannable.setSpan(new BulletSpan(bulletGapWidth, bulletColor), length, textLength, 0);
                bullet = false;
            }
            // Relative size span.
            if (relativeSize != -1f) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), length, textLength, flags);
                relativeSize = -1f;
            }
            // Scale x span.
            if (scaleX != -1f) {
                spannable.setSpan(new ScaleXSpan(scaleX), length, textLength, flags);
                scaleX = -1f;
            }
            // Strikethrough span.
            if (strikethrough) {
                spannable.setSpan(new StrikethroughSpan(), length, textLength, flags);
                strikethrough = false;
            }
            // Underline span.
            if (underline) {
                spannable.setSpan(new UnderlineSpan(), length, textLength, flags);
                underline = false;
            }
            // Superscript span.
            if (superscript) {
                spannable.setSpan(new SuperscriptSpan(), length, textLength, flags);
                superscript = false;
            }
            // Subscript span.
            if (subscript) {
                spannable.setSpan(new SubscriptSpan(), length, textLength, flags);
                subscript = false;
            }
            // Bold span.
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), length, textLength, flags);
                bold = false;
            }
            // Italic span.
            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), length, textLength, flags);
                italic = false;
            }
            // Bold italic span.
            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), length, textLength, flags);
                boldItalic = false;
            }
            // Typeface span.
            if (typeface != null) {
                spannable.setSpan(new TypefaceSpan(typeface), length, textLength, flags);
                typeface = null;
            }
            // Alignment span.
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), length, textLength, flags);
                alignment = null;
            }

            // Image span.
            if (useAppImage || useDrawable || useUri || useResImage) {
                if (useAppImage) {
                    // BaseApplication.getInstance supplies the Context that these ImageSpan
                    // constructors need.
                    spannable.setSpan(new ImageSpan(BaseApplication.getInstance(), bitmap), length, textLength, flags);
                    bitmap = null;
                    useAppImage = false;
                } else if (useDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), length, textLength, flags);
                    drawable = null;
                    useDrawable = false;
                } else if (useUri) {
                    spannable.setSpan(new ImageSpan(BaseApplication.getInstance(), imageUri), length, textLength, flags);
                    imageUri = null;
                    useUri = false;
                } else {
                    spannable.setSpan(new ImageSpan(BaseApplication.getInstance(), imageResId), length, textLength, flags);
                    imageResId = 0;
                    useResImage = false;
                }
            }
            // Click span.
            if (clickableSpan != null) {
                // The caller's ClickableSpan instance itself is attached, and the reference is
                // dropped after this segment.
                spannable.setSpan(clickableSpan, length, textLength, flags);
                clickableSpan = null;
            }
            // Url span.
            if (url != null) {
                spannable.setSpan(new URLSpan(url), length, textLength, flags);
                url = null;
            }
            // Blur span.
            if (blur) {
                // blurRadius and blurStyle are read only here, when blur is set.
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), length, textLength, flags);
                blur = false;
            }

            // Reset flags.
            flags = 33;
        }
    }
}
