/*
 * Turns a three-way direction estimate into a yes-or-no RTL answer: 0 gives RTL, 1 gives LTR, and
 * any other value gives defaultIsRtl.
 */
package direction;

import R.FirstStrongHeuristic;

/**
 * Decides a string's direction with the given heuristic. A null heuristic, or an estimate of 2
 * (no strong character), falls back to defaultIsRtl.
 */
public final class TextDirectionHeuristicImpl {
    public final FirstStrongHeuristic algorithm;
    public final boolean defaultIsRtl;

    public TextDirectionHeuristicImpl(FirstStrongHeuristic algorithm, boolean defaultIsRtl) {
        this.algorithm = algorithm;
        this.defaultIsRtl = defaultIsRtl;
    }

    /**
     * Example: with defaultIsRtl true, a string of digits only has no strong character; if it is
     * estimated 2, the method reports RTL.
     */
    public final boolean isRtl(CharSequence cs, int count) {
        if (this.algorithm == null) {
            return this.defaultIsRtl;
        }
        switch (this.algorithm.estimateDirectionality(cs, count)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return this.defaultIsRtl;
        }
    }
}
