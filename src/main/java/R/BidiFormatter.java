/*
 * Wraps a string for display inside text of a known base direction, the formatter's isRtl context,
 * using Unicode directional marks and embedding characters. unicodeWrap decides the string's own
 * direction with TextDirectionHeuristics.firstStrongLtr and adds an LRM or RLM before the string.
 * When the string's direction differs from the context, it wraps the string in an embedding, then
 * adds a closing mark. The marks depend on getEntryDirection and getExitDirection, which scan the
 * string forwards and backwards with a DirectionalityEstimator while tracking explicit embedding
 * levels.
 */
package R;

import android.text.SpannableStringBuilder;

import direction.TextDirectionHeuristicImpl;

public final class BidiFormatter {
    /**
     * Shared formatters for a left-to-right and a right-to-left context; the two differ only in
     * isRtl.
     */
    public static final BidiFormatter ltrInstance;
    public static final BidiFormatter rtlInstance;
    /**
     * U+200E LEFT-TO-RIGHT MARK and U+200F RIGHT-TO-LEFT MARK as one-character strings, placed by
     * unicodeWrap before and after the wrapped text.
     */
    public static final String leftToRightMark;
    public static final String rightToLeftMark;

    /**
     * Direction of the surrounding text; unicodeWrap compares the string's own direction against
     * it to choose marks and embedding.
     */
    public final boolean isRtl;
    /**
     * Set to 2 by the constructor; unicodeWrap adds the entry mark when bit 2 is set.
     */
    public final int flags;
    public final TextDirectionHeuristicImpl textDirectionHeuristic;

    static {
        TextDirectionHeuristicImpl entryDirection = TextDirectionHeuristics.firstStrongLtr;

        ltrInstance = new BidiFormatter(false);
        rtlInstance = new BidiFormatter(true);

        leftToRightMark = Character.toString('\u200e');
        rightToLeftMark = Character.toString('\u200f');

    }

