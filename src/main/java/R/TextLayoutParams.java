/*
 * Captures the text paint, direction heuristic, line-break strategy and hyphenation frequency used
 * to lay out text, with value equality over those settings. equals and hashCode compare paint
 * attributes by value (size, scale, skew, letter spacing, flags, locales, typeface, elegant
 * height) rather than the TextPaint object itself, and compare textDirection by reference.
 * Instances are built from separate values or copied from a platform PrecomputedText.Params.
 */
package R;

import android.graphics.Typeface;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDir, int strategy, int frequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(strategy).setHyphenationFrequency(frequency).setTextDirection(textDir).build();
        }
        this.paint = paint;
        this.textDirection = textDir;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = frequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) o;
        // The cheap int checks run before any paint getter is called.
        if (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        // Paint attributes are compared one by one; font feature settings go through
        // TextUtils.equals, which treats two nulls as equal.
        if (this.paint.getTextSize() != other.paint.getTextSize() || this.paint.getTextScaleX() != other.paint.getTextScaleX() || this.paint.getTextSkewX() != other.paint.getTextSkewX() || this.paint.getLetterSpacing() != other.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings()) || this.paint.getFlags() != other.paint.getFlags() || this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight() || !this.paint.getTextLocales().equals(other.paint.getTextLocales())) {
            return false;
        }
        Typeface typeface = this.paint.getTypeface();
        // A null typeface equals only another null typeface; a non-null one uses Typeface.equals.
        if (typeface == null) {
            if (other.paint.getTypeface() != null) {
                return false;
            }
        } else if (!typeface.equals(other.paint.getTypeface())) {
            return false;
        }
        // The direction heuristic must be the same instance, so two separate heuristic objects
        // make the params unequal.
        return this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes every value that equals compares except font feature settings; leaving a field
        // out still keeps equal objects hashing alike. Floats and ints are boxed into the array.
        return ObjectsCompat.hash(new Object[] {
            this.paint.getTextSize(),
            this.paint.getTextScaleX(),
            this.paint.getTextSkewX(),
            this.paint.getLetterSpacing(),
            this.paint.getFlags(),
            this.paint.getTextLocales(),
            this.paint.getTypeface(),
            this.paint.isElegantTextHeight(),
            this.textDirection,
            this.breakStrategy,
            this.hyphenationFrequency
        });
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        sb.append(", textLocale=" + this.paint.getTextLocales());
        sb.append(", typeface=" + this.paint.getTypeface());
        // getFontVariationSettings exists only from API 26, so older devices omit that entry.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values out of a platform params object without building a new one.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
