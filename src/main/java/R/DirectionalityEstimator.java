package R;

/**
 * Cursor over a string for BidiFormatter's direction scans: text and length are fixed, index and
 * lastChar move as characters are read.
 */
public final class DirectionalityEstimator {
    /** Character.getDirectionality of every char below U+0700. */
    public static final byte[] directionalityCache = new byte[0x700];

    static {
        for (int i = 0; i < 0x700; i++) {
            directionalityCache[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    public DirectionalityEstimator(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back one code point (a surrogate pair as one) and returns its directionality. */
    public final byte previousDirectionality() {
        this.lastChar = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            int codePoint = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.index--;
        return this.lastChar < 0x700 ? directionalityCache[this.lastChar] : Character.getDirectionality(this.lastChar);
    }
}
