package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * A second set of composable lambda instances, built once when the class is first loaded.
 */
public abstract class ExtraComposables {
    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;
    public static final ComposableLambda lambdaC;
    public static final ComposableLambda lambdaD;
    public static final ComposableLambda lambdaE;
    public static final ComposableLambda lambdaF;
    public static final ComposableLambda lambdaG;
    public static final ComposableLambda lambdaH;
    public static final ComposableLambda lambdaI;
    public static final ComposableLambda lambdaJ;
    public static final ComposableLambda lambdaK;
    public static final ComposableLambda lambdaL;

    static {
        // Same pattern as MainScreenComposables: a key, false for tracking, then a body. Keys and
        // body objects are not reused across the two classes.
        lambdaA = ComposableLambdaKt.composableLambdaInstance(-657807935, false, d_2.k);
        lambdaB = ComposableLambdaKt.composableLambdaInstance(1501276159, false, d_2.m);
        lambdaC = ComposableLambdaKt.composableLambdaInstance(-226963174, false, b_2.s);
        lambdaD = ComposableLambdaKt.composableLambdaInstance(852578873, false, b_2.t);
        lambdaE = ComposableLambdaKt.composableLambdaInstance(79202540, false, d_2.n);
        lambdaF = ComposableLambdaKt.composableLambdaInstance(-461226966, false, d_2.o);
        lambdaG = ComposableLambdaKt.composableLambdaInstance(-96510011, false, b_2.u);
        lambdaH = ComposableLambdaKt.composableLambdaInstance(1780758884, false, b_2.v);
        lambdaI = ComposableLambdaKt.composableLambdaInstance(984926742, false, d_2.p);
        lambdaJ = ComposableLambdaKt.composableLambdaInstance(1054574616, false, d_2.l);
        lambdaK = ComposableLambdaKt.composableLambdaInstance(1968656285, false, b_2.q);
        lambdaL = ComposableLambdaKt.composableLambdaInstance(2003480222, false, b_2.r);
    }
}
