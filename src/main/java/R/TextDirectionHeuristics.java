/*
 * Holds four shared TextDirectionHeuristicImpl instances. Two are built with no
 * FirstStrongHeuristic and a fixed boolean; two pair FirstStrongHeuristic.instance with a boolean,
 * false for firstStrongLtr and true for firstStrongRtl.
 */
package R;

import direction.TextDirectionHeuristicImpl;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicImpl ltrAlways;
    public static final TextDirectionHeuristicImpl rtlAlways;
    public static final TextDirectionHeuristicImpl firstStrongLtr;
    public static final TextDirectionHeuristicImpl firstStrongRtl;

    static {
        ltrAlways = new TextDirectionHeuristicImpl((FirstStrongHeuristic) null, false);
        rtlAlways = new TextDirectionHeuristicImpl((FirstStrongHeuristic) null, true);
        firstStrongLtr = new TextDirectionHeuristicImpl(FirstStrongHeuristic.instance, false);
        firstStrongRtl = new TextDirectionHeuristicImpl(FirstStrongHeuristic.instance, true);
    }
}
