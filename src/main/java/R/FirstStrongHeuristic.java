/*
 * Finds the direction of the first strongly directional character in a char sequence, counting
 * explicit embedding and override characters as strong; TextDirectionHeuristics pairs it with the
 * first-strong heuristics.
 */
package R;

import direction.TextDirectionHeuristicImpl;

public final class FirstStrongHeuristic {
    public static final FirstStrongHeuristic instance = new FirstStrongHeuristic();

    // Returns 0 when the first strong character is right-to-left, 1 when it is left-to-right, 2 when there is none.
    public final int estimateDirectionality(CharSequence cs, int length) {
        // Starts at 2 (none found), and the loop stops at the first character that changes it.
        // Example: "12ab" skips both digits and returns 1 on 'a'; an LRE or LRO also gives 1,
        // while an RLE or RLO gives 0.
        int result = 2;
        for (int i = 0; i < length && result == 2; i++) {
            byte directionality = Character.getDirectionality(cs.charAt(i));
            TextDirectionHeuristicImpl ltr = TextDirectionHeuristics.ltrAlways;
            switch (directionality) {
                case 0:
                    result = 1;
                    break;
                case 1:
                case 2:
                    result = 0;
                    break;
                case 14:
                case 15:
                    result = 1;
                    break;
                case 16:
                case 17:
                    result = 0;
                    break;
            }
        }
        return result;
    }
}