    public BidiFormatter(boolean isRtlContext) {
        int fl = 2;
        TextDirectionHeuristicImpl entryDir = TextDirectionHeuristics.firstStrongLtr;
        this.isRtl = isRtlContext;
        this.flags = fl;
        this.textDirectionHeuristic = entryDir;
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when the direction is unknown.
    public static int getEntryDirection(CharSequence str) {
        // Forward scan from index 0. level counts open LRE/LRO/RLE/RLO embeddings minus PDFs, and
        // levelDirection holds the direction of the latest embedding start (-1 for LRE/LRO, 1 for
        // RLE/RLO). firstNonEmptyLevel becomes nonzero once content is met inside an embedding,
        // which ends the loop.
        DirectionalityEstimator state = new DirectionalityEstimator(str);
        int unknown = 0;
        state.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int level = 0;
        while (true) {
            int index = state.index;
            if (index < state.length && firstNonEmptyLevel == 0) {
                CharSequence text = state.text;
                byte directionality;
                // A high surrogate starts a supplementary code point, so the index advances by
                // Character.charCount of that code point (2 for a valid pair), and the direction
                // comes from the whole code point rather than the lone char.
                if (Character.isHighSurrogate(state.lastChar = text.charAt(index))) {
                    int codePoint = Character.codePointAt(text, state.index);
                    int current = state.index;
                    state.index = Character.charCount(codePoint) + current;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    state.index++;
                    char lastChar = state.lastChar;
                    // Characters below U+0700 are read from DirectionalityEstimator.directionalityCache, which
                    // therefore needs entries up to index 0x6FF.
                    if (lastChar < '\u0700') {
                        directionality = DirectionalityEstimator.directionalityCache[lastChar];
                    } else {
                        directionality = Character.getDirectionality(lastChar);
                    }
                }
                // Directionality 0 is a strong LTR character and 1 and 2 are strong RTL. At level
                // 0 the first strong character decides: RTL returns 1 at once, while LTR leaves
                // the loop and the method returns -1. Example: "abc" returns -1 on 'a'; a digit
                // run followed by a Hebrew letter skips the digits, which fall to the default case
                // at level 0, and returns 1 on the letter.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // Boundary neutrals (9) are skipped without counting as content at any
                        // level.
                        if (directionality == 9) {
                            continue;
                        }
                        // 14/15 are LRE/LRO, 16/17 are RLE/RLO and 18 is PDF; each adjusts the
                        // embedding depth and the direction remembered for it.
                        switch (directionality) {
                            case 14:
                            case 15:
                                level++;
                                levelDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                level++;
                                levelDirection = 1;
                                continue;
                            case 18:
                                level--;
                                levelDirection = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (level == 0) {
                        return 1;
                    }
                } else if (level == 0) {
                    break;
                }
                // Reached for a weak or neutral character, or for a strong one inside an
                // embedding. At level 0 this stores 0 and the scan goes on; at any other level it
                // ends the loop.
                firstNonEmptyLevel = level;
                continue;
            }
            // An empty string, or one with only neutrals and weak characters at level 0, gives 0
            // (unknown).
            if (firstNonEmptyLevel == 0) {
                return unknown;
            }
            // If the latest embedding seen was an LRE/LRO or RLE/RLO, its direction is the answer.
            // After a PDF, levelDirection is 0 and the backward scan below decides.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walks back from where the scan stopped, raising level on each PDF and lowering it on
            // each embedding start. It stops at the embedding start whose level equals
            // firstNonEmptyLevel, and that start's type gives the answer.
            while (state.index > 0) {
                switch (state.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                level--;
            }
            return unknown;
        }
        // Reached only through the break on a strong LTR character at level 0.
        return -1;
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when the direction is unknown.
    public static int getExitDirection(CharSequence str) {
        // Backward scan from the end. lastNonEmptyLevel is the embedding level of the rightmost
        // content found so far. The outer loop restarts only to copy level into it, after a
        // strong, weak or neutral character is met while lastNonEmptyLevel is still 0.
        DirectionalityEstimator state = new DirectionalityEstimator(str);
        state.index = state.length;
        int result = 0;
        int level = 0;
        outer:
        while (true) {
            int lastNonEmptyLevel = level;
            while (true) {
                if (state.index > 0) {
                    byte directionality = state.previousDirectionality();
                    if (directionality != 0) {
                        // A strong RTL character at level 0 is the last strong character outside
                        // any embedding, so the exit direction is RTL (1).
                        if (directionality == 1 || directionality == 2) {
                            if (level != 0) {
                                if (lastNonEmptyLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                            return 1;
                        }
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            // Read backwards, an LRE/LRO or RLE/RLO closes an embedding. If it
                            // encloses the rightmost content it decides the answer (-1 via result,
                            // or 1); otherwise level drops by one, while a PDF (18) raises it.
                            case 14:
                            case 15:
                                if (lastNonEmptyLevel == level) {
                                    break;
                                }
                                level--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == level) {
                                    return 1;
                                }
                                level--;
                                continue;
                            case 18:
                                level++;
                                continue;
                            default:
                                if (lastNonEmptyLevel == 0) {
                                    continue outer;
                                }
                                continue;
                        }
                    } else if (level != 0) {
                        if (lastNonEmptyLevel == 0) {
                            break;
                        }
                        continue;
                    }
                    // Reached for a strong LTR character at level 0 or an LRE/LRO matching
                    // lastNonEmptyLevel; an exhausted string leaves result at 0. Example: "abc "
                    // skips the trailing space through the default case and returns -1 on 'c', and
                    // an empty string returns 0.
                    result = -1;
                }
                return result;
            }
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new SpannableStringBuilder holding an
     * entry mark, the text (embedded when its direction differs from isRtl) and an exit mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        TextDirectionHeuristicImpl heuristic = TextDirectionHeuristics.firstStrongLtr;
        if (str == null) {
            return null;
        }
        // The string's own direction as judged by firstStrongLtr over its whole length.
        boolean isRtl = heuristic.isRtl(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        if ((this.flags & 2) != 0) {
            // contextDir is rtlAlways for RTL text and ltrAlways otherwise. In an LTR context an
            // LRM is added when contextDir reports RTL or the string enters RTL. In an RTL context
            // an RLM is added when contextDir reports LTR or the string enters LTR. Otherwise an
            // empty string is appended.
            TextDirectionHeuristicImpl contextDir = isRtl ? TextDirectionHeuristics.rtlAlways : TextDirectionHeuristics.ltrAlways;
            result.append((!this.isRtl && (contextDir.isRtl(str, str.length()) || getEntryDirection(str) == 1)) ? leftToRightMark : (this.isRtl && (!contextDir.isRtl(str, str.length()) || getEntryDirection(str) == -1)) ? rightToLeftMark : "");
        }
        // Text whose direction differs from the context is opened with RLE (U+202B) or LRE
        // (U+202A) and closed with PDF (U+202C). Example: if firstStrongLtr reports a Hebrew word
        // as RTL, ltrInstance yields LRM, RLE, the word, PDF, LRM, since getEntryDirection and
        // getExitDirection both return 1 for it.
        if (isRtl != this.isRtl) {
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        TextDirectionHeuristicImpl contextDir2 = isRtl ? TextDirectionHeuristics.rtlAlways : TextDirectionHeuristics.ltrAlways;
        // The exit mark follows the entry-mark rule but uses getExitDirection, and it is added
        // whatever flags holds.
        result.append((!this.isRtl && (contextDir2.isRtl(str, str.length()) || getExitDirection(str) == 1)) ? leftToRightMark : (this.isRtl && (!contextDir2.isRtl(str, str.length()) || getExitDirection(str) == -1)) ? rightToLeftMark : "");
        return result;
    }
}
