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
        lambdaA = ComposableLambdaKt.composableLambdaInstance(-657807935, false, MoreScreenSlots.whiteLoadingIndicator);
        lambdaB = ComposableLambdaKt.composableLambdaInstance(1501276159, false, MoreScreenSlots.emailIcon);
        lambdaC = ComposableLambdaKt.composableLambdaInstance(-226963174, false, ScreenSlots.deleteText);
        lambdaD = ComposableLambdaKt.composableLambdaInstance(852578873, false, ScreenSlots.sendLabel);
        lambdaE = ComposableLambdaKt.composableLambdaInstance(79202540, false, MoreScreenSlots.infoIcon);
        lambdaF = ComposableLambdaKt.composableLambdaInstance(-461226966, false, MoreScreenSlots.laterLabel);
        lambdaG = ComposableLambdaKt.composableLambdaInstance(-96510011, false, ScreenSlots.loadingIndicator);
        lambdaH = ComposableLambdaKt.composableLambdaInstance(1780758884, false, ScreenSlots.emptyTransactionsText);
        lambdaI = ComposableLambdaKt.composableLambdaInstance(984926742, false, MoreScreenSlots.deleteIcon);
        lambdaJ = ComposableLambdaKt.composableLambdaInstance(1054574616, false, MoreScreenSlots.phoneIcon);
        lambdaK = ComposableLambdaKt.composableLambdaInstance(1968656285, false, ScreenSlots.notNowLabel);
        lambdaL = ComposableLambdaKt.composableLambdaInstance(2003480222, false, ScreenSlots.deleteTitle);
    }
}
